/*
 * Binds the activity_search_site layout and exposes all twelve of its required views through final
 * fields. These include an AutoCompleteTextView search field, a TextureMapView, two RecyclerViews
 * and a title bar. inflate creates the tree under an optional parent and forwards the root to
 * bind. bind resolves the ids in the same order as the fields are declared and constructs the
 * instance only once all twelve are found; otherwise it throws a NullPointerException with the
 * first absent id's resource name. The class only looks views up; nothing here configures the map
 * or the lists.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivitySearchSiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AutoCompleteTextView, so the layout's edt_search element must be one.
     * findViewById's generic result is assigned without a check, and a type mismatch surfaces as
     * ClassCastException in bind.
     */
    @NonNull
    public final AutoCompleteTextView edtSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llNearSiteBg;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTargetSite;

    /**
     * This class forwards no lifecycle calls to the map view; bind only finds it and stores the
     * reference.
     */
    @NonNull
    public final TextureMapView mapView;

    @NonNull
    public final RecyclerView recyAddress;

    @NonNull
    public final RecyclerView recyNearSite;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNavi;

    private ActivitySearchSiteBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView edtSearch, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llNearSiteBg, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llTargetSite, @NonNull TextureMapView mapView,
            @NonNull RecyclerView recyAddress, @NonNull RecyclerView recyNearSite,
            @NonNull CustomTitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvName,
            @NonNull TextView tvNavi) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.llNearSiteBg = llNearSiteBg;
        this.llSearch = llSearch;
        this.llTargetSite = llTargetSite;
        this.mapView = mapView;
        this.recyAddress = recyAddress;
        this.recyNearSite = recyNearSite;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.tvNavi = tvNavi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root. With true,
        // the inflater would return the parent instead and bind would search from the wrong view.
        // A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchSiteBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it identifies the view that failed.
        int id;
        missingId: {
            id = R.id.edt_search;
            AutoCompleteTextView edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_near_site_bg;
            LinearLayout llNearSiteBg = rootView.findViewById(id);
            if (llNearSiteBg == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_target_site;
            LinearLayout llTargetSite = rootView.findViewById(id);
            if (llTargetSite == null) {
                break missingId;
            }

            // Like any other id, a missing mapView stops binding here, and the lookups after it,
            // from recy_address to tv_navi, are not attempted.
            id = R.id.mapView;
            TextureMapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.recy_address;
            RecyclerView recyAddress = rootView.findViewById(id);
            if (recyAddress == null) {
                break missingId;
            }

            id = R.id.recy_near_site;
            RecyclerView recyNearSite = rootView.findViewById(id);
            if (recyNearSite == null) {
                break missingId;
            }

            id = R.id.titleBar;
            CustomTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_navi;
            TextView tvNavi = rootView.findViewById(id);
            if (tvNavi == null) {
                break missingId;
            }

            // All twelve views were found. The cast still requires the layout root to be a
            // LinearLayout.
            return new ActivitySearchSiteBinding((LinearLayout) rootView, edtSearch, ivSearch,
                    llNearSiteBg, llSearch, llTargetSite, mapView, recyAddress, recyNearSite,
                    titleBar, tvCancel, tvName, tvNavi);
        }
        // For instance, with only tv_navi absent, the first eleven lookups pass, id is
        // R.id.tv_navi at the break, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
