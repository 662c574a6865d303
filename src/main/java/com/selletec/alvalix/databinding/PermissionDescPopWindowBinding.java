/*
 * Binds the permission_desc_pop_window layout, whose RelativeLayout root is kept both as rootView
 * and as the public parent field, and which requires two children found by ID: pop_layout and
 * tvDesc. The inflate overloads create the tree and delegate to bind, which throws a
 * NullPointerException naming the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class PermissionDescPopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvDesc;

  private PermissionDescPopWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull LinearLayout popLayout, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only supplies layout params until
    // the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.permission_desc_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescPopWindowBinding bind(@NonNull View rootView) {
    RelativeLayout parent = (RelativeLayout) rootView;

    int id;
    // id is updated before each lookup, so if pop_layout is found but tvDesc is not, the break
    // leaves id equal to R.id.tvDesc and the message names it.
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      return new PermissionDescPopWindowBinding((RelativeLayout) rootView, parent, popLayout,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
