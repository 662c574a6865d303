/*
 * Binds the dialog_permission_desc layout: a LinearLayout root with a LinearLayout llSet and four
 * TextViews. inflate builds the tree and passes its root to bind. bind resolves the five IDs in
 * the fixed order llSet, tvCancel, tvDesc, tv_ok, tvToSet and stops at the first one that is
 * absent. Only a fully resolved set reaches the private constructor, so every public field of a
 * returned instance is non-null.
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

public final class DialogPermissionDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvToSet;

  private DialogPermissionDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSet, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvOk, @NonNull TextView tvToSet) {
    this.rootView = rootView;
    this.llSet = llSet;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvToSet = tvToSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to take layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, a root lacking both tvDesc and tvToSet fails on
    // tvDesc, the earlier of the two. In that case tv_ok and tvToSet are never looked up.
    missingId: {
      id = R.id.llSet;
      LinearLayout llSet = (LinearLayout) rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvToSet;
      TextView tvToSet = (TextView) rootView.findViewById(id);
      if (tvToSet == null) {
        break missingId;
      }

      return new DialogPermissionDescBinding((LinearLayout) rootView, llSet, tvCancel, tvDesc,
          tvOk, tvToSet);
    }
    // The thrown message joins the fixed prefix with the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
