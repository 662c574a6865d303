/*
 * Connects ReviewActivity's title bar field by id and routes clicks on the contact-service view to
 * onViewClicked. unbind clears both links, and calling it a second time throws.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View tvContactServiceView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // With only the activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or the view is not a CustomTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    // Held only so that unbind can remove its listener.
    tvContactServiceView = view;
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
    ReviewActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
  }
}
