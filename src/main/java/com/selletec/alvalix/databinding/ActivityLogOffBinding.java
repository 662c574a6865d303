/*
 * Binds the activity_log_off layout, a LinearLayout root with four required children: a
 * LinearLayout, the title bar and two TextViews. inflate builds the tree and delegates to bind,
 * which finds each child by ID and builds the binding, or throws for the first one absent.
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

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvLogoffAgreement;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityLogOffBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOff,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvLogoffAgreement,
      @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.llOff = llOff;
    this.titleBar = titleBar;
    this.tvLogoffAgreement = tvLogoffAgreement;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is this layout's own top view; the optional addView then attaches
    // it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Order checked: ll_off, titleBar, tv_logoff_agreement, tv_phone_text. The IDs are snake_case
    // except titleBar, and each maps to a camelCase field.
    missingId: {
      id = R.id.ll_off;
      LinearLayout llOff = rootView.findViewById(id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logoff_agreement;
      TextView tvLogoffAgreement = rootView.findViewById(id);
      if (tvLogoffAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a tree with a different root type fails here.
      return new ActivityLogOffBinding((LinearLayout) rootView, llOff, titleBar, tvLogoffAgreement,
          tvPhoneText);
    }
    // Converts the failing integer ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
