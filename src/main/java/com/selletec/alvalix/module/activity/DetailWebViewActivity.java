package com.selletec.alvalix.module.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.widget.CustomTitleBar;

public class DetailWebViewActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar); // no _ViewBinding class binds these two
        webView = findViewById(R.id.webView);
        // Settings are applied before loadUrl so that the first load already uses them.
        initWebSetting();
        String title = getIntent().getStringExtra("title");
        titleBar.setMidText(title);
        String url = getIntent().getStringExtra("url");
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        webView.loadUrl(url);
    }

    private void initWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用JS脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);    //不使用缓存
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setDomStorageEnabled(true);//设置dom存储
        webSettings.setUseWideViewPort(true);//设置使用wide viewport
        webSettings.setLoadWithOverviewMode(true);//设置加载模式
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//让webview缩放适应 屏幕
        // The installed client passes SSL errors to the default WebViewClient handling and logs
        // each url before the default routing. The default returns false, so the WebView loads
        // links itself.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ansen","拦截url:"+url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    /**
     * The back arrow closes the screen instead of navigating the page history.
     */
    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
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
    public void showError(String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    /**
     * This screen only loads a page, so it has no presenter.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ansen","拦截url:"+url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };
}
