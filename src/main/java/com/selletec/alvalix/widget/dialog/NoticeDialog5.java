/*
 * Builds in code a notice showing a name, an ID number and a message, with one button that closes
 * it. setContent stores the three strings in the Builder, and create() copies them into text views
 * once. Calling setContent again does not change a dialog that is already built.
 */
package com.selletec.alvalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.alvalix.R;

/**
 * Tells the user that the name and ID card number given could not be verified, with the server's
 * message.
 */
public class NoticeDialog5 extends Dialog {

    public NoticeDialog5(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String name;
        private String idCard;
        private String msg;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String name, String idCard, String msg) {
            this.name = name;
            this.idCard = idCard;
            this.msg = msg;
            return this;
        }

        public NoticeDialog5 create() {
            final NoticeDialog5 dialog = new NoticeDialog5(context, R.style.Dialog);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.setBackgroundColor(0xFFFFFFFF);
            TextView nameView = new TextView(context);
            // A value that setContent never set shows as the text "null" after its label, because
            // string concatenation converts null that way. A null msg, passed straight to setText,
            // shows nothing.
            nameView.setText("姓名：" + name);
            layout.addView(nameView);
            TextView idCardView = new TextView(context);
            idCardView.setText("身份证号：" + idCard);
            layout.addView(idCardView);
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            layout.addView(msgView);
            Button ok = new Button(context);
            ok.setText("我知道了");
            ok.setOnClickListener(v -> dialog.dismiss());
            layout.addView(ok);
            // The dialog is 80 percent of the screen width, so a 1080 px screen gives 864 px.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}
