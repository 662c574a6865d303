/*
 * Connects SpotDetailActivity's view fields and click handler to the views in its window. Each id
 * is looked up as a required view and cast to the field's type before it is assigned, and the
 * navigation row is also given a debouncing click listener that calls onViewClicked. unbind undoes
 * this: it clears each field and detaches the listener, and only one unbind is allowed per
 * binding.
 */
package com.selletec.alvalix.module.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public class SpotDetailActivity_ViewBinding implements Unbinder {
    private SpotDetailActivity target;

    private View rlNavationView;

    @UiThread
    public SpotDetailActivity_ViewBinding(SpotDetailActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpotDetailActivity_ViewBinding(final SpotDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The navigation row is both a field and a click source, so it is found once and then cast
        // separately.
        view = Utils.findRequiredView(source, R.id.rl_navation, "field 'rlNavation' and method 'onViewClicked'");
        target.rlNavation = Utils.castView(view, R.id.rl_navation, "field 'rlNavation'", RelativeLayout.class);
        // Kept so that unbind can detach the click listener.
        rlNavationView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpotDetailActivity target = this.target;
        // A second unbind throws instead of failing on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, which makes any later unbind take the exception path.
        this.target = null;

        target.titleBar = null;
        target.viewpager = null;
        target.tvSpotName = null;
        target.tvContent = null;
        target.tvLocation = null;
        target.rlNavation = null;
        target.tv_position = null;

        rlNavationView.setOnClickListener(null);
        rlNavationView = null;
    }
}
