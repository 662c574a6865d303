/*
 * Binds the dialog_notice_open_car layout, whose root is a SlidingUpPanelLayout. It exposes
 * eighteen child views: two images, four LinearLayouts, a RecyclerView, a RelativeLayout and ten
 * text views, plus the root again as slidingLayout. inflate builds the tree and calls bind. bind
 * looks up each child by id in field-name order, treats the root itself as the sliding layout, and
 * builds the instance only when every lookup succeeds. Any missing child makes bind throw
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class DialogNoticeOpenCarBinding implements ViewBinding {
  /**
   * Same object as the public slidingLayout field; getRoot returns it typed as
   * SlidingUpPanelLayout.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCouponList;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RecyclerView recyTask;

  @NonNull
  public final RelativeLayout rlCarInfo;

  /**
   * Never looked up by id: bind assigns the root itself, so this field and getRoot always return
   * the same view.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCouponsNum;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvMoreActive;

  @NonNull
  public final TextView tvStartingFare;

  @NonNull
  public final TextView tvStartingTime;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only from bind with nineteen non-null views. The argument order must match the field
   * order, because several parameters share a type and a swap would still compile.
   */
  private DialogNoticeOpenCarBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPrice, @NonNull LinearLayout llActive,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llCouponList,
      @NonNull LinearLayout llView, @NonNull RecyclerView recyTask,
      @NonNull RelativeLayout rlCarInfo, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull TextView tvBackHome, @NonNull TextView tvBattery, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCouponsNum, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvMoreActive, @NonNull TextView tvStartingFare,
      @NonNull TextView tvStartingTime, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPrice = ivPrice;
    this.llActive = llActive;
    this.llCoupon = llCoupon;
    this.llCouponList = llCouponList;
    this.llView = llView;
    this.recyTask = recyTask;
    this.rlCarInfo = rlCarInfo;
    this.slidingLayout = slidingLayout;
    this.tvBackHome = tvBackHome;
    this.tvBattery = tvBattery;
    this.tvCarNumber = tvCarNumber;
    this.tvCouponsNum = tvCouponsNum;
    this.tvExpirationDate = tvExpirationDate;
    this.tvMoreActive = tvMoreActive;
    this.tvStartingFare = tvStartingFare;
    this.tvStartingTime = tvStartingTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeOpenCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeOpenCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // root; the explicit addView below does that, so a null parent must come with attachToParent
    // false.
    View root = inflater.inflate(R.layout.dialog_notice_open_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeOpenCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the whole subtree, so a child nested deep inside the sliding panel is
    // found the same way as a direct child.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = rootView.findViewById(id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llCouponList;
      LinearLayout llCouponList = rootView.findViewById(id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.recyTask;
      // The RecyclerView comes back with no adapter or layout manager set by this method; callers
      // set those.
      RecyclerView recyTask = rootView.findViewById(id);
      if (recyTask == null) {
        break missingId;
      }

      id = R.id.rlCarInfo;
      RelativeLayout rlCarInfo = rootView.findViewById(id);
      if (rlCarInfo == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so this step cannot fail by absence. A
      // root of another class throws ClassCastException here, before the text-view lookups run.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      // The ten text-view lookups follow the sliding layout only because of field-name order. If
      // tvBackHome and tvSure are both missing, tvBackHome is reported.
      id = R.id.tvBackHome;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCarNumber;
      TextView tvCarNumber = rootView.findViewById(id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tvCouponsNum;
      TextView tvCouponsNum = rootView.findViewById(id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvMoreActive;
      TextView tvMoreActive = rootView.findViewById(id);
      if (tvMoreActive == null) {
        break missingId;
      }

      id = R.id.tvStartingFare;
      TextView tvStartingFare = rootView.findViewById(id);
      if (tvStartingFare == null) {
        break missingId;
      }

      id = R.id.tvStartingTime;
      TextView tvStartingTime = rootView.findViewById(id);
      if (tvStartingTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already passed as
      // slidingLayout.
      return new DialogNoticeOpenCarBinding((SlidingUpPanelLayout) rootView, ivClose, ivPrice,
          llActive, llCoupon, llCouponList, llView, recyTask, rlCarInfo, slidingLayout, tvBackHome,
          tvBattery, tvCarNumber, tvCouponsNum, tvExpirationDate, tvMoreActive, tvStartingFare,
          tvStartingTime, tvSure);
    }
    // id still holds the id of the first failed lookup, because every assignment to id comes right
    // before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
