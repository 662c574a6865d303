/*
 * Builds a deposit refund form in code: a title, three single-line fields and a submit button in a
 * white vertical layout sized to 80 percent of the screen width. The Builder holds the context and
 * the listener. create() builds the views, and when the button is tapped its lambda reads the
 * fields, hands the trimmed texts to the listener and closes the dialog.
 */
package com.selletec.alvalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.alvalix.R;

/**
 * Deposit refund application: bank name, bank card number and account holder.
 */
public class DepsiteDialog extends Dialog {

    public DepsiteDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives the three trimmed values in this order: bank name, card number, account holder.
     */
    public interface MyListener {
        void onCommitListener(String bankName, String bankCard, String username);
    }

    public static class Builder {
        private final Context context;
        private MyListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The button reads this Builder field when it is tapped, not when create() runs, so a
         * listener set after create() still gets the values.
         */
        public Builder setClickListener(MyListener listener) {
            this.listener = listener;
            return this;
        }

        public DepsiteDialog create() {
            final DepsiteDialog dialog = new DepsiteDialog(context, R.style.Dialog);
            // This is 16 dp of padding in pixels; at density 2 it is 32 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(0xFFFFFFFF);
            TextView title = new TextView(context);
            title.setText("押金退还申请");
            layout.addView(title);
            final EditText bankName = field(layout, "开户银行");
            final EditText bankCard = field(layout, "银行卡号");
            final EditText username = field(layout, "开户人姓名");
            Button commit = new Button(context);
            commit.setText("提交");
            // The texts are trimmed but not checked, so empty strings can reach the listener. The
            // dialog closes whether or not a listener was set.
            commit.setOnClickListener(v -> {
                String name = bankName.getText().toString().trim();
                String card = bankCard.getText().toString().trim();
                String user = username.getText().toString().trim();
                if (listener != null) {
                    listener.onCommitListener(name, card, user);
                }
                dialog.dismiss();
            });
            layout.addView(commit);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        private EditText field(LinearLayout layout, String hint) {
            EditText editText = new EditText(context);
            editText.setHint(hint);
            editText.setSingleLine(true);
            layout.addView(editText);
            return editText;
        }
    }
}
