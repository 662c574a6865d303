/*
 * Binds the dialog_notice_cost_success layout, which has the same ivClose, ivOrder, tvOk,
 * tvTipUnpay and tvTips views as the cost-fail dialog plus a tvLookOrder TextView. A binding comes
 * only from bind, reached directly or through the inflate overloads; it checks six ids in turn and
 * either returns an instance holding them with the LinearLayout root or throws naming the first
 * one missing.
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

public final class DialogNoticeCostSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTipUnpay;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so an instance always holds views that bind has already found.
   */
  private DialogNoticeCostSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOrder, @NonNull TextView tvLookOrder,
      @NonNull TextView tvOk, @NonNull TextView tvTipUnpay, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.tvLookOrder = tvLookOrder;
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
  public static DialogNoticeCostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when attachToParent is
   * true; a null parent in that case throws.
   */
  @NonNull
  public static DialogNoticeCostSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_cost_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeCostSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Six lookups; a layout lacking only tv_look_order passes the first two checks and breaks at
    // the third.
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

      id = R.id.tv_look_order;
      TextView tvLookOrder = rootView.findViewById(id);
      if (tvLookOrder == null) {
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

      // The root itself was never searched for, only cast, so it must be a LinearLayout.
      return new DialogNoticeCostSuccessBinding((LinearLayout) rootView, ivClose, ivOrder,
          tvLookOrder, tvOk, tvTipUnpay, tvTips);
    }
    // getResourceName resolves the failed id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
