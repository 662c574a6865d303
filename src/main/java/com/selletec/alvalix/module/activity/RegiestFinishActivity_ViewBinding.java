/*
 * Connects RegiestFinishActivity's view fields and clicks to the views under a root view. The
 * constructor finds and casts each id into the activity's fields. The two clickable views, tv_skip
 * and tv_getCoupon, get listeners that forward to onViewClicked. unbind clears the fields, then
 * detaches those listeners.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class RegiestFinishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RegiestFinishActivity target;

  /**
   * Held separately so unbind can still remove their click listeners after the activity fields are
   * set to null.
   */
  private View tvSkipView;
  private View tvGetCouponView;

  @UiThread
  public RegiestFinishActivity_ViewBinding(RegiestFinishActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegiestFinishActivity_ViewBinding(final RegiestFinishActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // Throws if tv_skip is missing, and names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // Repeated quick taps are debounced, so tv_skip finishes the screen and starts MainActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCoupon, "field 'tvGetCoupon' and method 'onViewClicked'");
    target.tvGetCoupon = Utils.castView(view, R.id.tv_getCoupon, "field 'tvGetCoupon'", TextView.class);
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFinishHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_finish_head_icon, "field 'ivFinishHeadIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegiestFinishActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtPhone = null;
    target.tvSkip = null;
    target.tvGetCoupon = null;
    target.ivFinishHeadIcon = null;

    // Detaching the listeners drops their references to the activity captured as target.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
  }
}
