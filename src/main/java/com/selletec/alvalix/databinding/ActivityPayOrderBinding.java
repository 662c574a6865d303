/*
 * Binds the views of the activity_pay_order layout to typed fields so callers reach each view
 * without their own lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds every required child by id, stops at the first one that is absent and
 * throws, and otherwise passes all of them to the private constructor. A caller can also skip
 * inflate and call bind on a tree it already has. The binding holds the root and the views
 * unchanged for its whole life.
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
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view that was present when the binding was made.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the view it
   * is given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers get no widget-specific methods on it; memberLine is typed
   * the same way.
   */
  @NonNull
  public final View freeLine;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWalletSelect;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final View memberLine;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlFreeDeduction;

  @NonNull
  public final RelativeLayout rlMemberDeduction;

  @NonNull
  public final RelativeLayout rlRideCardDeduction;

  /**
   * Typed LinearLayout although its neighbours with the same prefix are RelativeLayout; bind
   * assigns the findViewById result for rl_ride_card_deduction_buy to a LinearLayout variable, so
   * the view in the layout must be of that class or the implicit generic cast fails.
   */
  @NonNull
  public final LinearLayout rlRideCardDeductionBuy;

  @NonNull
  public final RelativeLayout rlSingleWalletPay;

  @NonNull
  public final RelativeLayout rlWxPay;

  /**
   * Uses the app's own CustomTitleBar class, so the view found for titleBar must be an instance of
   * it.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAccountRules;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponsNum;

  @NonNull
  public final TextView tvCouponsTitle;

  @NonNull
  public final TextView tvCouponsTitle2;

  @NonNull
  public final TextView tvFreeRideDeduction;

  @NonNull
  public final TextView tvMemberDeduction;

  @NonNull
  public final TextView tvMile;

  @NonNull
  public final TextView tvMoveFee;

  @NonNull
  public final TextView tvRide;

  @NonNull
  public final TextView tvRideCarDeduction;

  @NonNull
  public final TextView tvRideFee;

  @NonNull
  public final TextView tvRideText;

  @NonNull
  public final TextView tvTimeFee;

  @NonNull
  public final TextView tvToRecharge;

  @NonNull
  public final TextView tvTotalMount;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final TextView tvWalletPayName;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have rejected every null
   * lookup first. The parameter order must match the argument order in bind: many neighbouring
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull View freeLine,
      @NonNull ImageView ivAliSelect, @NonNull ImageView ivWalletSelect,
      @NonNull ImageView ivWxSelect, @NonNull LinearLayout llCoupon, @NonNull View memberLine,
      @NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlFreeDeduction,
      @NonNull RelativeLayout rlMemberDeduction, @NonNull RelativeLayout rlRideCardDeduction,
      @NonNull LinearLayout rlRideCardDeductionBuy, @NonNull RelativeLayout rlSingleWalletPay,
      @NonNull RelativeLayout rlWxPay, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvAccountRules, @NonNull TextView tvComplaint, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponsNum, @NonNull TextView tvCouponsTitle,
      @NonNull TextView tvCouponsTitle2, @NonNull TextView tvFreeRideDeduction,
      @NonNull TextView tvMemberDeduction, @NonNull TextView tvMile, @NonNull TextView tvMoveFee,
      @NonNull TextView tvRide, @NonNull TextView tvRideCarDeduction, @NonNull TextView tvRideFee,
      @NonNull TextView tvRideText, @NonNull TextView tvTimeFee, @NonNull TextView tvToRecharge,
      @NonNull TextView tvTotalMount, @NonNull TextView tvUseTime,
      @NonNull TextView tvWalletAmount, @NonNull TextView tvWalletPayName) {
    this.rootView = rootView;
    this.freeLine = freeLine;
    this.ivAliSelect = ivAliSelect;
    this.ivWalletSelect = ivWalletSelect;
    this.ivWxSelect = ivWxSelect;
    this.llCoupon = llCoupon;
    this.memberLine = memberLine;
    this.rlAliPay = rlAliPay;
    this.rlFreeDeduction = rlFreeDeduction;
    this.rlMemberDeduction = rlMemberDeduction;
    this.rlRideCardDeduction = rlRideCardDeduction;
    this.rlRideCardDeductionBuy = rlRideCardDeductionBuy;
    this.rlSingleWalletPay = rlSingleWalletPay;
    this.rlWxPay = rlWxPay;
    this.titleBar = titleBar;
    this.tvAccountRules = tvAccountRules;
    this.tvComplaint = tvComplaint;
    this.tvCoupon = tvCoupon;
    this.tvCouponsNum = tvCouponsNum;
    this.tvCouponsTitle = tvCouponsTitle;
    this.tvCouponsTitle2 = tvCouponsTitle2;
    this.tvFreeRideDeduction = tvFreeRideDeduction;
    this.tvMemberDeduction = tvMemberDeduction;
    this.tvMile = tvMile;
    this.tvMoveFee = tvMoveFee;
    this.tvRide = tvRide;
    this.tvRideCarDeduction = tvRideCarDeduction;
    this.tvRideFee = tvRideFee;
    this.tvRideText = tvRideText;
    this.tvTimeFee = tvTimeFee;
    this.tvToRecharge = tvToRecharge;
    this.tvTotalMount = tvTotalMount;
    this.tvUseTime = tvUseTime;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletPayName = tvWalletPayName;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than View, which narrows the
   * return type of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container generates layout params for the root and the view is
   * left detached from any hierarchy.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so it must then be
   * non-null; with false it only supplies layout params.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching matters: LayoutInflater returns the parent rather
    // than the inflated layout when asked to attach, so bind would then search from the wrong
    // root. Inflating detached and adding by hand keeps root at the layout's own top view while
    // parent still generates its layout params.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the tree is already inside parent when the
    // lookups begin.
    return bind(root);
  }

  /**
   * Looks up the required child views in a fixed order and returns a binding only when all are
   * found. findViewById searches the given view and its descendants, so any view containing these
   * ids can be passed, but the final cast still requires rootView itself to be a LinearLayout.
   */
  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block and skips the return; only falling past
    // the last check reaches the constructor. Because the checks run in sequence, with both
    // ivWxSelect and tvMile absent, id still holds ivWxSelect's id when the block exits, so only
    // that one is reported.
    missingId: {
      id = R.id.freeLine;
      View freeLine = rootView.findViewById(id);
      if (freeLine == null) {
        break missingId;
      }

      id = R.id.ivAliSelect;
      ImageView ivAliSelect = rootView.findViewById(id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.ivWalletSelect;
      ImageView ivWalletSelect = rootView.findViewById(id);
      if (ivWalletSelect == null) {
        break missingId;
      }

      id = R.id.ivWxSelect;
      ImageView ivWxSelect = rootView.findViewById(id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.memberLine;
      View memberLine = rootView.findViewById(id);
      if (memberLine == null) {
        break missingId;
      }

      id = R.id.rlAliPay;
      RelativeLayout rlAliPay = rootView.findViewById(id);
      if (rlAliPay == null) {
        break missingId;
      }

      // Some ids are snake_case and others camelCase, but the fields are camelCase either way, so
      // rl_free_deduction becomes rlFreeDeduction; search the layout by the id used here, not by
      // the field name.
      id = R.id.rl_free_deduction;
      RelativeLayout rlFreeDeduction = rootView.findViewById(id);
      if (rlFreeDeduction == null) {
        break missingId;
      }

      id = R.id.rl_member_deduction;
      RelativeLayout rlMemberDeduction = rootView.findViewById(id);
      if (rlMemberDeduction == null) {
        break missingId;
      }

      id = R.id.rl_ride_card_deduction;
      RelativeLayout rlRideCardDeduction = rootView.findViewById(id);
      if (rlRideCardDeduction == null) {
        break missingId;
      }

      id = R.id.rl_ride_card_deduction_buy;
      LinearLayout rlRideCardDeductionBuy = rootView.findViewById(id);
      if (rlRideCardDeductionBuy == null) {
        break missingId;
      }

      id = R.id.rlSingleWalletPay;
      RelativeLayout rlSingleWalletPay = rootView.findViewById(id);
      if (rlSingleWalletPay == null) {
        break missingId;
      }

      id = R.id.rlWxPay;
      RelativeLayout rlWxPay = rootView.findViewById(id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_rules;
      TextView tvAccountRules = rootView.findViewById(id);
      if (tvAccountRules == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponsNum;
      TextView tvCouponsNum = rootView.findViewById(id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tvCouponsTitle;
      TextView tvCouponsTitle = rootView.findViewById(id);
      if (tvCouponsTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponsTitle2;
      TextView tvCouponsTitle2 = rootView.findViewById(id);
      if (tvCouponsTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_free_ride_deduction;
      TextView tvFreeRideDeduction = rootView.findViewById(id);
      if (tvFreeRideDeduction == null) {
        break missingId;
      }

      id = R.id.tv_member_deduction;
      TextView tvMemberDeduction = rootView.findViewById(id);
      if (tvMemberDeduction == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tv_move_fee;
      TextView tvMoveFee = rootView.findViewById(id);
      if (tvMoveFee == null) {
        break missingId;
      }

      id = R.id.tvRide;
      TextView tvRide = rootView.findViewById(id);
      if (tvRide == null) {
        break missingId;
      }

      id = R.id.tvRideCarDeduction;
      TextView tvRideCarDeduction = rootView.findViewById(id);
      if (tvRideCarDeduction == null) {
        break missingId;
      }

      id = R.id.tv_ride_fee;
      TextView tvRideFee = rootView.findViewById(id);
      if (tvRideFee == null) {
        break missingId;
      }

      id = R.id.tv_ride_text;
      TextView tvRideText = rootView.findViewById(id);
      if (tvRideText == null) {
        break missingId;
      }

      id = R.id.tv_time_fee;
      TextView tvTimeFee = rootView.findViewById(id);
      if (tvTimeFee == null) {
        break missingId;
      }

      id = R.id.tv_to_recharge;
      TextView tvToRecharge = rootView.findViewById(id);
      if (tvToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_total_mount;
      TextView tvTotalMount = rootView.findViewById(id);
      if (tvTotalMount == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = rootView.findViewById(id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_pay_name;
      TextView tvWalletPayName = rootView.findViewById(id);
      if (tvWalletPayName == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityPayOrderBinding((LinearLayout) rootView, freeLine, ivAliSelect,
          ivWalletSelect, ivWxSelect, llCoupon, memberLine, rlAliPay, rlFreeDeduction,
          rlMemberDeduction, rlRideCardDeduction, rlRideCardDeductionBuy, rlSingleWalletPay,
          rlWxPay, titleBar, tvAccountRules, tvComplaint, tvCoupon, tvCouponsNum, tvCouponsTitle,
          tvCouponsTitle2, tvFreeRideDeduction, tvMemberDeduction, tvMile, tvMoveFee, tvRide,
          tvRideCarDeduction, tvRideFee, tvRideText, tvTimeFee, tvToRecharge, tvTotalMount,
          tvUseTime, tvWalletAmount, tvWalletPayName);
    }
    // Reached only through a break, so id holds the value set just before the failing lookup.
    // getResourceName turns that integer into its full package:type/name string for the message;
    // an id unknown to these resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches by exception type has
    // to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
