/*
 * Binds the activity_review layout. inflate builds the tree, and bind looks up the title bar and
 * the tv_back text view, in that order, keeping them with the LinearLayout root in an immutable
 * instance. The first id whose lookup returns null is reported in a NullPointerException.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvBack;

    private ActivityReviewBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it when asked. This way the value handed
        // to bind is this layout's root, not the parent. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            // Runs only after both lookups succeeded. The cast assumes the layout's top element is
            // a LinearLayout.
            return new ActivityReviewBinding((LinearLayout) rootView, titleBar, tvBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If titleBar alone were absent, the break leaves id at R.id.titleBar, tv_back is never
        // looked up, and the message names titleBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
