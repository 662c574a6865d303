/*
 * Wraps the item_order_record_list layout: it inflates the layout or accepts an existing root,
 * then binds the status icon, amount container, three text views and a divider view into public
 * final fields. The single-argument inflate delegates with no parent. bind checks each id in turn
 * and either builds the instance from all six views or throws with the first missing id's name.
 * The views belong to the caller's tree, and this object holds only references to them.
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

public final class ItemOrderRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvOpenCarTime;

  @NonNull
  public final TextView tvRideDuration;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemOrderRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOrderStatus, @NonNull LinearLayout llAmount,
      @NonNull TextView tvCostAmount, @NonNull TextView tvOpenCarTime,
      @NonNull TextView tvRideDuration, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOrderStatus = ivOrderStatus;
    this.llAmount = llAmount;
    this.tvCostAmount = tvCostAmount;
    this.tvOpenCarTime = tvOpenCarTime;
    this.tvRideDuration = tvRideDuration;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the layout params come from parent even when
    // the view is not added to it.
    View root = inflater.inflate(R.layout.item_order_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id set to the view just searched, which is how the code after the
    // block knows what to report.
    missingId: {
      id = R.id.ivOrderStatus;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvCostAmount;
      TextView tvCostAmount = rootView.findViewById(id);
      if (tvCostAmount == null) {
        break missingId;
      }

      // These two fields use snake-case ids, tv_open_car_time and tv_ride_duration, while the
      // others use camel case; renaming an id in the layout requires changing the matching line
      // here.
      id = R.id.tv_open_car_time;
      TextView tvOpenCarTime = rootView.findViewById(id);
      if (tvOpenCarTime == null) {
        break missingId;
      }

      id = R.id.tv_ride_duration;
      TextView tvRideDuration = rootView.findViewById(id);
      if (tvRideDuration == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; the cast throws otherwise.
      return new ItemOrderRecordListBinding((RelativeLayout) rootView, ivOrderStatus, llAmount,
          tvCostAmount, tvOpenCarTime, tvRideDuration, viewLine);
    }
    // Reached only by a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
