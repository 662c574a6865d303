/*
 * Binds the activity_main layout, whose RelativeLayout root holds a banner, a map view, image and
 * linear-layout controls, and a sub-tree bound by its own MainBookInfoBinding. inflate produces
 * the tree and passes it to bind; bind finds each of twenty-one child views by ID in a fixed
 * order, builds the nested binding along the way, and hands everything to the private constructor.
 * The result gives typed access to every required view through public final fields, and no
 * instance exists unless every lookup succeeded.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.selletec.alvalix.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner widget from the BGABanner library; the view with ID banner must be a BGABanner or
   * subclass.
   */
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDefaultBanner;

  @NonNull
  public final ImageView ivGetCoupons;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llBookRemainTime;

  @NonNull
  public final LinearLayout llContentMain;

  @NonNull
  public final LinearLayout llPersonCenter;

  @NonNull
  public final LinearLayout llReportFault;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llUseGuide;

  /**
   * Not a view but a nested binding built from the view with ID main_book_info, so that sub-tree's
   * children are reached through this object rather than through fields here.
   */
  @NonNull
  public final MainBookInfoBinding mainBookInfo;

  /**
   * MapView from com.amap.api.maps; this class only finds and holds the reference and makes no
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Typed as plain View, so any view type with the messageUnRead ID satisfies the lookup.
   */
  @NonNull
  public final View messageUnRead;

  @NonNull
  public final TextView tvMainRemainTime;

  @NonNull
  public final TextView tvUseStatus;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BGABanner banner,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDefaultBanner,
      @NonNull ImageView ivGetCoupons, @NonNull ImageView ivInvite, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRefund, @NonNull ImageView ivStatusIcon, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llBookRemainTime, @NonNull LinearLayout llContentMain,
      @NonNull LinearLayout llPersonCenter, @NonNull LinearLayout llReportFault,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llUseGuide, @NonNull MainBookInfoBinding mainBookInfo,
      @NonNull MapView mapView, @NonNull View messageUnRead, @NonNull TextView tvMainRemainTime,
      @NonNull TextView tvUseStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivArrow = ivArrow;
    this.ivDefaultBanner = ivDefaultBanner;
    this.ivGetCoupons = ivGetCoupons;
    this.ivInvite = ivInvite;
    this.ivRefresh = ivRefresh;
    this.ivRefund = ivRefund;
    this.ivStatusIcon = ivStatusIcon;
    this.ivSwitch = ivSwitch;
    this.llBookRemainTime = llBookRemainTime;
    this.llContentMain = llContentMain;
    this.llPersonCenter = llPersonCenter;
    this.llReportFault = llReportFault;
    this.llScan = llScan;
    this.llStatus = llStatus;
    this.llUseGuide = llUseGuide;
    this.mainBookInfo = mainBookInfo;
    this.mapView = mapView;
    this.messageUnRead = messageUnRead;
    this.tvMainRemainTime = tvMainRemainTime;
    this.tvUseStatus = tvUseStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; a given parent only supplies layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break leaves id naming the first
    // missing view; e.g. with iv_refund absent, the six lookups before it succeed, the exception
    // names iv_refund, and the later fourteen are skipped.
    missingId: {
      id = R.id.banner;
      BGABanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_default_banner;
      ImageView ivDefaultBanner = rootView.findViewById(id);
      if (ivDefaultBanner == null) {
        break missingId;
      }

      id = R.id.ivGetCoupons;
      ImageView ivGetCoupons = rootView.findViewById(id);
      if (ivGetCoupons == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = rootView.findViewById(id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_book_remain_time;
      LinearLayout llBookRemainTime = rootView.findViewById(id);
      if (llBookRemainTime == null) {
        break missingId;
      }

      id = R.id.ll_content_main;
      LinearLayout llContentMain = rootView.findViewById(id);
      if (llContentMain == null) {
        break missingId;
      }

      id = R.id.ll_person_center;
      LinearLayout llPersonCenter = rootView.findViewById(id);
      if (llPersonCenter == null) {
        break missingId;
      }

      id = R.id.ll_report_fault;
      LinearLayout llReportFault = rootView.findViewById(id);
      if (llReportFault == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_use_guide;
      LinearLayout llUseGuide = rootView.findViewById(id);
      if (llUseGuide == null) {
        break missingId;
      }

      id = R.id.main_book_info;
      // Found as plain View because it is only handed on to MainBookInfoBinding.bind; this null
      // check reports main_book_info itself as missing before the nested bind runs.
      View mainBookInfo = rootView.findViewById(id);
      if (mainBookInfo == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so anything it throws leaves this method before mapView
      // and the later views are looked up, and propagates as-is instead of through the message
      // built below.
      MainBookInfoBinding binding_mainBookInfo = MainBookInfoBinding.bind(mainBookInfo);

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.messageUnRead;
      View messageUnRead = rootView.findViewById(id);
      if (messageUnRead == null) {
        break missingId;
      }

      id = R.id.tv_main_remain_time;
      TextView tvMainRemainTime = rootView.findViewById(id);
      if (tvMainRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      TextView tvUseStatus = rootView.findViewById(id);
      if (tvUseStatus == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point; the cast requires rootView to be a
      // RelativeLayout, matching the layout root that inflate passes in.
      return new ActivityMainBinding((RelativeLayout) rootView, banner, ivArrow, ivDefaultBanner,
          ivGetCoupons, ivInvite, ivRefresh, ivRefund, ivStatusIcon, ivSwitch, llBookRemainTime,
          llContentMain, llPersonCenter, llReportFault, llScan, llStatus, llUseGuide,
          binding_mainBookInfo, mapView, messageUnRead, tvMainRemainTime, tvUseStatus);
    }
    // getResourceName turns the saved ID into a readable name of the form package:id/entry, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
