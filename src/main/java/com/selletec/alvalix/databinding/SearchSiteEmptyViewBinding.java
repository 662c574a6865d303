/*
 * Holds the root LinearLayout of search_site_empty_view, which has no ID-bound children. Both
 * inflate overloads funnel into bind, which only validates and casts the root.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class SearchSiteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchSiteEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSiteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view is inflated without layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSiteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_site_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSiteEmptyViewBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchSiteEmptyViewBinding((LinearLayout) rootView);
  }
}
