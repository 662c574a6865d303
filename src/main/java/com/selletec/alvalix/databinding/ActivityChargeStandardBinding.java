/*
 * Holds typed references to the views of the activity_charge_standard layout: a LinearLayout root,
 * a CustomTitleBar and six TextViews. Callers get an instance either through inflate, which builds
 * the layout and hands its root to bind, or by calling bind on a hierarchy that is already
 * inflated. bind resolves every view once, so later code reads the public final fields without
 * repeating lookups. If any view is absent, no instance is returned.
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

public final class ActivityChargeStandardBinding implements ViewBinding {
    /**
     * The root of the layout. bind casts the given root to LinearLayout, so a root of a different
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvMoveCost;

    @NonNull
    public final TextView tvMoveWarnCost;

    @NonNull
    public final TextView tvNoParkCost;

    @NonNull
    public final TextView tvStartPrice;

    @NonNull
    public final TextView tvTextTime;

    @NonNull
    public final TextView tvTimeCharge;

    /**
     * This constructor is private, so bind is the only place an instance is created, and bind
     * passes it only views it has already checked for null.
     */
    private ActivityChargeStandardBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvMoveCost, @NonNull TextView tvMoveWarnCost, @NonNull TextView tvNoParkCost,
            @NonNull TextView tvStartPrice, @NonNull TextView tvTextTime, @NonNull TextView tvTimeCharge) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvMoveCost = tvMoveCost;
        this.tvMoveWarnCost = tvMoveWarnCost;
        this.tvNoParkCost = tvNoParkCost;
        this.tvStartPrice = tvStartPrice;
        this.tvTextTime = tvTextTime;
        this.tvTimeCharge = tvTimeCharge;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeStandardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container. The caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root and not
        // parent. The parent is used only to build the root's layout params. Attaching is done
        // separately below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_charge_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeStandardBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each step sets id before its lookup, so when a null result breaks out of the block, id
        // still holds that view's ID. If tvMoveCost and tvTextTime are both absent, only
        // tvMoveCost is reported, because it is checked first.
        missingId: {
            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvMoveCost;
            TextView tvMoveCost = rootView.findViewById(id);
            if (tvMoveCost == null) {
                break missingId;
            }

            id = R.id.tvMoveWarnCost;
            TextView tvMoveWarnCost = rootView.findViewById(id);
            if (tvMoveWarnCost == null) {
                break missingId;
            }

            id = R.id.tvNoParkCost;
            TextView tvNoParkCost = rootView.findViewById(id);
            if (tvNoParkCost == null) {
                break missingId;
            }

            id = R.id.tvStartPrice;
            TextView tvStartPrice = rootView.findViewById(id);
            if (tvStartPrice == null) {
                break missingId;
            }

            id = R.id.tvTextTime;
            TextView tvTextTime = rootView.findViewById(id);
            if (tvTextTime == null) {
                break missingId;
            }

            id = R.id.tvTimeCharge;
            TextView tvTimeCharge = rootView.findViewById(id);
            if (tvTimeCharge == null) {
                break missingId;
            }

            return new ActivityChargeStandardBinding((LinearLayout) rootView, titleBar, tvMoveCost,
                    tvMoveWarnCost, tvNoParkCost, tvStartPrice, tvTextTime, tvTimeCharge);
        }
        // getResourceName turns the numeric ID into package:type/entry form, ending in
        // id/tvMoveCost for example. The message then names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
