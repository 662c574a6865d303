/*
 * Builds a dialog from a caller-chosen layout, filling its title, message, two buttons and icon
 * from values collected by chained Builder setters. create(layoutId) looks these views up by id,
 * so the layout must contain positiveButton, negativeButton, message and title, and iv_icon
 * whenever an icon is set. A title, message or button whose text is null is hidden. Button taps go
 * to the matching listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and the dialog
 * is left open. When title2 occurs in title, its first occurrence is drawn in a fixed highlight
 * color.
 */
package com.selletec.alvalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletec.alvalix.R;

/**
 * 自定义弹框view
 */

public class CustomDialog extends Dialog {


    /**
     * Takes the theme resource; create itself always uses R.style.Dialog.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String title;
        private String title2;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * OnClickListener here resolves to DialogInterface.OnClickListener, since Dialog
         * implements DialogInterface; it receives the dialog and a button constant.
         */
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * Zero means no icon was set, and the layout's own image is kept.
         */
        private int logoId;
        /**
         * Filled by create from the inflated layout.
         */
        private ImageView ivIcon;
        private Button rightButton;
        /**
         * Passed to setTextColor as the color value itself; zero leaves the positive button's
         * color as the layout sets it.
         */
        private int rightTextColorId;

        private boolean mShowIcon = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public
        Builder setMessage(int message) {
            // Resource text is resolved at once through the builder's context.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the part of the title that is shown highlighted
         */
        public Builder setTitle2(String title) {
            // Only the first occurrence of this text in the title is highlighted, and it has no
            // effect without a title.
            this.title2 = title;
            return this;
        }


        /**
         * Set a custom content view for the Dialog.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }


        /**
         * Set the resource logo
         */
        public Builder setIcon(int icon) {
            this.logoId = icon;
            return this;
        }

        public Builder showIcon(boolean isShow) {
            this.mShowIcon = isShow;
            return this;
        }

        public Builder setRightTextColor(int color) {
            this.rightTextColorId = color;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create(int layoutId) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.Dialog);
            // Taps outside don't close it.
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(layoutId, null);
            // The positive button is also looked up as rightButton, for the text color set by
            // setRightTextColor.
            ivIcon = layout.findViewById(R.id.iv_icon);
            rightButton = layout.findViewById(R.id.positiveButton);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // Without a listener, the button still shows its text, but create attaches no
                // handler to it.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Hands the dialog and BUTTON_POSITIVE to the listener;
                                    // nothing here dismisses the dialog.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);

            }

            // Applied independently of the buttons, and needs iv_icon in the layout.
            if (logoId != 0) {
                ivIcon.setImageResource(logoId);
            }

            if (rightTextColorId != 0) {
                rightButton.setTextColor(rightTextColorId);
            }


            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                // Same pattern as the positive button: hidden when no text is set, a handler only
                // when there is a listener, and BUTTON_NEGATIVE passed on tap.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            // set the content message
            TextView ts = layout.findViewById(R.id.message);
            // The message view is made visible explicitly, so a layout that hides it still shows a
            // message that was set.
            if (message != null) {
                ts.setVisibility(View.VISIBLE);
                ts.setText(message);
            } else {
                ts.setVisibility(View.GONE);
            }
            // set the title
            ts = layout.findViewById(R.id.title);
            // The title goes through a SpannableString even without highlighting, so plain and
            // highlighted titles take the same path.
            if (title != null) {
                SpannableString sp = new SpannableString(title);

                // An empty or null title2 skips highlighting. For example, title "Delete 3 files?"
                // with title2 "3 files" gives start 7 and end 14, covering exactly that text.
                if (!TextUtils.isEmpty(title2)) {
                    int start = title.indexOf(title2);
                    int end = start + title2.length();

                    // indexOf returns -1 when title2 is absent, and then no span is added.
                    if (start >= 0) {
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5656")), start, end
                                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                ts.setVisibility(View.VISIBLE);
                ts.setText(sp);
            } else {
                ts.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // create does not call show; the returned dialog is still hidden.
            return dialog;
        }

    }
}
