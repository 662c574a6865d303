/*
 * Holds the views of the order record layout: a RecyclerView, a SwipeRefreshLayout, a title bar
 * and three TextViews. All six lookups in bind must succeed before the private constructor runs,
 * so every public field is non-null once an instance exists. inflate always routes through bind,
 * and getRoot returns the same LinearLayout that bind was given.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recvMessage;

  /**
   * The name follows the layout ID sw_ayout as written, and bind looks it up under R.id.sw_ayout.
   */
  @NonNull
  public final SwipeRefreshLayout swAyout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvDistance;

  /**
   * The IDs behind these TextViews mix styles: tv_total_amount and tv_total_coupons sit beside
   * tvDistance. Any change to the lookups must keep each exact spelling.
   */
  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCoupons;

  private ActivityOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recvMessage, @NonNull SwipeRefreshLayout swAyout,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvDistance,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCoupons) {
    this.rootView = rootView;
    this.recvMessage = recvMessage;
    this.swAyout = swAyout;
    this.titleBar = titleBar;
    this.tvDistance = tvDistance;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCoupons = tvTotalCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means bind receives this layout's own
    // root, not the parent. Its lookups therefore search only this layout. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view stops the lookups at once and later views are not checked. Fixing one missing
    // ID may then reveal the next one on the following run.
    missingId: {
      id = R.id.recv_message;
      RecyclerView recvMessage = rootView.findViewById(id);
      if (recvMessage == null) {
        break missingId;
      }

      id = R.id.sw_ayout;
      SwipeRefreshLayout swAyout = rootView.findViewById(id);
      if (swAyout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_coupons;
      TextView tvTotalCoupons = rootView.findViewById(id);
      if (tvTotalCoupons == null) {
        break missingId;
      }

      return new ActivityOrderRecordBinding((LinearLayout) rootView, recvMessage, swAyout,
          titleBar, tvDistance, tvTotalAmount, tvTotalCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
