/*
 * Binds R.layout.fragment_my_ride_card: a LinearLayout root plus a RecyclerView, a RelativeLayout
 * and three TextViews, each found by ID. Both inflate overloads inflate the layout and call bind.
 * bind checks rcv_ride_card, rlUsingRideCard, tvDays, tvDesc and tvTitle in order and builds the
 * binding only if all five are present.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class FragmentMyRideCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvRideCard;

  @NonNull
  public final RelativeLayout rlUsingRideCard;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentMyRideCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRideCard, @NonNull RelativeLayout rlUsingRideCard,
      @NonNull TextView tvDays, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvRideCard = rcvRideCard;
    this.rlUsingRideCard = rlUsingRideCard;
    this.tvDays = tvDays;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_my_ride_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRideCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the exception can name it.
    int id;
    missingId: {
      id = R.id.rcv_ride_card;
      RecyclerView rcvRideCard = rootView.findViewById(id);
      if (rcvRideCard == null) {
        break missingId;
      }

      id = R.id.rlUsingRideCard;
      RelativeLayout rlUsingRideCard = rootView.findViewById(id);
      if (rlUsingRideCard == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if tvDays is absent, the block exits with id
      // equal to R.id.tvDays, and tvDesc and tvTitle are never searched.
      id = R.id.tvDays;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentMyRideCardBinding((LinearLayout) rootView, rcvRideCard, rlUsingRideCard,
          tvDays, tvDesc, tvTitle);
    }
    // Converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
