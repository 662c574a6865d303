/*
 * Connects AdvActivity's four view fields and its click handler to the views under a given root,
 * and undoes both on unbind. Three views, the ad image, the skip label and the close icon, are
 * each looked up once and used both as a typed field and as a click source. Each click source gets
 * a debouncing listener that forwards to onViewClicked. The content layout is bound as a field
 * only. unbind clears target first, so it can run only once.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;

public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  private View ivAdvView;
  private View tvSkipView;
  private View ivCloseView;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvActivity_ViewBinding(final AdvActivity target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and then cast, so one missing id fails with a message that names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onViewClicked'");
    target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    ivAdvView = view;
    // Rapid repeat clicks are dropped here before they reach onViewClicked, in addition to the
    // throttle inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content layout is bound as a field only and gets no click listener.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    AdvActivity target = this.target;
    // A second unbind fails here, because target is cleared before any view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdv = null;
    target.tvSkip = null;
    target.llContent = null;
    target.ivClose = null;

    // Each listener is removed before its view reference is dropped, so none of these views can
    // call back into the old activity.
    ivAdvView.setOnClickListener(null);
    ivAdvView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
