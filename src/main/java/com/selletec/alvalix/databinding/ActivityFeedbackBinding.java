/*
 * Binds the activity_feedback layout, exposing its eleven required children as final fields: an
 * input field, an image, three RelativeLayout rows, the title bar and five TextViews. inflate
 * builds the view tree and hands it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. Lookups run in the same order as the field declarations. The binding is
 * created only after all eleven are found, so a partly filled binding is never returned.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvSelectFeedbackType;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores the references without checking them.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull ImageView ivImg, @NonNull RelativeLayout rlCurrentLocation,
      @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlSelect,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationText, @NonNull TextView tvSelectFeedbackType,
      @NonNull TextView tvSelectOrder, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivImg = ivImg;
    this.rlCurrentLocation = rlCurrentLocation;
    this.rlOrder = rlOrder;
    this.rlSelect = rlSelect;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
    this.tvLocationText = tvLocationText;
    this.tvSelectFeedbackType = tvSelectFeedbackType;
    this.tvSelectOrder = tvSelectOrder;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root's layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so root is always the layout's
    // own top view and never the parent. A true attachToParent with a null parent reaches addView
    // on null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor with a single break. id keeps
    // the value of the lookup that failed; for example, if rlOrder is absent, id equals
    // R.id.rl_order when control reaches the throw.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_current_location;
      RelativeLayout rlCurrentLocation = rootView.findViewById(id);
      if (rlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = rootView.findViewById(id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      // titleBar is the only camelCase ID in this layout; the others are snake_case, each mapped
      // to a camelCase field.
      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = rootView.findViewById(id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_select_feedback_type;
      TextView tvSelectFeedbackType = rootView.findViewById(id);
      if (tvSelectFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_select_order;
      TextView tvSelectOrder = rootView.findViewById(id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edtContent, ivImg,
          rlCurrentLocation, rlOrder, rlSelect, titleBar, tvLocation, tvLocationText,
          tvSelectFeedbackType, tvSelectOrder, tvSubmit);
    }
    // getResourceName turns the integer ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
