/*
 * Binds the item_tool layout, exposing an image view, a plain View held in messageUnRead, and a
 * name text view under a LinearLayout root. bind resolves the three children in order and returns
 * a binding only when all are present; otherwise it throws with the missing ID's resource name.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as a plain View, so the layout may use any widget type for this ID without breaking the
   * binding.
   */
  @NonNull
  public final View messageUnRead;

  @NonNull
  public final TextView tvName;

  private ItemToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull View messageUnRead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.messageUnRead = messageUnRead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.messageUnRead;
      View messageUnRead = rootView.findViewById(id);
      if (messageUnRead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemToolBinding((LinearLayout) rootView, ivImage, messageUnRead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
