/*
 * Wraps the icon_pop_window layout and keeps typed references to its views, so callers do not
 * repeat lookups. Both inflate overloads hand the new root to bind. bind checks each required
 * child and either builds the binding or throws, naming the first child it could not find. The
 * root must be a RelativeLayout, and it is stored twice: as rootView and as parent.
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

public final class IconPopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancle;

  private IconPopWindowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent,
      @NonNull LinearLayout popLayout, @NonNull TextView tvAlbum, @NonNull TextView tvCamera,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.parent = parent;
    this.popLayout = popLayout;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so the root still gets layout params from
   * parent. Attaching is then done by hand below, and parent must be non-null when attachToParent
   * is true or addView throws NullPointerException.
   */
  @NonNull
  public static IconPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPopWindowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    RelativeLayout parent = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, if tv_album is absent the block exits there, and tv_camera and tv_cancle are never
    // searched.
    missingId: {
      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(R.id.pop_layout);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(R.id.tv_album);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(R.id.tv_camera);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      return new IconPopWindowBinding((RelativeLayout) rootView, parent, popLayout, tvAlbum,
          tvCamera, tvCancle);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
