/*
 * Inflates or wraps the item_my_ride_card layout and keeps direct references to its icon, label
 * container, two label texts and title text. Both inflate overloads end in bind, which looks up
 * each child once and throws with the missing id's resource name, so any instance it returns holds
 * all five views. Callers then read the public final fields instead of repeating lookups on the
 * tree.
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

public final class ItemMyRideCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivICon;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvTitle;

  private ItemMyRideCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivICon,
      @NonNull LinearLayout llLabel, @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivICon = ivICon;
    this.llLabel = llLabel;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, and the view is added by hand below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_ride_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRideCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if several views are missing, only the first one checked is
    // named in the exception.
    missingId: {
      id = R.id.ivICon;
      ImageView ivICon = rootView.findViewById(id);
      if (ivICon == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyRideCardBinding((RelativeLayout) rootView, ivICon, llLabel, tvLabelOne,
          tvLabelTwo, tvTitle);
    }
    // Turns the numeric id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
