/*
 * Binds the phone screen's title bar, number text and change-number button to the activity's
 * fields, and routes taps on the button through a debouncing listener to onViewClicked(). The
 * button is also kept in a private field so unbind() can remove its listener after nulling the
 * activity's fields. unbind() may run only once.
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

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View tvChangePhone;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Throws IllegalStateException if the layout lacks this id, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onViewClicked'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhone = null;
    target.tvChangePhone = null;

    tvChangePhone.setOnClickListener(null);
    tvChangePhone = null;
  }
}
