/*
 * Binds the item_coupons layout, a RelativeLayout root with fifteen named children: images, layout
 * groups and text fields for a coupon's title, amount, condition, time, area and tips. The inflate
 * overloads build the hierarchy and pass the root to bind. bind resolves each child by ID in
 * declaration order and stops at the first absent one with a NullPointerException naming it. Only
 * after all fifteen succeed does it cast the root and call the private constructor.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class ItemCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivUnfold;

  @NonNull
  public final LinearLayout llCouponAmount;

  @NonNull
  public final LinearLayout llCouponsTip;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llUnFold;

  @NonNull
  public final RelativeLayout rlCoupons;

  @NonNull
  public final TextView tvAreaUse;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUnfold;

  /**
   * Parameter order must match the argument order in bind. Four adjacent parameters are
   * LinearLayout and seven are TextView, so swapping two of the same type would still compile but
   * assign the wrong view.
   */
  private ItemCouponsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNew,
      @NonNull ImageView ivUnfold, @NonNull LinearLayout llCouponAmount,
      @NonNull LinearLayout llCouponsTip, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llUnFold, @NonNull RelativeLayout rlCoupons,
      @NonNull TextView tvAreaUse, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponCondition, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivUnfold = ivUnfold;
    this.llCouponAmount = llCouponAmount;
    this.llCouponsTip = llCouponsTip;
    this.llLeft = llLeft;
    this.llUnFold = llUnFold;
    this.rlCoupons = rlCoupons;
    this.tvAreaUse = tvAreaUse;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the root take layout params from parent without
   * being added. addView then attaches it only when asked, and that path needs parent to be
   * non-null.
   */
  @NonNull
  public static ItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it naming the first child that was
    // not found.
    int id;
    missingId: {
      // The IDs mix camelCase (ivNew, llCouponAmount) and snake_case (ll_coupons_tip,
      // tv_area_use). Each R.id constant must match the android:id in the layout exactly.
      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(R.id.ivNew);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivUnfold;
      ImageView ivUnfold = rootView.findViewById(R.id.ivUnfold);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.llCouponAmount;
      LinearLayout llCouponAmount = rootView.findViewById(R.id.llCouponAmount);
      if (llCouponAmount == null) {
        break missingId;
      }

      id = R.id.ll_coupons_tip;
      LinearLayout llCouponsTip = rootView.findViewById(R.id.ll_coupons_tip);
      if (llCouponsTip == null) {
        break missingId;
      }

      // Example: if llLeft is absent, ivNew through ll_coupons_tip have already been found, the
      // break leaves id equal to R.id.llLeft, and the message ends with llLeft.
      id = R.id.llLeft;
      LinearLayout llLeft = rootView.findViewById(R.id.llLeft);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llUnFold;
      LinearLayout llUnFold = rootView.findViewById(R.id.llUnFold);
      if (llUnFold == null) {
        break missingId;
      }

      id = R.id.rlCoupons;
      RelativeLayout rlCoupons = rootView.findViewById(R.id.rlCoupons);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.tv_area_use;
      TextView tvAreaUse = rootView.findViewById(R.id.tv_area_use);
      if (tvAreaUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(R.id.tv_coupon_amount);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(R.id.tv_coupon_condition);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(R.id.tv_coupon_time);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(R.id.tv_coupon_title);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(R.id.tv_tip1);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(R.id.tv_tip2);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvUnfold;
      TextView tvUnfold = rootView.findViewById(R.id.tvUnfold);
      if (tvUnfold == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast here throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemCouponsBinding((RelativeLayout) rootView, ivNew, ivUnfold, llCouponAmount,
          llCouponsTip, llLeft, llUnFold, rlCoupons, tvAreaUse, tvCouponAmount, tvCouponCondition,
          tvCouponTime, tvCouponTitle, tvTip1, tvTip2, tvUnfold);
    }
    // Converts the stored int ID into its package:type/entry resource name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
