/*
 * Connects ReportFaultActivity's fields to its views by id and sends clicks on the camera, scan
 * and submit views to onViewClicked. Each lookup fails with an exception when a view is missing or
 * has the wrong type, so binding only works once the layout is in place. unbind undoes every link,
 * and a second call throws.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class ReportFaultActivity_ViewBinding implements Unbinder {
  private ReportFaultActivity target;

  private View ivCarameView;

  private View ivScanView;

  private View tvSubmitView;

  @UiThread
  public ReportFaultActivity_ViewBinding(ReportFaultActivity target) {
    // With only the activity given, views are looked up under the window's decor view, which
    // covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFaultActivity_ViewBinding(final ReportFaultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtNumber'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // iv_carame is both a field and a click target, so it is found once and then cast; the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_carame, "field 'ivCarame' and method 'onViewClicked'");
    target.ivCarame = Utils.castView(view, R.id.iv_carame, "field 'ivCarame'", ImageView.class);
    // Kept so that unbind can detach the listener.
    ivCarameView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before the throttle
    // inside onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyCb = Utils.findRequiredViewAsType(source, R.id.recy_cb, "field 'recyCb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    ReportFaultActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtNumber = null;
    target.edtContent = null;
    target.tvNumber = null;
    target.ivCarame = null;
    target.recyCb = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    ivCarameView.setOnClickListener(null);
    ivCarameView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
