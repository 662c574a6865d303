/*
 * Binds the dialog_notice_cost_fail layout: the ivClose and ivOrder ImageViews and the tvOk,
 * tvTipUnpay and tvTips TextViews under a LinearLayout root. The inflate overloads produce the
 * view tree and delegate to bind, which checks the five ids one after another and builds the
 * binding only when every one resolves; otherwise it throws a NullPointerException with the
 * resource name of the first gap.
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

public final class DialogNoticeCostFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTipUnpay;

  @NonNull
  public final TextView tvTips;

  private DialogNoticeCostFailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull TextView tvOk, @NonNull TextView tvTipUnpay,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvOk = tvOk;
    this.tvTipUnpay = tvTipUnpay;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeCostFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView, not by the inflater, and only when attachToParent is true; that
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogNoticeCostFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_cost_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeCostFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order of lookups decides the report: if tv_tip_unpay and tv_tips are both missing, only
    // tv_tip_unpay is named.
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

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip_unpay;
      TextView tvTipUnpay = rootView.findViewById(id);
      if (tvTipUnpay == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // All five views have been found at this point, so the constructor receives no nulls.
      return new DialogNoticeCostFailBinding((LinearLayout) rootView, ivClose, ivOrder, tvOk,
          tvTipUnpay, tvTips);
    }
    // id still carries the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
