/*
 * Connects AboutActivity's annotated view fields and its click handler to the views under a given
 * root, and undoes both on unbind. The constructor looks up each required view, failing if one is
 * missing or has the wrong type, and routes clicks on the phone and site rows through debouncing
 * listeners into onViewClicked. The two row views are kept in fields only so that unbind can clear
 * their listeners later. unbind can run once per binding.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llPhoneView;
  private View llSiteView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvGongzonghao = Utils.findRequiredViewAsType(source, R.id.tv_gongzonghao, "field 'tvGongzonghao'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    // The debouncing listener drops a click that follows another too closely, so onViewClicked is
    // not hit twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_site, "method 'onViewClicked'");
    llSiteView = view;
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
    AboutActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.tvSite = null;
    target.tvGongzonghao = null;
    target.tvEmail = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the old activity.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSiteView.setOnClickListener(null);
    llSiteView = null;
  }
}
