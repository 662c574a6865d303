/*
 * Binds the person-center activity's views to its fields and wires its tappable views to a single
 * click handler. The constructor looks up each view by id under the given root, casts it to the
 * field's declared type and stores it on the activity. Twelve views also get a debouncing click
 * listener that forwards the tapped view to onViewClicked(View), which has to tell them apart by
 * id. The binding keeps its own reference to each clickable view so that unbind() can detach those
 * listeners later. unbind() may run only once, and afterwards the activity's view fields are null.
 */
package com.selletec.alvalix.module.activity;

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

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CircleImageView;
import com.selletec.alvalix.widget.CustomTitleBar;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private PersonCenterActivity target;

  /**
   * Clickable views are also held here so unbind() can remove their listeners after it has nulled
   * the activity's fields. llGift and llJifen have no activity field and are held only here.
   */
  private View llMessage;

  private View llSetting;

  private View rlYajin;

  private View tvSeeDetail;

  private View tvCharge;

  private View llWallet;

  private View llSchedule;

  private View llCoupon;

  private View llYaoqing;

  private View llGuide;

  private View llGift;

  private View llJifen;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookups throw IllegalStateException with
   * the description string, so the layout and the activity's fields must stay in step.
   */
  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one untyped reference can be cast for the field, stored
    // for unbind() and given a listener.
    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvLoginRegiestBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_regiest_btn, "field 'tvLoginRegiestBtn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The lookup and the cast are separate steps so the description can name both the field and
    // the click method that need this id.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    // The cast goes to the field's declared type, so the layout's view for this id must be an
    // ImageView or the cast throws.
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", ImageView.class);
    llMessage = view;
    // DebouncingOnClickListener ignores taps on any debounced view until the main thread
    // re-enables clicks after the last accepted tap. As a result, a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", ImageView.class);
    llSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepositState = Utils.findRequiredViewAsType(source, R.id.tv_deposit_state, "field 'tvDepositState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yajin, "field 'rlYajin' and method 'onViewClicked'");
    target.rlYajin = Utils.castView(view, R.id.rl_yajin, "field 'rlYajin'", RelativeLayout.class);
    rlYajin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWallt = Utils.findRequiredViewAsType(source, R.id.tv_wallt, "field 'tvWallt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onViewClicked'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    tvSeeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", RelativeLayout.class);
    llWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'llSchedule' and method 'onViewClicked'");
    target.llSchedule = Utils.castView(view, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
    llSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    llYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    llGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainNavigation = Utils.findRequiredViewAsType(source, R.id.main_navigation, "field 'mainNavigation'", LinearLayout.class);
    target.tvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_desc, "field 'tvAmountDesc'", TextView.class);
    // ll_gift and ll_jifen are bound only for clicks. Because the activity has no field for them,
    // only the id is looked up and no type is checked.
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    llGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'onViewClicked'");
    llJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this once. A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above rejects any later call.
    this.target = null;

    // After this point the activity's view fields are null, so any use of them after unbind throws
    // NullPointerException.
    target.tv_amount = null;
    target.titleBar = null;
    target.ivIcon = null;
    target.tvLoginRegiestBtn = null;
    target.tvName = null;
    target.tvVerify = null;
    target.tvPhone = null;
    target.ivRight = null;
    target.llMessage = null;
    target.llSetting = null;
    target.tvDepositState = null;
    target.rlYajin = null;
    target.tvWallt = null;
    target.tvSeeDetail = null;
    target.tvCharge = null;
    target.llWallet = null;
    target.llSchedule = null;
    target.llCoupon = null;
    target.llYaoqing = null;
    target.llGuide = null;
    target.mainNavigation = null;
    target.tvAmountDesc = null;

    // Detaching each listener releases the anonymous listener's hold on target. The same two
    // steps, detach and then null, repeat for every clickable view.
    llMessage.setOnClickListener(null);
    llMessage = null;
    llSetting.setOnClickListener(null);
    llSetting = null;
    rlYajin.setOnClickListener(null);
    rlYajin = null;
    tvSeeDetail.setOnClickListener(null);
    tvSeeDetail = null;
    tvCharge.setOnClickListener(null);
    tvCharge = null;
    llWallet.setOnClickListener(null);
    llWallet = null;
    llSchedule.setOnClickListener(null);
    llSchedule = null;
    llCoupon.setOnClickListener(null);
    llCoupon = null;
    llYaoqing.setOnClickListener(null);
    llYaoqing = null;
    llGuide.setOnClickListener(null);
    llGuide = null;
    llGift.setOnClickListener(null);
    llGift = null;
    llJifen.setOnClickListener(null);
    llJifen = null;
  }
}
