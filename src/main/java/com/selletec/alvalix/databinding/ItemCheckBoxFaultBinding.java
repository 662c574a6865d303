/*
 * Binds the item_check_box_fault layout: one TextView child plus the LinearLayout root, which is
 * exposed both through getRoot and as llBg. bind finds the child first, then casts the root.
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

public final class ItemCheckBoxFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under cb_falut; bind throws NullPointerException naming that ID if the layout lacks
   * it.
   */
  @NonNull
  public final TextView cbFalut;

  @NonNull
  public final LinearLayout llBg;

  private ItemCheckBoxFaultBinding(@NonNull LinearLayout rootView, @NonNull TextView cbFalut,
      @NonNull LinearLayout llBg) {
    this.rootView = rootView;
    this.cbFalut = cbFalut;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_box_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxFaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only on the failure path, because this is the only lookup that can fail.
      TextView cbFalut = rootView.findViewById(R.id.cb_falut);
      if (cbFalut == null) {
        id = R.id.cb_falut;
        break missingId;
      }
      // llBg is the root itself, not a child lookup, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBg = (LinearLayout) rootView;

      return new ItemCheckBoxFaultBinding((LinearLayout) rootView, cbFalut, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
