/*
 * Shares a mini-program card to a WeChat chat through one IWXAPI, created and registered once for
 * each ShareUtils instance.
 */
package com.selletec.alvalix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import com.selletec.alvalix.AppConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.ByteArrayOutputStream;

public class ShareUtils {
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private final IWXAPI api;

    public ShareUtils(Activity activity) {
        // The third argument turns on signature checking, and registering here covers every share
        // this instance makes.
        api = WXAPIFactory.createWXAPI(activity, AppConstant.WX_APP_ID, true);
        api.registerApp(AppConstant.WX_APP_ID);
    }

    /** Shares a mini-program card to a WeChat chat; {@code url} is the page shown by older clients. */
    public void shareMiniProgramObject(Context context, String url, String title, String description, Bitmap thumb) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = url;
        // Points at the released mini program, not a test or preview build.
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = MINI_PROGRAM_ID;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Scaled to exactly 300x240 whatever the source proportions, then encoded as JPEG at
        // quality 80 to keep thumbData small; thumb must not be null.
        Bitmap scaled = Bitmap.createScaledBitmap(thumb, 300, 240, true);
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction id distinct, so a response can be matched to its
        // request.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // The session scene sends the card to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
