/*
 * Binds R.layout.fragment_ride_card_record, a LinearLayout root with a single RecyclerView found
 * by rcv_ride_card. inflate passes the inflated root to bind, which throws a NullPointerException
 * naming rcv_ride_card if that view is absent.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class FragmentRideCardRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvRideCard;

  private FragmentRideCardRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvRideCard) {
    this.rootView = rootView;
    this.rcvRideCard = rcvRideCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; the addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ride_card_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCardRecordBinding bind(@NonNull View rootView) {
    // With only one lookup, a break always leaves id equal to R.id.rcv_ride_card.
    int id;
    missingId: {
      id = R.id.rcv_ride_card;
      RecyclerView rcvRideCard = rootView.findViewById(id);
      if (rcvRideCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRideCardRecordBinding((LinearLayout) rootView, rcvRideCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
