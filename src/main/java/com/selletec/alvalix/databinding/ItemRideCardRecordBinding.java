/*
 * Binds the item_ride_card_record layout to the same field set as ItemMyRideCardBinding: an icon,
 * a label container, two label texts and a title. The layout file and class type differ, so a
 * holder built for one cannot take the other binding. inflate creates the view tree and then calls
 * bind, which resolves the five ids in order and throws on the first one that is absent.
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

public final class ItemRideCardRecordBinding implements ViewBinding {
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

  private ItemRideCardRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivICon,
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
  public static ItemRideCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRideCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when requested, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_ride_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideCardRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is updated before each lookup, so it always holds the view being searched when a
    // break happens.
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

      // The root must be a RelativeLayout, or the cast throws before the instance is created.
      return new ItemRideCardRecordBinding((RelativeLayout) rootView, ivICon, llLabel, tvLabelOne,
          tvLabelTwo, tvTitle);
    }
    // Reports the missing view by resource name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
