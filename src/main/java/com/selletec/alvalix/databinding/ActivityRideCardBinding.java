/*
 * Binds the activity_ride_card layout, exposing its top image, TabLayout, title bar and ViewPager2
 * as final fields. Either inflate overload produces the root and passes it to bind. bind checks
 * the four ids in order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRideCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityRideCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgTop,
            @NonNull TabLayout tabLayout, @NonNull CustomTitleBar titleBar,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ivBgTop = ivBgTop;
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
    public static ActivityRideCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and gets no layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRideCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching with addView keeps the returned view the layout root,
        // which is what bind must search from.
        View root = inflater.inflate(R.layout.activity_ride_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRideCardBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so on a break id names the view that failed. For
        // example, with viewpager absent but the other three present, the first three steps pass
        // and the message names viewpager.
        int id;
        missingId: {
            id = R.id.ivBgTop;
            ImageView ivBgTop = rootView.findViewById(id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = R.id.tabLayout;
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

            return new ActivityRideCardBinding((LinearLayout) rootView, ivBgTop, tabLayout,
                    titleBar, viewpager);
        }
        // Runs only after a break. The resolved resource name, not the raw integer, goes into the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
