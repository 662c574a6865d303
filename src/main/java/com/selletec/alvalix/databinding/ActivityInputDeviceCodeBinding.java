/*
 * Binds the activity_input_device_code layout, which has three required children: an EditText, the
 * title bar and a TextView. Inflation and lookup both end in bind, which either returns a fully
 * populated binding or throws NullPointerException naming the first ID it could not find.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityInputDeviceCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this constructor, after confirming each view is non-null.
   */
  private ActivityInputDeviceCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout params are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as this layout's top view; the manual addView afterwards
    // attaches it when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_device_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputDeviceCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // break skips straight to the throw with id still set to the lookup that failed; e.g. a
    // missing tv_sure leaves id equal to R.id.tv_sure.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInputDeviceCodeBinding((LinearLayout) rootView, edtCode, titleBar,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
