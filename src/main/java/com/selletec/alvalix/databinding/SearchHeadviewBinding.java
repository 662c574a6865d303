/*
 * Inflates the search_headview layout or wraps an existing view, and holds typed references to its
 * LinearLayout root and one RecyclerView child. The RecyclerView is exposed as found; no adapter
 * or layout manager is set here.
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

public final class SearchHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyHead;

  private SearchHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyHead) {
    this.rootView = rootView;
    this.recyHead = recyHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeadviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recy_head;
      // findViewById searches the root and all its descendants and returns the first match, so
      // recy_head may sit at any depth. A null result skips the constructor and falls through to
      // the exception.
      RecyclerView recyHead = rootView.findViewById(id);
      if (recyHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchHeadviewBinding((LinearLayout) rootView, recyHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
