/*
 * Binds the activity_end_ride layout. Its root is a RelativeLayout holding a banner, a map, a
 * RecyclerView, a NestedScrollView, a CustomTitleBar, seven LinearLayout sections, six
 * RelativeLayout rows, twenty TextViews and three plain Views. inflate builds the hierarchy and
 * passes its root to bind. bind looks up all 41 views one after another and stores them in public
 * final fields. The first view found missing aborts bind with a NullPointerException naming its
 * resource, so callers receive either a fully bound instance or nothing. The class stores the
 * views but configures none of them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.MapView;
import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityEndRideBinding implements ViewBinding {
    /**
     * The root is typed as RelativeLayout, and bind casts the given root to this type without
     * checking it first.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view from the BGABanner library. This class only looks it up and sets nothing on it.
     */
    @NonNull
    public final BGABanner banner;

    /**
     * The seven LinearLayout fields from llBottom through llReportFault are found by ID like every
     * other view. Their field names are camelCase even where the ID is snake_case, as with
     * ll_bottom for llBottom.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llComplaint;

    @NonNull
    public final LinearLayout llCost;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llFinishTask;

    @NonNull
    public final LinearLayout llFold;

    @NonNull
    public final LinearLayout llReportFault;

    /**
     * The AMap MapView is only stored here. Nothing in this class forwards activity lifecycle
     * events to it.
     */
    @NonNull
    public final MapView map;

    /**
     * Stored without an adapter or layout manager, since this class sets neither.
     */
    @NonNull
    public final RecyclerView recyTask;

    /**
     * Six RelativeLayout rows, rlCouponsDeduction through rlTimeFee. bind checks them, in this
     * order, before scrollView, titleBar and every TextView.
     */
    @NonNull
    public final RelativeLayout rlCouponsDeduction;

    @NonNull
    public final RelativeLayout rlFreeDeduction;

    @NonNull
    public final RelativeLayout rlMemberDeduction;

    @NonNull
    public final RelativeLayout rlRideCardDeduction;

    @NonNull
    public final RelativeLayout rlScheduleFree;

    @NonNull
    public final RelativeLayout rlTimeFee;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The twenty TextView fields are declared in the same order in which bind looks them up, from
     * tv_account_rules to tv_time_fee.
     */
    @NonNull
    public final TextView tvAccountRules;

    @NonNull
    public final TextView tvBackMap;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvCloseCarTime;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvCouponText;

    @NonNull
    public final TextView tvCouponsFee;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvFreeDeduction;

    @NonNull
    public final TextView tvMemberDeduction;

    @NonNull
    public final TextView tvOpenCarTime;

    @NonNull
    public final TextView tvOrderSn;

    @NonNull
    public final TextView tvPayText;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvRideCarDeduction;

    @NonNull
    public final TextView tvRideDetailText;

    @NonNull
    public final TextView tvSchFee;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeFee;

    /**
     * These three fields are typed as plain View. Assigning findViewById's generic result to them
     * needs no narrowing cast, so a view of any class under these IDs is accepted.
     */
    @NonNull
    public final View viewDashLine;

    @NonNull
    public final View viewDashLine1;

    @NonNull
    public final View viewDashLine2;

    /**
     * Takes the root plus all 41 views in field-declaration order. When a view is added, its
     * field, parameter, assignment and bind argument must be added at matching positions.
     * Arguments of the same type, such as the TextViews, can be swapped without any compile error.
     */
    private ActivityEndRideBinding(@NonNull RelativeLayout rootView, @NonNull BGABanner banner,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llComplaint, @NonNull LinearLayout llCost,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llFinishTask, @NonNull LinearLayout llFold,
            @NonNull LinearLayout llReportFault, @NonNull MapView map, @NonNull RecyclerView recyTask,
            @NonNull RelativeLayout rlCouponsDeduction, @NonNull RelativeLayout rlFreeDeduction,
            @NonNull RelativeLayout rlMemberDeduction, @NonNull RelativeLayout rlRideCardDeduction,
            @NonNull RelativeLayout rlScheduleFree, @NonNull RelativeLayout rlTimeFee,
            @NonNull NestedScrollView scrollView, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvAccountRules, @NonNull TextView tvBackMap, @NonNull TextView tvCarNumber,
            @NonNull TextView tvCloseCarTime, @NonNull TextView tvCost, @NonNull TextView tvCouponText,
            @NonNull TextView tvCouponsFee, @NonNull TextView tvDetail, @NonNull TextView tvDistance,
            @NonNull TextView tvFreeDeduction, @NonNull TextView tvMemberDeduction,
            @NonNull TextView tvOpenCarTime, @NonNull TextView tvOrderSn, @NonNull TextView tvPayText,
            @NonNull TextView tvPayTime, @NonNull TextView tvRideCarDeduction,
            @NonNull TextView tvRideDetailText, @NonNull TextView tvSchFee, @NonNull TextView tvTime,
            @NonNull TextView tvTimeFee, @NonNull View viewDashLine, @NonNull View viewDashLine1,
            @NonNull View viewDashLine2) {
        // Only assigns the fields. No view is configured or read during construction.
        this.rootView = rootView;
        this.banner = banner;
        this.llBottom = llBottom;
        this.llComplaint = llComplaint;
        this.llCost = llCost;
        this.llDetail = llDetail;
        this.llFinishTask = llFinishTask;
        this.llFold = llFold;
        this.llReportFault = llReportFault;
        this.map = map;
        this.recyTask = recyTask;
        this.rlCouponsDeduction = rlCouponsDeduction;
        this.rlFreeDeduction = rlFreeDeduction;
        this.rlMemberDeduction = rlMemberDeduction;
        this.rlRideCardDeduction = rlRideCardDeduction;
        this.rlScheduleFree = rlScheduleFree;
        this.rlTimeFee = rlTimeFee;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvAccountRules = tvAccountRules;
        this.tvBackMap = tvBackMap;
        this.tvCarNumber = tvCarNumber;
        this.tvCloseCarTime = tvCloseCarTime;
        this.tvCost = tvCost;
        this.tvCouponText = tvCouponText;
        this.tvCouponsFee = tvCouponsFee;
        this.tvDetail = tvDetail;
        this.tvDistance = tvDistance;
        this.tvFreeDeduction = tvFreeDeduction;
        this.tvMemberDeduction = tvMemberDeduction;
        this.tvOpenCarTime = tvOpenCarTime;
        this.tvOrderSn = tvOrderSn;
        this.tvPayText = tvPayText;
        this.tvPayTime = tvPayTime;
        this.tvRideCarDeduction = tvRideCarDeduction;
        this.tvRideDetailText = tvRideDetailText;
        this.tvSchFee = tvSchFee;
        this.tvTime = tvTime;
        this.tvTimeFee = tvTimeFee;
        this.viewDashLine = viewDashLine;
        this.viewDashLine1 = viewDashLine1;
        this.viewDashLine2 = viewDashLine2;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root rather than parent. bind
        // needs that root to cast to RelativeLayout, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_end_ride, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEndRideBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup assigns id first and breaks out on null, so after the block id names the
        // first of the 41 views not found. With ll_cost and tv_time both absent, the message names
        // ll_cost, because ll_cost is checked earlier.
        missingId: {
            id = R.id.banner;
            // findViewById searches rootView and all its descendants and returns the first match.
            // An ID reused in two places binds whichever view that search reaches first.
            BGABanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_complaint;
            LinearLayout llComplaint = rootView.findViewById(id);
            if (llComplaint == null) {
                break missingId;
            }

            id = R.id.ll_cost;
            LinearLayout llCost = rootView.findViewById(id);
            if (llCost == null) {
                break missingId;
            }

            // The IDs mix camelCase (llDetail, llFinishTask, llFold) and snake_case (ll_cost,
            // ll_report_fault). Each lookup uses the R.id name exactly as it is declared.
            id = R.id.llDetail;
            LinearLayout llDetail = rootView.findViewById(id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.llFinishTask;
            LinearLayout llFinishTask = rootView.findViewById(id);
            if (llFinishTask == null) {
                break missingId;
            }

            id = R.id.llFold;
            LinearLayout llFold = rootView.findViewById(id);
            if (llFold == null) {
                break missingId;
            }

            id = R.id.ll_report_fault;
            LinearLayout llReportFault = rootView.findViewById(id);
            if (llReportFault == null) {
                break missingId;
            }

            id = R.id.map;
            // The assignment casts the generic result to MapView. A view of another class under
            // this ID throws ClassCastException here instead of taking the missing-ID path.
            MapView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.recyTask;
            // The same cast-on-assignment applies to RecyclerView. Only a null result breaks out
            // of the block.
            RecyclerView recyTask = rootView.findViewById(id);
            if (recyTask == null) {
                break missingId;
            }

            id = R.id.rl_coupons_deduction;
            RelativeLayout rlCouponsDeduction = rootView.findViewById(id);
            if (rlCouponsDeduction == null) {
                break missingId;
            }

            id = R.id.rl_free_deduction;
            RelativeLayout rlFreeDeduction = rootView.findViewById(id);
            if (rlFreeDeduction == null) {
                break missingId;
            }

            id = R.id.rl_member_deduction;
            RelativeLayout rlMemberDeduction = rootView.findViewById(id);
            if (rlMemberDeduction == null) {
                break missingId;
            }

            id = R.id.rl_ride_card_deduction;
            RelativeLayout rlRideCardDeduction = rootView.findViewById(id);
            if (rlRideCardDeduction == null) {
                break missingId;
            }

            id = R.id.rl_schedule_free;
            RelativeLayout rlScheduleFree = rootView.findViewById(id);
            if (rlScheduleFree == null) {
                break missingId;
            }

            id = R.id.rl_time_fee;
            RelativeLayout rlTimeFee = rootView.findViewById(id);
            if (rlTimeFee == null) {
                break missingId;
            }

            // scrollView and titleBar are checked between the RelativeLayout rows and the
            // TextViews, and that position also decides which ID is reported first.
            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_account_rules;
            TextView tvAccountRules = rootView.findViewById(id);
            if (tvAccountRules == null) {
                break missingId;
            }

            id = R.id.tv_back_map;
            TextView tvBackMap = rootView.findViewById(id);
            if (tvBackMap == null) {
                break missingId;
            }

            id = R.id.tv_car_number;
            TextView tvCarNumber = rootView.findViewById(id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_close_car_time;
            TextView tvCloseCarTime = rootView.findViewById(id);
            if (tvCloseCarTime == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = rootView.findViewById(id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tv_coupon_text;
            TextView tvCouponText = rootView.findViewById(id);
            if (tvCouponText == null) {
                break missingId;
            }

            id = R.id.tv_coupons_fee;
            TextView tvCouponsFee = rootView.findViewById(id);
            if (tvCouponsFee == null) {
                break missingId;
            }

            // tvDetail is a camelCase ID among snake_case TextView IDs. Renaming it in the layout
            // changes the R.id name that this line must use.
            id = R.id.tvDetail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_free_deduction;
            TextView tvFreeDeduction = rootView.findViewById(id);
            if (tvFreeDeduction == null) {
                break missingId;
            }

            id = R.id.tv_member_deduction;
            TextView tvMemberDeduction = rootView.findViewById(id);
            if (tvMemberDeduction == null) {
                break missingId;
            }

            id = R.id.tv_open_car_time;
            TextView tvOpenCarTime = rootView.findViewById(id);
            if (tvOpenCarTime == null) {
                break missingId;
            }

            id = R.id.tv_order_sn;
            TextView tvOrderSn = rootView.findViewById(id);
            if (tvOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_pay_text;
            TextView tvPayText = rootView.findViewById(id);
            if (tvPayText == null) {
                break missingId;
            }

            // tvPayTime also uses a camelCase ID, unlike its neighbours tv_pay_text and
            // tv_ride_car_deduction.
            id = R.id.tvPayTime;
            TextView tvPayTime = rootView.findViewById(id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_ride_car_deduction;
            TextView tvRideCarDeduction = rootView.findViewById(id);
            if (tvRideCarDeduction == null) {
                break missingId;
            }

            id = R.id.tv_ride_detail_text;
            TextView tvRideDetailText = rootView.findViewById(id);
            if (tvRideDetailText == null) {
                break missingId;
            }

            id = R.id.tv_sch_fee;
            TextView tvSchFee = rootView.findViewById(id);
            if (tvSchFee == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_fee;
            TextView tvTimeFee = rootView.findViewById(id);
            if (tvTimeFee == null) {
                break missingId;
            }

            id = R.id.view_dash_line;
            // No narrowing cast applies to the plain View fields, so in these three steps only
            // absence, not the view's class, can stop bind.
            View viewDashLine = rootView.findViewById(id);
            if (viewDashLine == null) {
                break missingId;
            }

            id = R.id.view_dash_line1;
            View viewDashLine1 = rootView.findViewById(id);
            if (viewDashLine1 == null) {
                break missingId;
            }

            id = R.id.view_dash_line2;
            View viewDashLine2 = rootView.findViewById(id);
            if (viewDashLine2 == null) {
                break missingId;
            }

            // Reached only when all 41 lookups have succeeded. The cast to RelativeLayout throws
            // ClassCastException if rootView is of another type, and the missing-ID path does not
            // handle that case.
            return new ActivityEndRideBinding((RelativeLayout) rootView, banner, llBottom, llComplaint, llCost,
                    llDetail, llFinishTask, llFold, llReportFault, map, recyTask, rlCouponsDeduction,
                    rlFreeDeduction, rlMemberDeduction, rlRideCardDeduction, rlScheduleFree, rlTimeFee,
                    scrollView, titleBar, tvAccountRules, tvBackMap, tvCarNumber, tvCloseCarTime, tvCost,
                    tvCouponText, tvCouponsFee, tvDetail, tvDistance, tvFreeDeduction, tvMemberDeduction,
                    tvOpenCarTime, tvOrderSn, tvPayText, tvPayTime, tvRideCarDeduction, tvRideDetailText,
                    tvSchFee, tvTime, tvTimeFee, viewDashLine, viewDashLine1, viewDashLine2);
        }
        // getResourceName gives the full package:type/entry name, ending in id/tv_time for
        // example, so the message identifies the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers of inflate or bind never hold a
        // binding whose fields are partly unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
