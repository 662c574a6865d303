/*
 * Holds the views of one item_payorder_select_coupons row: a left-hand container, the background
 * and four coupon text views. inflate creates the tree and passes its root to bind; bind checks
 * the children in order, reuses the root as the background field, and either builds the instance
 * or throws NullPointerException naming the first id that is missing. Callers can call bind on a
 * root they already have to get the same field set without inflating again.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class ItemPayorderSelectCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Not a separate child; bind assigns the layout root here, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTitle;

  private ItemPayorderSelectCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponTime, @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.rlBg = rlBg;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayorderSelectCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayorderSelectCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the new root get layout params of the
    // parent's type; the manual addView then attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.item_payorder_select_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayorderSelectCouponsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first missing view, so the later views are never searched in that case.
    missingId: {
      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      // This line takes the root as the background, so a layout whose root is not a RelativeLayout
      // fails here with ClassCastException before the coupon text views are checked.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // All five looked-up views are known to be non-null at this point; the root is passed twice,
      // once as rootView and once as rlBg.
      return new ItemPayorderSelectCouponsBinding((RelativeLayout) rootView, llLeft, rlBg,
          tvCouponAmount, tvCouponCondition, tvCouponTime, tvCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
