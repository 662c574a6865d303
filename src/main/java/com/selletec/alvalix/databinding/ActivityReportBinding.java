/*
 * Wraps the activity_report layout so callers reach its eleven required child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * the root to bind. bind looks up each view by id in a fixed order and stores them, with the root,
 * in an immutable instance. A lookup that returns null stops binding and raises a
 * NullPointerException that names that id.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtCarNumber;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final RelativeLayout llFromHome;

    @NonNull
    public final LinearLayout llFromOrder;

    @NonNull
    public final RecyclerView recyFault;

    @NonNull
    public final RelativeLayout rlSelect;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded, which is
     * why each argument can be non-null.
     */
    private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCarNumber,
            @NonNull EditText edtContent, @NonNull ImageView ivCamera, @NonNull ImageView ivScan,
            @NonNull RelativeLayout llFromHome, @NonNull LinearLayout llFromOrder,
            @NonNull RecyclerView recyFault, @NonNull RelativeLayout rlSelect,
            @NonNull CustomTitleBar titleBar, @NonNull TextView tvCarNumber, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.edtCarNumber = edtCarNumber;
        this.edtContent = edtContent;
        this.ivCamera = ivCamera;
        this.ivScan = ivScan;
        this.llFromHome = llFromHome;
        this.llFromOrder = llFromOrder;
        this.recyFault = recyFault;
        this.rlSelect = rlSelect;
        this.titleBar = titleBar;
        this.tvCarNumber = tvCarNumber;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that match it. Attachment is
        // left to addView below because inflating with attachToRoot true would return the parent
        // instead of this layout's root, and bind needs the root. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block and set before each lookup. When a lookup fails
        // and breaks out, id still holds the one that was not found.
        int id;
        missingId: {
            id = R.id.edt_car_number;
            EditText edtCarNumber = rootView.findViewById(id);
            // Lookups run in this order and stop at the first null. If both edt_car_number and
            // tv_submit were absent, the break here leaves id at R.id.edt_car_number, and only
            // that name is reported.
            if (edtCarNumber == null) {
                break missingId;
            }

            id = R.id.edt_content;
            EditText edtContent = rootView.findViewById(id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = rootView.findViewById(id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ll_from_home;
            RelativeLayout llFromHome = rootView.findViewById(id);
            if (llFromHome == null) {
                break missingId;
            }

            id = R.id.ll_from_order;
            LinearLayout llFromOrder = rootView.findViewById(id);
            if (llFromOrder == null) {
                break missingId;
            }

            id = R.id.recy_fault;
            RecyclerView recyFault = rootView.findViewById(id);
            if (recyFault == null) {
                break missingId;
            }

            id = R.id.rl_select;
            RelativeLayout rlSelect = rootView.findViewById(id);
            if (rlSelect == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_car_number;
            TextView tvCarNumber = rootView.findViewById(id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. If the root is not a LinearLayout,
            // the cast throws ClassCastException rather than the NullPointerException below.
            return new ActivityReportBinding((LinearLayout) rootView, edtCarNumber, edtContent,
                    ivCamera, ivScan, llFromHome, llFromOrder, recyFault, rlSelect, titleBar,
                    tvCarNumber, tvSubmit);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by the name used in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
