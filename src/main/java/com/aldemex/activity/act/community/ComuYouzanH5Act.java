/*
 * Activity that shows a web page from the Intent's "URL" extra in a WebView handed to the Youzan
 * SDK, after sending the cached user's profile to that SDK. onCreate runs initViews, which
 * inflates the layout, sets the title and starts loading the URL. It then runs initYouzanSdk,
 * which passes the same WebView to the SDK builder with a URL-filtering client and a progress and
 * title client. Last it runs loadUserInfo, which reads the cached user and loads the URL through
 * loadUrlFromIntent when the sync call succeeds or fails. initYouzanSdk needs webView already
 * assigned by initViews, so the order matters.
 */
package com.aldemex.activity.act.community;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.aldemex.activity.act.community.youzan.YouzanCallbackHandler;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.youzan.sdk.b_2;
import com.youzan.sdk.e;

/**
 * 加载有赞H5界面的activity，弃用
 */
@Deprecated
public class ComuYouzanH5Act extends AppCompatActivity implements View.OnClickListener{

    /**
     * Built in initYouzanSdk; onBackPressed checks it for null before asking it whether to consume
     * the press.
     */
    private b_2 youzanSdk;
    private ProgressBar progressBar;
    private TextView titleView;
    private WebView webView;
    /**
     * Set once in initViews; when true, titles reported by the page replace the title text.
     */
    private boolean titleEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initYouzanSdk();
        loadUserInfo();
    }

    /**
     * 加载有赞账号信息
     */
    private void loadUserInfo(){
        // Reads the user cached in shared preferences; its fields are copied into youzanUserInfo
        // below.
        GetMineMeDetailResponse.Result result = SharedPreferenceDao.getInstance(ComuYouzanH5Act.this).getUserInfo();
        long userId = result.getId();
        String userAvatar = result.getAvatar_url();
        String nickname = result.getNickname();
        String telephone = result.getMobile();
        String fullname = result.getFullname();
        int gender = 1;//有赞的性别是int类型，男性：1，女性：2
        String sex = result.getSex();
        // A missing sex maps to 1 as well; the literal comparison is case-sensitive.
        if ("female".equals(sex)){
            gender = 2;
        }else {
            gender = 1;
        }

        e youzanUserInfo = new e();
        // The long id is turned into its decimal string, e.g. 42 becomes "42".
        youzanUserInfo.d(userId + "");
        youzanUserInfo.a(userAvatar);
        youzanUserInfo.a(gender);
        youzanUserInfo.b(nickname);
        youzanUserInfo.c(telephone);
        youzanUserInfo.e(fullname);

        //将会员信息同步到有赞系统
        com.youzan.sdk.d.a(youzanUserInfo, new com.youzan.sdk.b.a.c() {
            @Override
            public void a() {
                //加载url
                loadUrlFromIntent();
            }

            // Failure only adds a short toast; the page still loads through the same
            // loadUrlFromIntent call as on success.
            @Override
            public void a(com.youzan.sdk.b.a.d youzanLoginError) {
                Toast.makeText(ComuYouzanH5Act.this, "同步用户信息失败", Toast.LENGTH_SHORT).show();
                //加载url
                loadUrlFromIntent();
            }
        });
    }

    /**
     * 给webView做配置
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript, automatic window opening, multiple windows and zoom are enabled before
        // initViews issues its first load.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
    }

    /**
     * 加载url
     */
    private void loadUrl(String url) {
        // Null or empty URLs are skipped, as is any call made before webView is assigned.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 初始化views
     */
    private void initViews(){
        setContentView(R.layout.act_comu_youzan);

        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE");
        titleView = (TextView) findViewById(R.id.tv_title);
        // A missing TITLE extra shows a fixed placeholder, so titleEmpty is true only when the
        // extra is present but empty.
        titleView.setText(title==null?"商品名称":title);
        titleEmpty = TextUtils.isEmpty(titleView.getText());

        ImageView rightBtn = (ImageView) findViewById(R.id.btn_right);
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        rightBtn.setVisibility(View.INVISIBLE);

        // 返回按钮
        ImageView ibtnBack = (ImageView) findViewById(R.id.iv_back);
        ibtnBack.setOnClickListener(this);

        String url = intent.getStringExtra("URL");
        webView = (WebView) findViewById(R.id.webView);
        configureWebView(webView);
        // This load happens before initYouzanSdk runs; loadUserInfo later loads the same URL
        // through loadUrlFromIntent.
        webView.loadUrl(url);
    }

    /**
     * 从Intent中获取url，并加载url
     */
    private void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            loadUrl(url);
        }
    }

    /**
     * 对有赞的sdk进行初始化
     */
    private void initYouzanSdk(){
        youzanSdk = b_2.a(this, webView).a(new UrlInterceptClient())
                .a(new com.youzan.sdk.web.plugin.a_2() {
                    @Override
                    public void onProgressChanged(WebView webView, int i) {
                        // At 100 the bar is hidden; any lower value shows it again if hidden and
                        // sets its progress, e.g. 40 makes it visible at 40.
                        if (i == 100) {
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            if (View.INVISIBLE == progressBar.getVisibility()) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(i);
                        }
                        super.onProgressChanged(webView, i);
                    }

                    @Override
                    public void onReceivedTitle(WebView webView, String s) {
                        super.onReceivedTitle(webView, s);
                        // The page's own title is used only when the activity started with an
                        // empty title.
                        if (titleEmpty) {
                            titleView.setText(s);
                        }
                    }
                }).a();
        youzanSdk.a(new YouzanCallbackHandler());
    }


    @Override
    public void onBackPressed() {
        // If the SDK object returns true from a(), the press is consumed and the activity stays
        // open; otherwise normal back handling runs.
        if (youzanSdk != null && youzanSdk.a()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 对点击事件进行处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // The back icon finishes at once, without asking the SDK first as onBackPressed
                // does.
                finish();

                break;
            default:
                break;
        }
    }

    private static final class UrlInterceptClient extends com.youzan.sdk.web.plugin.b {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The superclass gets first say; if it returns true, the checks below are skipped.
            if (super.shouldOverrideUrlLoading(webView, url)) {
                return true;
            } else if (TextUtils.isEmpty(url)) {
                return false;
            } else if (url.toLowerCase().startsWith("tel:")) {
                Toast.makeText(a(), "禁止打电话", Toast.LENGTH_SHORT).show();
                return true;
            } else if (url.toLowerCase().startsWith("mailto:")) {
                Toast.makeText(a(), "禁止发邮件", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                // intent: links return true and are not loaded; every other URL returns false and
                // loads in the WebView.
                return url.toLowerCase().startsWith("intent:");
            }
        }
    }
}
