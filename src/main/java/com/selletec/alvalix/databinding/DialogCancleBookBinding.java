/*
 * Binds the dialog_cancle_book layout to a holder with a nested content LinearLayout, an ImageView
 * and the message, tv_cancel and tv_wait TextViews, all required. The layout root must be a
 * LinearLayout, because bind casts it before building the holder.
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

public final class DialogCancleBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWait;

  private DialogCancleBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivIcon, @NonNull TextView message, @NonNull TextView tvCancel,
      @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.message = message;
    this.tvCancel = tvCancel;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancle_book, parent, false);
    // parent must be non-null whenever attachToParent is true, since the view is added to it by
    // hand below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancleBookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view's id; a missing tv_wait, the last one checked, is
    // reported only after the other four succeed.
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogCancleBookBinding((LinearLayout) rootView, content, ivIcon, message,
          tvCancel, tvWait);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
