/*
 * Holds typed references to the views of the use_car_info layout, so calling code can read and
 * update them without repeated lookups. The static inflate methods create the layout tree and hand
 * it to bind. bind finds each child by id in a fixed order and either builds the instance or
 * throws with the first id it could not find. Once built, every view field is final and non-null,
 * and the outer LinearLayout is both the getRoot result and llUseInfo.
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

/**
 * Views are fetched once in bind, and no data or listeners are held here, so all state lives in
 * the views themselves.
 */
public final class UseCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivUseCarStatus;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llCostAmount;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTemporaryParkTime;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout llUseInfo;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvCostAmount2;

  @NonNull
  public final TextView tvMile;

  @NonNull
  public final TextView tvOpenHelmet;

  @NonNull
  public final TextView tvReportFault;

  @NonNull
  public final TextView tvReturnCar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemporaryPark;

  @NonNull
  public final TextView tvTemporaryParkTime;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already found every argument before this
   * runs.
   */
  private UseCarInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivUseCarStatus,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCost, @NonNull LinearLayout llCostAmount,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llTemporaryParkTime,
      @NonNull LinearLayout llUseInfo, @NonNull TextView tvBattery, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCostAmount, @NonNull TextView tvCostAmount2, @NonNull TextView tvMile,
      @NonNull TextView tvOpenHelmet, @NonNull TextView tvReportFault, @NonNull TextView tvReturnCar,
      @NonNull TextView tvStatus, @NonNull TextView tvTemporaryPark,
      @NonNull TextView tvTemporaryParkTime, @NonNull TextView tvUseTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivRefresh = ivRefresh;
    this.ivUseCarStatus = ivUseCarStatus;
    this.llBottomButton = llBottomButton;
    this.llContainer = llContainer;
    this.llCost = llCost;
    this.llCostAmount = llCostAmount;
    this.llInfo = llInfo;
    this.llTemporaryParkTime = llTemporaryParkTime;
    this.llUseInfo = llUseInfo;
    this.tvBattery = tvBattery;
    this.tvCarNumber = tvCarNumber;
    this.tvCostAmount = tvCostAmount;
    this.tvCostAmount2 = tvCostAmount2;
    this.tvMile = tvMile;
    this.tvOpenHelmet = tvOpenHelmet;
    this.tvReportFault = tvReportFault;
    this.tvReturnCar = tvReturnCar;
    this.tvStatus = tvStatus;
    this.tvTemporaryPark = tvTemporaryPark;
    this.tvTemporaryParkTime = tvTemporaryParkTime;
    this.tvUseTime = tvUseTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.use_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCarInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id holding that view's id, so
    // later views are never searched. For example, if tv_mile is absent but every view before it
    // exists, the message names tv_mile even when view_line is also missing.
    missingId: {
      id = R.id.iv_expand;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // of the layout.
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_use_car_status;
      ImageView ivUseCarStatus = rootView.findViewById(id);
      if (ivUseCarStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = rootView.findViewById(id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_cost_amount;
      LinearLayout llCostAmount = rootView.findViewById(id);
      if (llCostAmount == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_temporary_park_time;
      LinearLayout llTemporaryParkTime = rootView.findViewById(id);
      if (llTemporaryParkTime == null) {
        break missingId;
      }

      // The root layout itself is the ll_use_info view.
      LinearLayout llUseInfo = (LinearLayout) rootView;

      // Reaching this lookup means the root was already cast to LinearLayout. A root of another
      // type throws ClassCastException at that cast instead of the missing-view error.
      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_cost_amount;
      TextView tvCostAmount = rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_cost_amount2;
      TextView tvCostAmount2 = rootView.findViewById(id);
      if (tvCostAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      // This id is spelled tvOpenHelmet, unlike the underscore form of the other ids, so the
      // layout must declare it with exactly that name.
      id = R.id.tvOpenHelmet;
      TextView tvOpenHelmet = rootView.findViewById(id);
      if (tvOpenHelmet == null) {
        break missingId;
      }

      id = R.id.tv_report_fault;
      TextView tvReportFault = rootView.findViewById(id);
      if (tvReportFault == null) {
        break missingId;
      }

      id = R.id.tv_return_car;
      TextView tvReturnCar = rootView.findViewById(id);
      if (tvReturnCar == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temporary_park;
      TextView tvTemporaryPark = rootView.findViewById(id);
      if (tvTemporaryPark == null) {
        break missingId;
      }

      id = R.id.tv_temporary_park_time;
      TextView tvTemporaryParkTime = rootView.findViewById(id);
      if (tvTemporaryParkTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. rootView is passed twice, once as the root
      // and once as llUseInfo.
      return new UseCarInfoBinding((LinearLayout) rootView, ivExpand, ivRefresh, ivUseCarStatus,
          llBottomButton, llContainer, llCost, llCostAmount, llInfo, llTemporaryParkTime, llUseInfo,
          tvBattery, tvCarNumber, tvCostAmount, tvCostAmount2, tvMile, tvOpenHelmet, tvReportFault,
          tvReturnCar, tvStatus, tvTemporaryPark, tvTemporaryParkTime, tvUseTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch it must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
