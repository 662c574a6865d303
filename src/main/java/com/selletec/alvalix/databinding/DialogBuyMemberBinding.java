/*
 * Binds the dialog_buy_member layout, a LinearLayout root, to typed fields for a nested content
 * LinearLayout, an ImageView and three TextViews. Callers get a holder only when all five views
 * are present, and both static paths share the checks in bind.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogBuyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A TextView with id message; the holder never sets its text, so the text comes from the layout
   * or from the caller.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  private DialogBuyMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivIcon, @NonNull TextView message, @NonNull TextView tvBuy,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.message = message;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null, so the root is built without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root; with true it would return parent, which
    // bind would then try to cast.
    View root = inflater.inflate(R.layout.dialog_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMemberBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in a fixed order: content, iv_icon, message, tv_buy, tv_cancel. A missing
    // tv_buy stops the block with id set to tv_buy, so tv_cancel is not checked.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogBuyMemberBinding((LinearLayout) rootView, content, ivIcon, message, tvBuy,
          tvCancel);
    }
    // Turns the failing id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
