/*
 * Connects RechargeActivity's view fields and clicks to the views under a root view. The
 * constructor looks up each id, casts it to the field's type and stores it in the activity. The
 * four clickable ids also get a listener that forwards to onViewClicked. unbind undoes both steps:
 * it clears the fields, then detaches the listeners.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private RechargeActivity target;

  /**
   * These four views are held here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View tvRechargeView;
  private View tvRechargeAggrementView;
  private View rlWechatView;
  private View rlAliView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before passing one on,
    // so one tap on tv_recharge reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_aggrement, "field 'tvRechargeAggrement' and method 'onViewClicked'");
    target.tvRechargeAggrement = Utils.castView(view, R.id.tv_recharge_aggrement, "field 'tvRechargeAggrement'", TextView.class);
    tvRechargeAggrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_freeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tv_freeze'", TextView.class);
    target.recyRecharge = Utils.findRequiredViewAsType(source, R.id.recy_recharge, "field 'recyRecharge'", RecyclerView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    target.ivWechatSelected = Utils.findRequiredViewAsType(source, R.id.iv_wechat_selected, "field 'ivWechatSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.ivAliSelected = Utils.findRequiredViewAsType(source, R.id.iv_ali_selected, "field 'ivAliSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onViewClicked'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    rlAliView = view;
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
    RechargeActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields of an activity that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRecharge = null;
    target.tvRechargeAggrement = null;
    target.tv_freeze = null;
    target.recyRecharge = null;
    target.ivWechat = null;
    target.tvWechatPay = null;
    target.ivWechatSelected = null;
    target.rlWechat = null;
    target.ivAli = null;
    target.tvAliPay = null;
    target.ivAliSelected = null;
    target.rlAli = null;

    // Removing the listeners drops their references to the activity held through target.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvRechargeAggrementView.setOnClickListener(null);
    tvRechargeAggrementView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
  }
}
