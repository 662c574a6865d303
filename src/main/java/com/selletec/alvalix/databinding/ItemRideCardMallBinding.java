/*
 * Holds the eleven views of one item_ride_card_mall entry: a discount frame, hot icon, price
 * container and eight text views. inflate creates the tree from the layout and always finishes in
 * bind, which resolves the ten child ids in a fixed order and returns an instance only when every
 * lookup is non-null. A missing child stops the lookups and raises NullPointerException with that
 * child's resource name, so a changed id in the layout shows up at the first bind instead of later
 * as a null field.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class ItemRideCardMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a FrameLayout, so the layout must declare flDiscount as a FrameLayout or a subclass
   * of it.
   */
  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemRideCardMallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDiscount, @NonNull ImageView ivHot, @NonNull LinearLayout llPrice,
      @NonNull TextView tvDesc, @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flDiscount = flDiscount;
    this.ivHot = ivHot;
    this.llPrice = llPrice;
    this.tvDesc = tvDesc;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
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
  public static ItemRideCardMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRideCardMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that parent accepts, while
    // attaching stays under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.item_ride_card_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideCardMallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ten lookups run here in field order; the first null breaks out and skips the rest.
    missingId: {
      id = R.id.flDiscount;
      FrameLayout flDiscount = rootView.findViewById(id);
      if (flDiscount == null) {
        break missingId;
      }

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

      // The description is bound to the camel-case id tvDesc here, not to tv_desc as in
      // ItemRideCardBinding, so the two layouts cannot share a description id.
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      TextView tvLabelOne = rootView.findViewById(id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = rootView.findViewById(id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      // The price, original price and title lines use snake-case ids, while tvUnit below uses
      // camel case; both spellings must match the layout.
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

      // Builds the instance only when all ten children were found; the root cast still requires a
      // RelativeLayout.
      return new ItemRideCardMallBinding((RelativeLayout) rootView, flDiscount, ivHot, llPrice,
          tvDesc, tvLabelOne, tvLabelTwo, tvOriginalPrice, tvPrice, tvTitle, tvUnit);
    }
    // Uses the id left by the last lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
