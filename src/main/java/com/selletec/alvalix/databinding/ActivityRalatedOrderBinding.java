/*
 * Wraps the activity_ralated_order layout, whose root is a LinearLayout, and exposes its two
 * required children, recy_order and titleBar, as fields. The inflate overloads create the tree and
 * delegate to bind, which throws instead of returning a partly filled binding.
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
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityRalatedOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyOrder;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityRalatedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyOrder, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.recyOrder = recyOrder;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRalatedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRalatedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root rather than the parent;
    // parent only contributes layout parameters, and adding is done by the next lines.
    View root = inflater.inflate(R.layout.activity_ralated_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRalatedOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups. If recy_order is missing, control leaves at once with id set to
    // R.id.recy_order, and titleBar is never searched.
    missingId: {
      id = R.id.recy_order;
      RecyclerView recyOrder = rootView.findViewById(id);
      if (recyOrder == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityRalatedOrderBinding((LinearLayout) rootView, recyOrder, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
