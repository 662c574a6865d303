/*
 * Holds typed references to the close and order images, the title row and three text views of the
 * dialog_notice_coupons layout, so callers can use them without looking them up again. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id in
 * a fixed order and hands the results to the private constructor, which is the only way an
 * instance is made. Every reference is final and non-null, and getRoot returns the LinearLayout
 * that contains them.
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

public final class DialogNoticeCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUseCouponNum;

  /**
   * Only called from bind after every lookup has succeeded, so no field can be null.
   */
  private DialogNoticeCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOrder, @NonNull LinearLayout llTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvUseCouponNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOrder = ivOrder;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUseCouponNum = tvUseCouponNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so it drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and
    // attaching happens by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_notice_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeCouponsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field-name order, so if both tv_cancel and tv_ok are absent, the exception
    // names tv_cancel.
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

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvUseCouponNum;
      TextView tvUseCouponNum = rootView.findViewById(id);
      if (tvUseCouponNum == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new DialogNoticeCouponsBinding((LinearLayout) rootView, ivClose, ivOrder, llTitle,
          tvCancel, tvOk, tvUseCouponNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
