/*
 * Connects SubmitInfoActivity's three view fields and routes clicks on the two photo areas and the
 * confirm button to onViewClicked. Each id is looked up as a required view, so a missing view
 * throws at bind time, and each click source gets a debouncing listener. unbind clears the fields,
 * detaches and drops the three listener views, and throws if it is called a second time.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class SubmitInfoActivity_ViewBinding implements Unbinder {
    private SubmitInfoActivity target;

    private View rlContentBackView;
    private View rlContentView;
    private View tvOkView;

    @UiThread
    public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitInfoActivity_ViewBinding(final SubmitInfoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has another type; the string
        // names the field in that error.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.ivIconBack = Utils.findRequiredViewAsType(source, R.id.iv_icon_back, "field 'ivIconBack'", ImageView.class);
        // This view is only a click source, so it is kept in a local field and not assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_content_back, "method 'onViewClicked'");
        // Kept so that unbind can detach its listener.
        rlContentBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkView = view;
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
        SubmitInfoActivity target = this.target;
        // A repeated unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.titleBar = null;
        target.ivIconBack = null;

        // Detaching the listeners stops later taps from calling into the released activity.
        rlContentBackView.setOnClickListener(null);
        rlContentBackView = null;
        rlContentView.setOnClickListener(null);
        rlContentView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
