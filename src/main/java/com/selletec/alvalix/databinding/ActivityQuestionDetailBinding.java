/*
 * Binds the views of the activity_question_detail layout to public final fields, so screen code
 * reaches them without calling findViewById itself. Inflating and binding are split. Both inflate
 * overloads create the tree and pass it to bind, which looks up seven required children in a fixed
 * order and builds the binding only when all of them exist.
 */
package com.selletec.alvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletec.alvalix.R;
import com.selletec.alvalix.widget.CustomTitleBar;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout, so callers get the concrete
   * container type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUnuseful;

  @NonNull
  public final LinearLayout llUseful;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnuseful;

  @NonNull
  public final TextView tvUseful;

  @NonNull
  public final WebView webView;

  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUnuseful, @NonNull LinearLayout llUseful,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvUnuseful,
      @NonNull TextView tvUseful, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llUnuseful = llUnuseful;
    this.llUseful = llUseful;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvUnuseful = tvUnuseful;
    this.tvUseful = tvUseful;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; the caller must set parameters when adding the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when it is false, adding the returned root is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order listed and the first failure ends the search. If only webView
    // is missing, the six earlier lookups succeed and id ends as R.id.webView.
    missingId: {
      id = R.id.ll_unuseful;
      LinearLayout llUnuseful = rootView.findViewById(id);
      if (llUnuseful == null) {
        break missingId;
      }

      id = R.id.ll_useful;
      LinearLayout llUseful = rootView.findViewById(id);
      if (llUseful == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unuseful;
      TextView tvUnuseful = rootView.findViewById(id);
      if (tvUnuseful == null) {
        break missingId;
      }

      id = R.id.tv_useful;
      TextView tvUseful = rootView.findViewById(id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((LinearLayout) rootView, llUnuseful, llUseful,
          titleBar, tvTitle, tvUnuseful, tvUseful, webView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
