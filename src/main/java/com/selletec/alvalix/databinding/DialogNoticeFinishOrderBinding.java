/*
 * Binds the dialog_notice_finish_order layout: an order image, two LinearLayout rows, and normal
 * and tips text views. The views are reached through public final fields. inflate builds the tree
 * and calls bind. bind finds each child under the root and builds the instance only when all five
 * exist; otherwise it throws. getRoot returns the LinearLayout at the top of the tree.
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

public final class DialogNoticeFinishOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llBatteryLow;

  @NonNull
  public final LinearLayout llFault;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTips;

  private DialogNoticeFinishOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrder, @NonNull LinearLayout llBatteryLow,
      @NonNull LinearLayout llFault, @NonNull TextView tvNormal, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivOrder = ivOrder;
    this.llBatteryLow = llBatteryLow;
    this.llFault = llFault;
    this.tvNormal = tvNormal;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeFinishOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeFinishOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only lends layout params; adding to the parent is
    // done afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notice_finish_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeFinishOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the root and all its descendants. A view found under the right id but
    // of another class makes the assignment throw ClassCastException.
    missingId: {
      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ll_battery_low;
      LinearLayout llBatteryLow = rootView.findViewById(id);
      if (llBatteryLow == null) {
        break missingId;
      }

      id = R.id.ll_fault;
      LinearLayout llFault = rootView.findViewById(id);
      if (llFault == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogNoticeFinishOrderBinding((LinearLayout) rootView, ivOrder, llBatteryLow,
          llFault, tvNormal, tvTips);
    }
    // id still holds the last id tried, which is the missing one, and the message carries its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
