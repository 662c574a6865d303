/*
 * Binds the views of the activity_person_center layout to typed fields. inflate builds the tree
 * from that resource and passes its root to bind. bind looks up each required child by id, throws
 * on the first absent one, and otherwise hands them all to the private constructor. The fields mix
 * platform widgets with a BGABanner from an outside library, an AndroidX RecyclerView and the
 * app's CustomTitleBar. Everything is set once at construction and never changes.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * Created only by bind, so every public field refers to a view that existed in the tree at bind
 * time.
 */
public final class ActivityPersonCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivRide;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRideCard;

  /**
   * Named with the ll prefix but typed RelativeLayout, matching the variable type bind assigns for
   * llRideCouponsMember; the view in the layout must be of that class for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final RelativeLayout llRideCouponsMember;

  @NonNull
  public final RecyclerView recyTool;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRideDay;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewLine and both ride-card line fields are plain View, so callers can change visibility or
   * layout on them but get no widget-specific methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineRideCard;

  @NonNull
  public final View viewLineRideCard1;

  /**
   * Parameter order must line up with the argument list in bind; many parameters share a type, so
   * a swap would compile and bind the wrong view to a field.
   */
  private ActivityPersonCenterBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull ImageView ivActive, @NonNull ImageView ivGift, @NonNull ImageView ivHead,
      @NonNull ImageView ivInvite, @NonNull ImageView ivRide, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llMember, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llRideCard, @NonNull RelativeLayout llRideCouponsMember,
      @NonNull RecyclerView recyTool, @NonNull RelativeLayout rlBg,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvBalance, @NonNull TextView tvRideDay,
      @NonNull TextView tvUserName, @NonNull View viewLine, @NonNull View viewLineRideCard,
      @NonNull View viewLineRideCard1) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivActive = ivActive;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.ivInvite = ivInvite;
    this.ivRide = ivRide;
    this.llCoupons = llCoupons;
    this.llHead = llHead;
    this.llMember = llMember;
    this.llRecharge = llRecharge;
    this.llRideCard = llRideCard;
    this.llRideCouponsMember = llRideCouponsMember;
    this.recyTool = recyTool;
    this.rlBg = rlBg;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvRideDay = tvRideDay;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
    this.viewLineRideCard = viewLineRideCard;
    this.viewLineRideCard1 = viewLineRideCard1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root rather than
    // parent, while parent, if given, still supplies layout params. Attaching is done by addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-one child ids in a fixed order, stops at the first missing one, and
   * otherwise returns a binding whose root is rootView cast to LinearLayout.
   */
  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any check skips the return and lands on the message code below, with id still
    // holding the failed lookup. For example, if recy_tool is absent, the twelve earlier checks
    // pass, id is set to R.id.recy_tool, findViewById returns null, and the break fires before
    // rlBg is tried.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivActive;
      ImageView ivActive = rootView.findViewById(id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // Id styles are mixed: iv_head maps to field ivHead while ivActive keeps its camelCase id,
      // so the field name alone does not show which form the layout uses.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivRide;
      ImageView ivRide = rootView.findViewById(id);
      if (ivRide == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = rootView.findViewById(id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.llRecharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_ride_card;
      LinearLayout llRideCard = rootView.findViewById(id);
      if (llRideCard == null) {
        break missingId;
      }

      id = R.id.llRideCouponsMember;
      RelativeLayout llRideCouponsMember = rootView.findViewById(id);
      if (llRideCouponsMember == null) {
        break missingId;
      }

      id = R.id.recy_tool;
      RecyclerView recyTool = rootView.findViewById(id);
      if (recyTool == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvRideDay;
      TextView tvRideDay = rootView.findViewById(id);
      if (tvRideDay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineRideCard;
      View viewLineRideCard = rootView.findViewById(id);
      if (viewLineRideCard == null) {
        break missingId;
      }

      id = R.id.viewLineRideCard1;
      View viewLineRideCard1 = rootView.findViewById(id);
      if (viewLineRideCard1 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found, so a root of the wrong
      // type throws ClassCastException instead of the missing-view error.
      return new ActivityPersonCenterBinding((LinearLayout) rootView, banner, ivActive, ivGift,
          ivHead, ivInvite, ivRide, llCoupons, llHead, llMember, llRecharge, llRideCard,
          llRideCouponsMember, recyTool, rlBg, titleBar, tvBalance, tvRideDay, tvUserName, viewLine,
          viewLineRideCard, viewLineRideCard1);
    }
    // getResourceName expands the numeric id into its full package:type/name form for the message,
    // for example a name ending in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
