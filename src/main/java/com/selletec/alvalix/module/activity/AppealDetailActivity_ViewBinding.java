/*
 * Connects AppealDetailActivity's sixteen annotated view fields to the views under a given root
 * and releases them on unbind. This screen binds fields only and registers no click handlers, so
 * unlike the other bindings it keeps no listener views and unbind has nothing to detach. Every
 * lookup is required: a missing id or a view of the wrong type fails inside the constructor,
 * before the activity's own setup code can touch the field. unbind clears target first, so a
 * second call throws.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class AppealDetailActivity_ViewBinding implements Unbinder {
  private AppealDetailActivity target;

  @UiThread
  public AppealDetailActivity_ViewBinding(AppealDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealDetailActivity_ViewBinding(AppealDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType both finds the view and checks its class, and the text passed in
    // names the field in any failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivHandle = Utils.findRequiredViewAsType(source, R.id.iv_handle, "field 'ivHandle'", ImageView.class);
    target.tvHanderResult = Utils.findRequiredViewAsType(source, R.id.tv_hander_result, "field 'tvHanderResult'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    // The rl_fix_method view is bound to the field llFixMethod, so the field name and the layout
    // id differ here.
    target.llFixMethod = Utils.findRequiredViewAsType(source, R.id.rl_fix_method, "field 'llFixMethod'", RelativeLayout.class);
    // The divider is looked up without a cast, so any View subclass in the layout works for this
    // field.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tv_now_money = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tv_now_money'", TextView.class);
    target.tv_yuan_money = Utils.findRequiredViewAsType(source, R.id.tv_yuan_money, "field 'tv_yuan_money'", TextView.class);
    target.llKefuInstructions = Utils.findRequiredViewAsType(source, R.id.ll_kefu_instructions, "field 'llKefuInstructions'", RelativeLayout.class);
    target.rl_fix_return = Utils.findRequiredViewAsType(source, R.id.rl_fix_return, "field 'rl_fix_return'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the activity; any access after
    // unbind finds null.
    target.titleBar = null;
    target.tvCarLocation = null;
    target.tvFeedbackTime = null;
    target.tvNote = null;
    target.ivImg = null;
    target.ivHandle = null;
    target.tvHanderResult = null;
    target.tvOrderNumber = null;
    target.tvReturnMoney = null;
    target.llFixMethod = null;
    target.view_line = null;
    target.tvInstructions = null;
    target.tv_now_money = null;
    target.tv_yuan_money = null;
    target.llKefuInstructions = null;
    target.rl_fix_return = null;
  }
}
