/*
 * Looks up each view the booking screen needs in the activity's layout and stores it in the
 * activity's fields. It also wires seven clickable views to the activity's single onViewClicked
 * handler through ButterKnife's debouncing listener. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails if its id is absent. unbind
 * reverses the work: it nulls each field on the activity and removes each listener, and after that
 * the binder cannot be used again.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class BookingUseCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private BookingUseCarActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can remove its listener. Only
   * tvCancleBook and tvLookCar also back an activity field; the other five views have no field on
   * the activity.
   */
  private View tvCancleBookView;

  private View tvLookCarView;

  private View ivRefreshView;

  private View ivServiceView;

  private View tvFindCarView;

  private View tvCancleView;

  private View tvOpenCarView;

  @UiThread
  public BookingUseCarActivity_ViewBinding(BookingUseCarActivity target) {
    // Binds against the window's decor view, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingUseCarActivity_ViewBinding(final BookingUseCarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the view by id and casts it to the given class. The
    // quoted text names the field in the exception thrown when the view is missing or of another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the activity's
    // field, kept in a binder field for unbinding, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle_book, "field 'tvCancleBook' and method 'onViewClicked'");
    target.tvCancleBook = Utils.castView(view, R.id.tv_cancle_book, "field 'tvCancleBook'", TextView.class);
    tvCancleBookView = view;
    // Every click target calls the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id. The debouncing listener drops extra clicks that arrive before the main
    // thread has run again after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_car, "field 'tvLookCar' and method 'onViewClicked'");
    target.tvLookCar = Utils.castView(view, R.id.tv_look_car, "field 'tvLookCar'", TextView.class);
    tvLookCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    target.llBookTime = Utils.findRequiredViewAsType(source, R.id.ll_book_time, "field 'llBookTime'", LinearLayout.class);
    target.tvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
    target.tv_use_car_now = Utils.findRequiredViewAsType(source, R.id.tv_use_car_now, "field 'tv_use_car_now'", TextView.class);
    target.tvUseTimeText = Utils.findRequiredViewAsType(source, R.id.tv_use_time_text, "field 'tvUseTimeText'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mVgLookCar = Utils.findRequiredViewAsType(source, R.id.ll_look_car, "field 'mVgLookCar'", ViewGroup.class);
    target.mVgBookAndUse = Utils.findRequiredViewAsType(source, R.id.ll_book_and_use, "field 'mVgBookAndUse'", ViewGroup.class);
    target.tvCarNumberBook = Utils.findRequiredViewAsType(source, R.id.tv_car_number_book, "field 'tvCarNumberBook'", TextView.class);
    target.tvRemainTimeBook = Utils.findRequiredViewAsType(source, R.id.tv_remain_time_book, "field 'tvRemainTimeBook'", TextView.class);
    target.tvBatteryBook = Utils.findRequiredViewAsType(source, R.id.tv_battery_book, "field 'tvBatteryBook'", TextView.class);
    target.tvMileBook = Utils.findRequiredViewAsType(source, R.id.tv_mile_book, "field 'tvMileBook'", TextView.class);
    // These two are bound without a cast, so the activity fields only need to accept a plain View.
    target.ll_using_info = Utils.findRequiredView(source, R.id.ll_using_info, "field 'll_using_info'");
    target.ll_book_info = Utils.findRequiredView(source, R.id.ll_book_info, "field 'll_book_info'");
    // The remaining targets are looked up only for their clicks; nothing on the activity points at
    // them.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_car, "method 'onViewClicked'");
    tvFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_car, "method 'onViewClicked'");
    tvOpenCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingUseCarActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; any code that reads these fields
    // after unbind gets null.
    target.titleBar = null;
    target.mMapView = null;
    target.tvBattery = null;
    target.tvMile = null;
    target.tvCarNumber = null;
    target.tvRemainTime = null;
    target.tvCancleBook = null;
    target.tvLookCar = null;
    target.tvBookTime = null;
    target.llBookTime = null;
    target.tvUseCar = null;
    target.tv_use_car_now = null;
    target.tvUseTimeText = null;
    target.tvUseTime = null;
    target.rlBg = null;
    target.mVgLookCar = null;
    target.mVgBookAndUse = null;
    target.tvCarNumberBook = null;
    target.tvRemainTimeBook = null;
    target.tvBatteryBook = null;
    target.tvMileBook = null;
    target.ll_using_info = null;
    target.ll_book_info = null;

    // Listeners are removed before the views are dropped, so the views no longer hold anonymous
    // listeners that reference the activity.
    tvCancleBookView.setOnClickListener(null);
    tvCancleBookView = null;
    tvLookCarView.setOnClickListener(null);
    tvLookCarView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    tvFindCarView.setOnClickListener(null);
    tvFindCarView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvOpenCarView.setOnClickListener(null);
    tvOpenCarView = null;
  }
}
