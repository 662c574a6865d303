/*
 * Inflates the layout_header_ridecard_mall layout or wraps an existing view, and holds typed
 * references to its RelativeLayout root, an ImageView, a LinearLayout and six TextViews. Data
 * flows one way: inflate builds the view tree and hands it to bind, and bind resolves the eight
 * children by id into the private constructor. Nothing is cached between calls; each inflate or
 * bind call yields a new binding over the view it was given.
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

public final class LayoutHeaderRidecardMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private LayoutHeaderRidecardMallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHot, @NonNull LinearLayout llPrice, @NonNull TextView tvBuyNow,
      @NonNull TextView tvDesc, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.llPrice = llPrice;
    this.tvBuyNow = tvBuyNow;
    this.tvDesc = tvDesc;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderRidecardMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderRidecardMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) delegates here with a null parent and false, so in that case the root gets
    // no parent-derived layout params and is not attached.
    View root = inflater.inflate(R.layout.layout_header_ridecard_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderRidecardMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids mix naming styles (ivHot, llPrice and tvUnit beside tv_buy_now). Each must match
      // the layout's android:id exactly, or the lookup returns null and the block exits with id
      // still naming that child.
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast assumes the root view is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutHeaderRidecardMallBinding((RelativeLayout) rootView, ivHot, llPrice, tvBuyNow,
          tvDesc, tvOriginalPrice, tvPrice, tvTitle, tvUnit);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so a missing
    // tvUnit yields a message ending in id/tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
