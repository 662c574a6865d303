/*
 * Binds the dialog_age_out layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed fields. The tvSure field is looked up by the camel-case id tvSure rather than tv_sure, so
 * the id in the layout must be spelled that way.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;

public final class DialogAgeOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSure;

  private DialogAgeOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_age_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeOutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one error path serve both lookups, and id decides which name goes
    // into the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new DialogAgeOutBinding((LinearLayout) rootView, ivIcon, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
