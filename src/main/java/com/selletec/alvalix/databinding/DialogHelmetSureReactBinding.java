/*
 * Binds the dialog_helmet_sure_react layout to typed view references: both inflate methods inflate
 * the layout and pass its root to bind, which finds two ImageViews and two TextViews by id and
 * either returns an instance holding them or throws naming the first id not found. Only bind
 * reaches the private constructor, so the fields of a returned binding are never null.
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

public final class DialogHelmetSureReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvService;

  private DialogHelmetSureReactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull TextView tvOk, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvOk = tvOk;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetSureReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only supplies the root's layout params, and
   * the root is added to it here when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static DialogHelmetSureReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_helmet_sure_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetSureReactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      // Found under the tvOk id, while DialogHelmetSureWearBinding finds its tvOk field under
      // tv_ok.
      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      return new DialogHelmetSureReactBinding((LinearLayout) rootView, ivClose, ivOrder, tvOk,
          tvService);
    }
    // id holds the first lookup that failed: with iv_order and tvService both absent, the lookups
    // stop at iv_order, and its name in package:id/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
