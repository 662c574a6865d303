/*
 * Binds the activity_coupons layout: a LinearLayout root holding a TabLayout, a CustomTitleBar and
 * a ViewPager2. inflate builds the hierarchy and passes its root to bind, which looks up all three
 * views and stores them in public final fields. The binding itself sets no adapter and does not
 * link tabs to pages. A missing view ends bind with a NullPointerException that names the
 * resource.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCouponsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so only bind creates instances, and it does so after all three lookups have
     * succeeded.
     */
    private ActivityCouponsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull CustomTitleBar titleBar, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than
        // parent. bind needs that root for its lookups and its LinearLayout cast. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.tabLayout;
            // findViewById is generic, so the result is cast to TabLayout at this assignment. A
            // view of another class under this ID throws ClassCastException before the null check
            // is reached.
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all three views were found. The cast requires the root itself to
            // be a LinearLayout.
            return new ActivityCouponsBinding((LinearLayout) rootView, tabLayout, titleBar, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
