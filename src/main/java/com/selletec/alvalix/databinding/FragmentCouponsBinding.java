/*
 * Binds R.layout.fragment_coupons, a LinearLayout root that holds a RecyclerView found by
 * rcv_coupons and a SwipeRefreshLayout found by sw_ayout. Both inflate overloads end in bind,
 * which fails with a NullPointerException naming the first ID it cannot find.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCoupons;

  @NonNull
  public final SwipeRefreshLayout swAyout;

  private FragmentCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCoupons, @NonNull SwipeRefreshLayout swAyout) {
    this.rootView = rootView;
    this.rcvCoupons = rcvCoupons;
    this.swAyout = swAyout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break. If rcv_coupons is found
    // but sw_ayout is not, the message names sw_ayout.
    int id;
    missingId: {
      id = R.id.rcv_coupons;
      RecyclerView rcvCoupons = rootView.findViewById(id);
      if (rcvCoupons == null) {
        break missingId;
      }

      id = R.id.sw_ayout;
      SwipeRefreshLayout swAyout = rootView.findViewById(id);
      if (swAyout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentCouponsBinding((LinearLayout) rootView, rcvCoupons, swAyout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
