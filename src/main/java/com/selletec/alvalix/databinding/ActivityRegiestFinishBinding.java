/*
 * Binds the activity_regiest_finish layout and exposes its two required children, titleBar and
 * tv_back, under a LinearLayout root. Both inflate overloads create the tree and pass it to bind,
 * which either returns a complete binding or throws.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityRegiestFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBack;

  private ActivityRegiestFinishBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegiestFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegiestFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps bind working on the layout root rather than the parent;
    // attaching, when requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_regiest_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegiestFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // titleBar is checked first, so if both views are absent the message names titleBar, and
    // tv_back is never searched.
    missingId: {
      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityRegiestFinishBinding((LinearLayout) rootView, titleBar, tvBack);
    }
    // The resource name gives the failing ID in readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
