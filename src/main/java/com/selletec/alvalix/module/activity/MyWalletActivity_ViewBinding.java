/*
 * Connects MyWalletActivity's annotated fields to views in its layout and routes taps on four
 * views to onViewClicked. Construction looks up each view by id, casts it to the field's type and
 * installs a DebouncingOnClickListener where a click is bound. unbind reverses this by clearing
 * the fields and listeners, and it may run once only.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * Holds the activity and the clicked views between construction and unbind.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners. The ll_card view has no
   * matching field in the activity.
   */
  private View rechargeClickView;
  private View couponsClickView;
  private View depositClickView;
  private View cardClickView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change breaks binding at startup and not at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeClickView = view;
    // ButterKnife's debounce runs before the activity's own throttle check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvCouponsNumer = Utils.findRequiredViewAsType(source, R.id.tv_coupons_numer, "field 'tvCouponsNumer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    couponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'llDeposit' and method 'onViewClicked'");
    target.llDeposit = Utils.castView(view, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    depositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.iv_has, "field 'ivHas'", ImageView.class);
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    target.tv_yajin_card = Utils.findRequiredViewAsType(source, R.id.tv_yajin_card, "field 'tv_yajin_card'", TextView.class);
    // This binds only the click for ll_card. The activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    cardClickView = view;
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
    MyWalletActivity target = this.target;
    // A second call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvText = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvYouhuiquan = null;
    target.tvCouponsNumer = null;
    target.llCoupons = null;
    target.llDeposit = null;
    target.ivHas = null;
    target.iv_right_icon = null;
    target.tvYajin = null;
    target.tv_yajin_card = null;

    // Listeners are removed so the views no longer call back into the activity after unbind.
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    couponsClickView.setOnClickListener(null);
    couponsClickView = null;
    depositClickView.setOnClickListener(null);
    depositClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
