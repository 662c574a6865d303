/*
 * Connects a MainActivity to the views in its layout and routes taps on fifteen of them to one
 * handler, then undoes all of it on request. The two-argument constructor looks up each view by
 * resource id under a root view, casts it to the type of the matching activity field and assigns
 * it. Views that take taps are also kept in this object's own fields and given a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind() nulls every assigned
 * activity field, removes those listeners and drops the kept views, so it must come after
 * construction and can succeed only once.
 */
package com.selletec.alvalix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.VerticalViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind, and a null value is what
   * makes a second unbind fail.
   */
  private MainActivity target;

  /**
   * This field and the fourteen below hold only the views that got click listeners, so unbind can
   * still reach them after the activity's own fields are nulled.
   */
  private View tvUseCarView;

  private View ivRefreshView;

  private View ivServiceView;

  private View ivSwitchView;

  private View tvMopedView;

  private View tvRentalView;

  private View ivMessageView;

  private View tvUseCarNowView;

  private View ivMoreView;

  private View llScanView;

  private View ivMeView;

  private View ivGonggaoView;

  private View tvFindCarView;

  private View tvDetailView;

  private View llNavigationView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the layout must already be in place or the first required lookup throws.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // Views without a click handler need only one call that finds and casts at once, and nothing
    // of them is kept here beyond the activity field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    // Clickable views are found first and cast separately so the same raw View can be stored in
    // this object and given a listener, not just assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_use_car, "field 'tvUseCar' and method 'onViewClicked'");
    target.tvUseCar = Utils.castView(view, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
    tvUseCarView = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click goes to this same method with the tapped view, so the activity must
        // tell the buttons apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here the order of lookups follows no grouping; adding a view means adding its lookup
    // here and its nulling in unbind.
    target.ivZnz = Utils.findRequiredViewAsType(source, R.id.iv_znz, "field 'ivZnz'", ImageView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'onViewClicked'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBookInfo = Utils.findRequiredViewAsType(source, R.id.ll_book_info, "field 'llBookInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_moped, "field 'tvMoped' and method 'onViewClicked'");
    target.tvMoped = Utils.castView(view, R.id.tv_moped, "field 'tvMoped'", TextView.class);
    tvMopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rental, "field 'tvRental' and method 'onViewClicked'");
    target.tvRental = Utils.castView(view, R.id.tv_rental, "field 'tvRental'", TextView.class);
    tvRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onViewClicked'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use_car_now, "field 'tv_use_car_now' and method 'onViewClicked'");
    target.tv_use_car_now = Utils.castView(view, R.id.tv_use_car_now, "field 'tv_use_car_now'", TextView.class);
    tvUseCarNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VerticalViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMoreLebal = Utils.findRequiredViewAsType(source, R.id.iv_more_lebal, "field 'ivMoreLebal'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me, "field 'ivMe' and method 'onViewClicked'");
    target.ivMe = Utils.castView(view, R.id.iv_me, "field 'ivMe'", ImageView.class);
    ivMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gonggao, "field 'ivGonggao' and method 'onViewClicked'");
    target.ivGonggao = Utils.castView(view, R.id.iv_gonggao, "field 'ivGonggao'", ImageView.class);
    ivGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    // A plain View field needs no cast, so the untyped lookup is used directly.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivMileage = Utils.findRequiredViewAsType(source, R.id.iv_mileage, "field 'ivMileage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_car, "field 'tvFindCar' and method 'onViewClicked'");
    // The cast is to LinearLayout, so the element with this id in the layout must be a
    // LinearLayout or binding fails here.
    target.tvFindCar = Utils.castView(view, R.id.tv_find_car, "field 'tvFindCar'", LinearLayout.class);
    tvFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'llNavigation' and method 'onViewClicked'");
    target.llNavigation = Utils.castView(view, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If any lookup above throws, fields assigned before it stay set on the activity and no
    // binding object is returned to unbind them.
    target.rlSpotInfo = Utils.findRequiredViewAsType(source, R.id.rl_spot_info, "field 'rlSpotInfo'", RelativeLayout.class);
  }

  /**
   * Releases everything the constructor set up; subclasses that override it must call this
   * version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call, or any call after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so even if a later step threw, the binding
    // would count as spent.
    this.target = null;

    // Nulling the activity fields lets the views be collected while the activity object lives on;
    // activity code that reads them afterwards gets null.
    target.mMapView = null;
    target.titleBar = null;
    target.tvBattery = null;
    target.tvMile = null;
    target.tvCarNumber = null;
    target.tvUseCar = null;
    target.ivRefresh = null;
    target.ivService = null;
    target.ivZnz = null;
    target.tvRemainTime = null;
    target.iv_switch = null;
    target.llBookInfo = null;
    target.tvMoped = null;
    target.tvRental = null;
    target.iv_message = null;
    target.llMore = null;
    target.tv_use_car_now = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.ivMore = null;
    target.ivMoreLebal = null;
    target.rlMore = null;
    target.llScan = null;
    target.ivMe = null;
    target.ivGonggao = null;
    target.llTab = null;
    target.ivBattery = null;
    target.view = null;
    target.ivMileage = null;
    target.tvFindCar = null;
    target.tvSpotName = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.ivCover = null;
    target.tvContent = null;
    target.tvDetail = null;
    target.llNavigation = null;
    target.rlSpotInfo = null;

    // Removing each listener cuts the reference from the view to the anonymous listener, which
    // itself holds the activity; the stored reference is dropped right after.
    tvUseCarView.setOnClickListener(null);
    tvUseCarView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvMopedView.setOnClickListener(null);
    tvMopedView = null;
    tvRentalView.setOnClickListener(null);
    tvRentalView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvUseCarNowView.setOnClickListener(null);
    tvUseCarNowView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    ivMeView.setOnClickListener(null);
    ivMeView = null;
    ivGonggaoView.setOnClickListener(null);
    ivGonggaoView = null;
    tvFindCarView.setOnClickListener(null);
    tvFindCarView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
  }
}
