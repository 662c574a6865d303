/*
 * Binds R.layout.fragment_ride_card_mall: a LinearLayout root and ten child views, namely an
 * ImageView, a LinearLayout, a RecyclerView, a RelativeLayout and six TextViews. Both inflate
 * overloads end in bind. bind searches the root for each ID in declaration order and builds the
 * binding only when every view is found. The first missing ID is named in a NullPointerException,
 * and the later IDs are not searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class FragmentRideCardMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rcvRideCard;

  @NonNull
  public final RelativeLayout rlTopGood;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentRideCardMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rcvRideCard,
      @NonNull RelativeLayout rlTopGood, @NonNull TextView tvBuyNow, @NonNull TextView tvLabel,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.llPrice = llPrice;
    this.rcvRideCard = rcvRideCard;
    this.rlTopGood = rlTopGood;
    this.tvBuyNow = tvBuyNow;
    this.tvLabel = tvLabel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCardMallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCardMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ride_card_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCardMallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last assigned ID survives a break and identifies
    // the missing view.
    int id;
    missingId: {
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

      id = R.id.rcv_ride_card;
      RecyclerView rcvRideCard = rootView.findViewById(id);
      if (rcvRideCard == null) {
        break missingId;
      }

      id = R.id.rlTopGood;
      RelativeLayout rlTopGood = rootView.findViewById(id);
      if (rlTopGood == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // For example, if tv_original_price were absent, the seven lookups before it would succeed,
      // the block would exit here, and the message would name tv_original_price, leaving tv_price,
      // tv_title and tvUnit unchecked.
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

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentRideCardMallBinding((LinearLayout) rootView, ivHot, llPrice, rcvRideCard,
          rlTopGood, tvBuyNow, tvLabel, tvOriginalPrice, tvPrice, tvTitle, tvUnit);
    }
    // Resolves the failed ID to its resource name; the message is the fixed prefix followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
