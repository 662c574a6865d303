/*
 * Binds the activity_member_center layout, whose RelativeLayout root contains a circular head
 * image, a RecyclerView, a title bar and many TextViews and container layouts. inflate creates the
 * tree from the layout and hands the root to bind, which looks up twenty-eight child views by ID
 * in a fixed order and passes them, with the root, to the private constructor. Each reference is
 * public and final, so callers work on the fields directly after one bind, and no instance exists
 * unless every lookup succeeded.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CircleImageView;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CircleImageView from the app's widget package; the view with ID iv_head must be that type or
   * a subclass.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivRide;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as FrameLayout although the other ll fields are LinearLayout, so the view with ID
   * ll_is_member must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout llIsMember;

  @NonNull
  public final LinearLayout llNoMember;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRenewal;

  /**
   * Only the list widget is held; bind sets no adapter or layout manager on it, so the caller must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView recyMember;

  /**
   * Distinct from llIsMember: it has its own ID, rl_is_member, and its own type, RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlIsMember;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvMemberDay;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvMemberUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRechargeGift;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvRideTitle;

  @NonNull
  public final TextView tvRidingDiscount;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view with ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityMemberCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivRecharge, @NonNull ImageView ivRide,
      @NonNull LinearLayout llBody, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout llIsMember, @NonNull LinearLayout llNoMember,
      @NonNull LinearLayout llPackages, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRenewal, @NonNull RecyclerView recyMember,
      @NonNull RelativeLayout rlIsMember, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvMemberDay, @NonNull TextView tvMemberPrice,
      @NonNull TextView tvMemberUnit, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvRechargeGift, @NonNull TextView tvRechargeTitle,
      @NonNull TextView tvRenewal, @NonNull TextView tvRideTitle,
      @NonNull TextView tvRidingDiscount, @NonNull TextView tvSaveMoney, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRecharge = ivRecharge;
    this.ivRide = ivRide;
    this.llBody = llBody;
    this.llBottom = llBottom;
    this.llIsMember = llIsMember;
    this.llNoMember = llNoMember;
    this.llPackages = llPackages;
    this.llPrice = llPrice;
    this.llRenewal = llRenewal;
    this.recyMember = recyMember;
    this.rlIsMember = rlIsMember;
    this.titleBar = titleBar;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationTime = tvExpirationTime;
    this.tvMemberDay = tvMemberDay;
    this.tvMemberPrice = tvMemberPrice;
    this.tvMemberUnit = tvMemberUnit;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvRechargeGift = tvRechargeGift;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvRenewal = tvRenewal;
    this.tvRideTitle = tvRideTitle;
    this.tvRidingDiscount = tvRidingDiscount;
    this.tvSaveMoney = tvSaveMoney;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent-derived layout params
    // and the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it yet
    // still return the layout root, which bind needs; the addView below attaches only on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the first null breaks out carrying that view's ID;
    // e.g. if tv_member_price is absent, sixteen views are found first, the exception names
    // tv_member_price, and the last eleven lookups never run.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_ride;
      ImageView ivRide = rootView.findViewById(id);
      if (ivRide == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_is_member;
      // findViewById returns its generic type unchecked, so a view of another type under this ID
      // fails here with ClassCastException rather than returning null.
      FrameLayout llIsMember = rootView.findViewById(id);
      if (llIsMember == null) {
        break missingId;
      }

      id = R.id.ll_no_member;
      LinearLayout llNoMember = rootView.findViewById(id);
      if (llNoMember == null) {
        break missingId;
      }

      id = R.id.ll_packages;
      LinearLayout llPackages = rootView.findViewById(id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_renewal;
      LinearLayout llRenewal = rootView.findViewById(id);
      if (llRenewal == null) {
        break missingId;
      }

      id = R.id.recy_member;
      RecyclerView recyMember = rootView.findViewById(id);
      if (recyMember == null) {
        break missingId;
      }

      id = R.id.rl_is_member;
      RelativeLayout rlIsMember = rootView.findViewById(id);
      if (rlIsMember == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = rootView.findViewById(id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_member_day;
      TextView tvMemberDay = rootView.findViewById(id);
      if (tvMemberDay == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView tvMemberPrice = rootView.findViewById(id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tv_member_unit;
      TextView tvMemberUnit = rootView.findViewById(id);
      if (tvMemberUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_recharge_gift;
      TextView tvRechargeGift = rootView.findViewById(id);
      if (tvRechargeGift == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = rootView.findViewById(id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_ride_title;
      TextView tvRideTitle = rootView.findViewById(id);
      if (tvRideTitle == null) {
        break missingId;
      }

      id = R.id.tv_riding_discount;
      TextView tvRidingDiscount = rootView.findViewById(id);
      if (tvRidingDiscount == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = rootView.findViewById(id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All twenty-eight lookups succeeded by this point; the cast assumes rootView is the
      // RelativeLayout root this layout defines, as inflate supplies.
      return new ActivityMemberCenterBinding((RelativeLayout) rootView, ivHead, ivRecharge, ivRide,
          llBody, llBottom, llIsMember, llNoMember, llPackages, llPrice, llRenewal, recyMember,
          rlIsMember, titleBar, tvExpirationDate, tvExpirationTime, tvMemberDay, tvMemberPrice,
          tvMemberUnit, tvName, tvOpen, tvRechargeGift, tvRechargeTitle, tvRenewal, tvRideTitle,
          tvRidingDiscount, tvSaveMoney, tvTitle, viewLine);
    }
    // Runs only after a break, so id is the first missing view's ID; getResourceName turns it into
    // a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
