/*
 * Wraps the activity_active_center layout and holds its RelativeLayout root, the recy_task
 * RecyclerView and the titleBar view. inflate builds the layout and hands it to bind. bind looks
 * up both children and, if either is absent, fails at once with that ID's resource name instead of
 * returning a partly filled binding.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityActiveCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyTask;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityActiveCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyTask, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.recyTask = recyTask;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because the inflater has no
    // parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are made for it; attaching is done below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_active_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCenterBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.recy_task;
      RecyclerView recyTask = rootView.findViewById(id);
      if (recyTask == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityActiveCenterBinding((RelativeLayout) rootView, recyTask, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
