/*
 * Binds the activity_ride_card_detail layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other layouts here. bind looks up fifteen required child views by id
 * and fills the immutable fields only when every one is found. The ids mix forms such as
 * tv_buy_now and tvAmount, exactly as they are spelled in the layout. The inflate overloads share
 * one path: inflate detached, optionally add to the parent, then bind. A missing view ends binding
 * with a NullPointerException naming its id.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityRideCardDetailBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind, so getRoot can return it to callers
     * without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBuy;

    @NonNull
    public final LinearLayout llRe;

    @NonNull
    public final LinearLayout llRenewal;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBuyNow;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemainderDays;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnSale;

    /**
     * Parameter order must match the argument order in bind's return statement. With many TextView
     * and LinearLayout parameters of the same type, a swap would still compile but put views into
     * the wrong fields.
     */
    private ActivityRideCardDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llBuy, @NonNull LinearLayout llRe,
            @NonNull LinearLayout llRenewal, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvAmount, @NonNull TextView tvBuyNow, @NonNull TextView tvDesc,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvRemainderDays, @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull TextView tvUnSale) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llBottom = llBottom;
        this.llBuy = llBuy;
        this.llRe = llRe;
        this.llRenewal = llRenewal;
        this.titleBar = titleBar;
        this.tvAmount = tvAmount;
        this.tvBuyNow = tvBuyNow;
        this.tvDesc = tvDesc;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvRemainderDays = tvRemainderDays;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUnSale = tvUnSale;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRideCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRideCardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it when asked, so the root rather than
        // the parent reaches bind. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_ride_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRideCardDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the labeled block can name
        // whichever view was absent.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            // Ids are referenced through R.id exactly as named in the layout, llBottom here and
            // iv_bg above. Renaming one in the layout changes the field this line must use.
            id = R.id.llBottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llBuy;
            LinearLayout llBuy = rootView.findViewById(id);
            if (llBuy == null) {
                break missingId;
            }

            id = R.id.llRe;
            LinearLayout llRe = rootView.findViewById(id);
            if (llRe == null) {
                break missingId;
            }

            id = R.id.llRenewal;
            LinearLayout llRenewal = rootView.findViewById(id);
            if (llRenewal == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_buy_now;
            TextView tvBuyNow = rootView.findViewById(id);
            if (tvBuyNow == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRemainderDays;
            TextView tvRemainderDays = rootView.findViewById(id);
            if (tvRemainderDays == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last of the fifteen checks; getting past it means every constructor argument is
            // non-null.
            id = R.id.tvUnSale;
            TextView tvUnSale = rootView.findViewById(id);
            if (tvUnSale == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when all fifteen
            // views were found.
            return new ActivityRideCardDetailBinding((RelativeLayout) rootView, ivBg, llBottom,
                    llBuy, llRe, llRenewal, titleBar, tvAmount, tvBuyNow, tvDesc, tvOriginalPrice,
                    tvPrice, tvRemainderDays, tvTip, tvTitle, tvUnSale);
        }
        // Runs only after a break. For example, if tv_price alone were absent, the ten lookups
        // before it pass, id is R.id.tv_price at the break, and the message names tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
