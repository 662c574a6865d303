/*
 * Inflates the fragment_ride_card layout resource, or wraps a view that is already inflated, and
 * keeps typed references to its LinearLayout root and its one RecyclerView child. Both inflate
 * overloads end in bind. bind is the single place that looks the child up, and it fails at once
 * when the child is absent, so a returned binding always has non-null fields.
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

public final class FragmentRideCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvRideCard;

  private FragmentRideCardBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The view is added below only when asked, and that step
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_ride_card;
      RecyclerView rcvRideCard = rootView.findViewById(id);
      if (rcvRideCard == null) {
        break missingId;
      }

      return new FragmentRideCardBinding((LinearLayout) rootView, rcvRideCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
