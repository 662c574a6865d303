/*
 * Binds OpenBlueToothActivity's titleBar to the layout and clears it on unbind. With no explicit
 * root, the lookup runs under the window's decor view, and it throws if the id is missing or the
 * view is not a CustomTitleBar.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class OpenBlueToothActivity_ViewBinding implements Unbinder {
  private OpenBlueToothActivity target;

  @UiThread
  public OpenBlueToothActivity_ViewBinding(OpenBlueToothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBlueToothActivity_ViewBinding(OpenBlueToothActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBlueToothActivity target = this.target;
    // unbind may run once only: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
