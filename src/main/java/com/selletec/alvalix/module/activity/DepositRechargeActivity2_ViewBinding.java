/*
 * Binds the six view fields of DepositRechargeActivity2 from a root view. It also routes clicks on
 * tv_pay, rl_ali, rl_wechat and tv_yajin_desc to the activity's onViewClicked through debounced
 * listeners. The four clickable views are kept in fields so unbind can detach their listeners
 * later. Binding is meant to be undone once: unbind nulls the target and every bound field, and a
 * second call throws.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class DepositRechargeActivity2_ViewBinding implements Unbinder {
  private DepositRechargeActivity2 target;

  private View view2131231791;

  private View view2131231525;

  private View view2131231528;

  private View view2131231879;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required-view lookups fail.
   */
  @UiThread
  public DepositRechargeActivity2_ViewBinding(DepositRechargeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositRechargeActivity2_ViewBinding(final DepositRechargeActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type. A layout that drops or retypes one of these views therefore fails here, at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.recyRecharge = Utils.findRequiredViewAsType(source, R.id.recy_recharge, "field 'recyRecharge'", RecyclerView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.iv_wechat_selected = Utils.findRequiredViewAsType(source, R.id.iv_wechat_selected, "field 'iv_wechat_selected'", ImageView.class);
    target.iv_ali_selected = Utils.findRequiredViewAsType(source, R.id.iv_ali_selected, "field 'iv_ali_selected'", ImageView.class);
    // All four click targets share the single onViewClicked method, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    // Kept only so unbind can remove this listener.
    view2131231791 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, which cuts double taps on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onViewClicked'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yajin_desc, "method 'onViewClicked'");
    view2131231879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first so a repeated unbind hits the IllegalStateException. The view fields
   * are then nulled and the listeners detached, so these views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DepositRechargeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyRecharge = null;
    target.rgPay = null;
    target.ll_card = null;
    target.iv_wechat_selected = null;
    target.iv_ali_selected = null;

    view2131231791.setOnClickListener(null);
    view2131231791 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231879.setOnClickListener(null);
    view2131231879 = null;
  }
}
