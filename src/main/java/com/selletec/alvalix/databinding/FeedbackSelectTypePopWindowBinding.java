/*
 * Binds R.layout.feedback_select_type_pop_window: a RelativeLayout root, exposed both through
 * getRoot and through the public field parent, plus four child views found by ID. Both inflate
 * overloads hand the inflated root to bind. bind casts the root first, then looks up pop_layout,
 * recyclerView, tv_cancle and tv_sure in that order, and stops at the first one that is missing.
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

public final class FeedbackSelectTypePopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  private FeedbackSelectTypePopWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.recyclerView = recyclerView;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSelectTypePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSelectTypePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_select_type_pop_window, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSelectTypePopWindowBinding bind(@NonNull View rootView) {
    // The root view itself is bound as "parent".
    RelativeLayout parent = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when child IDs are also missing.
    int id;
    // id is updated before each findViewById, so after a break it names the lookup that failed.
    // For example, with tv_cancle absent, the message names R.id.tv_cancle.
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The second cast repeats the first, so parent and getRoot() return the same RelativeLayout.
      return new FeedbackSelectTypePopWindowBinding((RelativeLayout) rootView, parent, popLayout,
          recyclerView, tvCancle, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
