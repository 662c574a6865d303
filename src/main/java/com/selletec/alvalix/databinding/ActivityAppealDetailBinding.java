/*
 * Holds the activity_appeal_detail layout's LinearLayout root and nineteen child views found by
 * ID: two ImageViews, two LinearLayouts, a RecyclerView, the title bar and thirteen TextViews.
 * inflate builds the layout and passes the root to bind. bind checks each ID in turn and either
 * returns a binding with every view present or throws, naming the first ID it could not find.
 * Callers read the public final fields directly, and none of them is null once bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityAppealDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llNowOrderAmount;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView recyProgress;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAppealAuditContent;

  @NonNull
  public final TextView tvAppealContent;

  @NonNull
  public final TextView tvAppealTime;

  @NonNull
  public final TextView tvCarLocation;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvDetailOrder;

  @NonNull
  public final TextView tvNowOrderAmount;

  @NonNull
  public final TextView tvOpenCarTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountText;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRideDuration;

  /**
   * Private, so bind is the only way to build one. The arguments are positional: two TextViews
   * swapped at the call in bind would still compile but would wire the wrong views.
   */
  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivOrderStatus, @NonNull LinearLayout llNowOrderAmount,
      @NonNull LinearLayout llResult, @NonNull RecyclerView recyProgress,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvAppealAuditContent,
      @NonNull TextView tvAppealContent, @NonNull TextView tvAppealTime,
      @NonNull TextView tvCarLocation, @NonNull TextView tvCostAmount,
      @NonNull TextView tvDetailOrder, @NonNull TextView tvNowOrderAmount,
      @NonNull TextView tvOpenCarTime, @NonNull TextView tvOrderSn,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundAmountText,
      @NonNull TextView tvResult, @NonNull TextView tvRideDuration) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivOrderStatus = ivOrderStatus;
    this.llNowOrderAmount = llNowOrderAmount;
    this.llResult = llResult;
    this.recyProgress = recyProgress;
    this.titleBar = titleBar;
    this.tvAppealAuditContent = tvAppealAuditContent;
    this.tvAppealContent = tvAppealContent;
    this.tvAppealTime = tvAppealTime;
    this.tvCarLocation = tvCarLocation;
    this.tvCostAmount = tvCostAmount;
    this.tvDetailOrder = tvDetailOrder;
    this.tvNowOrderAmount = tvNowOrderAmount;
    this.tvOpenCarTime = tvOpenCarTime;
    this.tvOrderSn = tvOrderSn;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountText = tvRefundAmountText;
    this.tvResult = tvResult;
    this.tvRideDuration = tvRideDuration;
  }

  /**
   * Returns LinearLayout, which is narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root; with a null parent, the inflater does not apply the root's layout_
   * attributes.
   */
  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for it, while false keeps it from
    // attaching; the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too, as long as that root is a LinearLayout and holds every
   * ID below.
   */
  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters; findViewById searches
      // the root and all its descendants.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // This ID is camelCase in the layout, unlike most here, and the field name comes out the
      // same either way.
      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_now_order_amount;
      LinearLayout llNowOrderAmount = rootView.findViewById(id);
      if (llNowOrderAmount == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.recy_progress;
      RecyclerView recyProgress = rootView.findViewById(id);
      if (recyProgress == null) {
        break missingId;
      }

      // titleBar is looked up as a CustomTitleBar, so a view of another class under this ID throws
      // ClassCastException here.
      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_appeal_audit_content;
      TextView tvAppealAuditContent = rootView.findViewById(id);
      if (tvAppealAuditContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_content;
      TextView tvAppealContent = rootView.findViewById(id);
      if (tvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_appeal_time;
      TextView tvAppealTime = rootView.findViewById(id);
      if (tvAppealTime == null) {
        break missingId;
      }

      id = R.id.tv_car_location;
      TextView tvCarLocation = rootView.findViewById(id);
      if (tvCarLocation == null) {
        break missingId;
      }

      // This is also a camelCase ID; renaming it in the layout means changing this R.id reference
      // too.
      id = R.id.tvCostAmount;
      TextView tvCostAmount = rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_order;
      TextView tvDetailOrder = rootView.findViewById(id);
      if (tvDetailOrder == null) {
        break missingId;
      }

      id = R.id.tv_now_order_amount;
      TextView tvNowOrderAmount = rootView.findViewById(id);
      if (tvNowOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_open_car_time;
      TextView tvOpenCarTime = rootView.findViewById(id);
      if (tvOpenCarTime == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_text;
      TextView tvRefundAmountText = rootView.findViewById(id);
      if (tvRefundAmountText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_ride_duration;
      TextView tvRideDuration = rootView.findViewById(id);
      if (tvRideDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every ID was found.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, ivImg, ivOrderStatus,
          llNowOrderAmount, llResult, recyProgress, titleBar, tvAppealAuditContent,
          tvAppealContent, tvAppealTime, tvCarLocation, tvCostAmount, tvDetailOrder,
          tvNowOrderAmount, tvOpenCarTime, tvOrderSn, tvRefundAmount, tvRefundAmountText, tvResult,
          tvRideDuration);
    }
    // getResourceName gives the package:type/entry form; for example, the name ends in
    // id/tv_result when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view always surfaces as this NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
