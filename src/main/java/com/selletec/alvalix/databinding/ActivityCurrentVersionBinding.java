/*
 * Binds the activity_current_version layout: a LinearLayout root with two RelativeLayout rows, a
 * CustomTitleBar and a TextView for the version name. inflate creates the hierarchy and hands its
 * root to bind. bind resolves the four views once and stores them in public final fields. A
 * missing view stops bind with a NullPointerException that names the resource, so no partly filled
 * binding is ever returned.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityCurrentVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The resource IDs here are snake_case (rl_private, rl_use_agreement), while the fields are
     * camelCase. bind maps each ID to its field.
     */
    @NonNull
    public final RelativeLayout rlPrivate;

    @NonNull
    public final RelativeLayout rlUseAgreement;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Only bind calls this, after confirming that every argument is non-null.
     */
    private ActivityCurrentVersionBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPrivate,
            @NonNull RelativeLayout rlUseAgreement, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.rlPrivate = rlPrivate;
        this.rlUseAgreement = rlUseAgreement;
        this.titleBar = titleBar;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own layout attributes are not turned into params at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_current_version, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentVersionBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The checks run in this fixed order, and the order decides which ID the exception
            // names when several views are missing. For example, rl_private is reported before
            // titleBar.
            id = R.id.rl_private;
            RelativeLayout rlPrivate = rootView.findViewById(id);
            if (rlPrivate == null) {
                break missingId;
            }

            id = R.id.rl_use_agreement;
            RelativeLayout rlUseAgreement = rootView.findViewById(id);
            if (rlUseAgreement == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            TextView tvVersionName = rootView.findViewById(id);
            if (tvVersionName == null) {
                break missingId;
            }

            return new ActivityCurrentVersionBinding((LinearLayout) rootView, rlPrivate, rlUseAgreement,
                    titleBar, tvVersionName);
        }
        // The labeled block is left only through break, so this line runs only when a lookup
        // returned null, and id holds that view's ID at that point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
