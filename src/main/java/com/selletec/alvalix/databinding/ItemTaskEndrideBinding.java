/*
 * Binds the item_task_endride layout, giving callers a button text view and two number text views
 * under a LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * checks tvButton, tvCouponsNum and tvRideNum in that order and stops at the first one absent, so
 * no partially filled binding is ever built.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class ItemTaskEndrideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCouponsNum;

  @NonNull
  public final TextView tvRideNum;

  private ItemTaskEndrideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvButton,
      @NonNull TextView tvCouponsNum, @NonNull TextView tvRideNum) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvCouponsNum = tvCouponsNum;
    this.tvRideNum = tvRideNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskEndrideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskEndrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_endride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskEndrideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup; because id is overwritten just
    // before each search, it always identifies the view that was not found.
    missingId: {
      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvCouponsNum;
      TextView tvCouponsNum = rootView.findViewById(id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tvRideNum;
      TextView tvRideNum = rootView.findViewById(id);
      if (tvRideNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemTaskEndrideBinding((LinearLayout) rootView, tvButton, tvCouponsNum, tvRideNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
