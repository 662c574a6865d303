/*
 * Shows an HTML article in a WebView, with the title chosen by the "type" intent extra. Types "1"
 * to "10" set a fixed title, except "4" and "9", which leave it unchanged. Those types then
 * request the article from the presenter with the stored lat/lng, and success(ArticleBean)
 * replaces the title when the article has one and loads its body. Type "13" shows the HTML and
 * title passed in the intent without any request. Without a type extra, nothing is configured or
 * loaded.
 */
package com.selletec.alvalix.module.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.MyWebContact;
import com.selletec.alvalix.logic.model.ArticleBean;
import com.selletec.alvalix.module.presenter.MyWebPresenter;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

public class MyWebViewActivity extends BaseActivity<MyWebPresenter> implements MyWebContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * initData overwrites this with the intent extra, which may be null.
     */
    private String type = "1";
    private String content;

    @Override
    protected MyWebPresenter initPresenter() {
        return new MyWebPresenter();
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar); // no _ViewBinding class binds these two
        webView = findViewById(R.id.webView);
        type = getIntent().getStringExtra("type");
        // With no type, the WebView is left unconfigured and nothing is requested.
        if (type == null) {
            return;
        }
        switch (type) {
            case "1":
                titleBar.setMidText("用户协议");
                break;
            case "2":
                titleBar.setMidText("会员卡说明");
                break;
            case "3":
                titleBar.setMidText("充值协议");
                break;
            case "4":
            case "9":
                break;
            case "5":
                titleBar.setMidText("优惠券使用规则");
                break;
            case "6":
                titleBar.setMidText("退款说明");
                break;
            case "7":
                titleBar.setMidText("用户指南");
                break;
            case "8":
                titleBar.setMidText("违停细则");
                break;
            case "10":
                titleBar.setMidText("隐私政策");
                break;
            case "13":
                // The content is only read here. It is loaded after the WebView settings are
                // applied below.
                content = getIntent().getStringExtra("content");
                break;
        }
        // The settings and client must be in place before any content is loaded, so this comes
        // after the title switch and before either load path.
        initWebSetting();
        if ("13".equals(type)) {
            String title = getIntent().getStringExtra("title");
            titleBar.setMidText(title);
            showHtmlData(content);
        } else {
            // Missing coordinates are sent as empty strings. Any type not listed in the switch
            // still reaches this request, just without a fixed title.
            String lat = SPUtil.getInstance().getString("lat", "");
            String lon = SPUtil.getInstance().getString("lng", "");
            mPresenter.getArticle(lat, lon, type);
        }
    }

    /**
     * JavaScript and DOM storage are enabled, and LOAD_NO_CACHE makes every load skip the cache.
     * Zoom is allowed, but the zoom controls are hidden. Wide viewport is off, and content is
     * fitted to the screen width through overview mode.
     */
    private void initWebSetting() {
        webView.setWebViewClient(webViewClient);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);


        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setSupportZoom(true);

        setting.setUseWideViewPort(false);

        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());

    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void success(ArticleBean bean) {
        // An empty article title keeps whatever title initData set.
        if (!TextUtils.isEmpty(bean.getArticle_title())) {
            titleBar.setMidText(bean.getArticle_title());
        }
        showHtmlData(bean.getArticle_content());
    }

    private void showHtmlData(String content) {
        // A null base URL makes the page load against about:blank, so relative links and resources
        // in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void fail(String message) {
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        // Links are logged and then handled by the default client behaviour, which lets the
        // WebView load them itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("weblog", "拦截url:" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
}
