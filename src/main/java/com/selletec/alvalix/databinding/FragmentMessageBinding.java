/*
 * Binds R.layout.fragment_message, a LinearLayout root with a RecyclerView under recy_message and
 * a SwipeRefreshLayout under sw_ayout. inflate feeds the inflated root into bind, which checks
 * both IDs in that order and throws on the first one that is absent.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyMessage;

  @NonNull
  public final SwipeRefreshLayout swAyout;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyMessage, @NonNull SwipeRefreshLayout swAyout) {
    this.rootView = rootView;
    this.recyMessage = recyMessage;
    this.swAyout = swAyout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recy_message is checked first, so when both IDs are missing, the exception names
      // recy_message.
      id = R.id.recy_message;
      RecyclerView recyMessage = rootView.findViewById(id);
      if (recyMessage == null) {
        break missingId;
      }

      id = R.id.sw_ayout;
      SwipeRefreshLayout swAyout = rootView.findViewById(id);
      if (swAyout == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentMessageBinding((LinearLayout) rootView, recyMessage, swAyout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
