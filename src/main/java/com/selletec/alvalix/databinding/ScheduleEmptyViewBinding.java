/*
 * Wraps the root LinearLayout of the schedule_empty_view layout, which has no bound children.
 * inflate creates the tree and optionally attaches it, and bind checks the root for null before
 * casting it.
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

public final class ScheduleEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScheduleEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as
    // attaching directly, with parent used for layout params.
    View root = inflater.inflate(R.layout.schedule_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleEmptyViewBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming rootView when called with null; a non-null root of
    // another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScheduleEmptyViewBinding((LinearLayout) rootView);
  }
}
