/*
 * Exposes the views of the item_ride_card layout: a hot-marker icon and seven text views for
 * title, description, detail, status, use region, price and original price. Both inflate overloads
 * create the tree and then call bind, which looks up the eight children in turn and builds the
 * instance only when all are found. If one is absent, bind throws NullPointerException naming the
 * first id it missed.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class ItemRideCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseRegion;

  /**
   * Private so instances are created only through bind, after every view has been confirmed
   * non-null.
   */
  private ItemRideCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHot,
      @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUseRegion) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUseRegion = tvUseRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, then attaches explicitly when requested, so
    // the layout params match the parent's type either way.
    View root = inflater.inflate(R.layout.item_ride_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // When several views are missing, the exception names only the earliest in this order,
    // starting with ivHot.
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      // This layout uses the snake-case id tv_desc for the description, while
      // ItemRideCardMallBinding binds its description to the camel-case id tvDesc.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_region;
      TextView tvUseRegion = rootView.findViewById(id);
      if (tvUseRegion == null) {
        break missingId;
      }

      // Every argument has passed a null check; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemRideCardBinding((RelativeLayout) rootView, ivHot, tvDesc, tvDetail,
          tvOriginalPrice, tvPrice, tvStatus, tvTitle, tvUseRegion);
    }
    // The resource name of id is looked up only on failure, so successful binds never call into
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
