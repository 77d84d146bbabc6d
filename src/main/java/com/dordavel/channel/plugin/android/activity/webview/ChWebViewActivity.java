/*
 * A full-screen in-app browser for the URL passed in the launching intent's "url" extra. onCreate
 * binds the views, pads the root for the system bars, and configures the WebView, and it only
 * wires the buttons when that extra is present. The WebView clients drive the interface as pages
 * load. Page start shows a loading label and progress bar. Page finish restores the title bar,
 * stores the finished URL in the url field, and updates the back and forward buttons. The share
 * button, copy link and external browser all read that shared url field, so they act on the last
 * finished page. File chooser requests go to WebViewAttachmentModule, and their results come back
 * through onActivityResult.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    private View rootView;
    private ChLinearLayout layoutWebViewTitle;
    private ChTextView textWebViewTitle, textWebViewUrl, textWebViewLoading;
    private ChImageView buttonWebViewPreviousPage, buttonWebViewNextPage, buttonWebViewRefresh, buttonWebViewShareUrl, buttonWebViewBack, buttonWebViewMore;
    private ChProgressBar progressBarWebView;
    private WebView webView;

    private WebViewAttachmentModule attachmentModule;

    /**
     * Text shown in the loading label each time a page starts loading.
     */
    private String TEXT_PAGE_LOADING = "Loading...";

    private String url;

    @Override
    @Initializer
    protected boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view);
        initRes();
        // The root is padded by the system bar insets so the title bar and toolbar are not drawn
        // under the status bar or navigation bar. Only top and bottom padding is set.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, insets.top, 0, insets.bottom);
            return windowInsets;
        });
        url = getIntent().getStringExtra("url");
        attachmentModule = new WebViewAttachmentModule();

        // Without a "url" extra, no page is loaded, no click listeners are attached, and onCreate
        // returns false.
        if (url != null) {
            setWebView(url);
            setClickListener();
            return true;
        }
        return false;
    }

    @Initializer
    private void initRes() {
        rootView = findViewById(R.id.ch_rootWebView);
        layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
        buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
        progressBarWebView = findViewById(R.id.ch_progressWebView);
        webView = findViewById(R.id.ch_webView);
    }

    private void setClickListener() {
        buttonWebViewBack.setOnClickListener(v -> finish());
        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

        // Back and forward start out wired here. After each finished page,
        // setWebViewActionButtonState disables whichever one has no history in that direction.
        buttonWebViewPreviousPage.setOnClickListener(v -> webView.goBack());
        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewNextPage.setOnClickListener(v -> webView.goForward());
        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewRefresh.setOnClickListener(v -> webView.reload());
        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewShareUrl.setOnClickListener(v -> shareUrl(url));
        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewMore.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.menu_webview_popup, popup.getMenu());
            popup.setOnMenuItemClickListener(this);
            popup.show();
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView(String url) {
        textWebViewUrl.setText(url);
        // The settings enable JavaScript and DOM storage, turn off caching so every load hits the
        // network, and block file access.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        String defUserAgent = settings.getUserAgentString();
        // The "; wv" token is removed from the default user agent, so pages see the string without
        // the WebView marker.
        defUserAgent = defUserAgent.replace("; wv", "");
        settings.setUserAgentString(defUserAgent);

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress)
            {
                progressBarWebView.setProgress(newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Returning true tells the WebView that the app will answer filePathCallback. The
            // module holds the callback and completes it when onActivityResult forwards the
            // chooser result, which is started with request code 4000.
            @Override
            public boolean onShowFileChooser(final WebView webView,
                                             final ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams fileChooserParams) {

                Intent intent = attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes());
                startActivityForResult(intent, 4000);
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // The url field is replaced with the finished page's URL, so share, copy and
            // open-in-browser follow in-page navigation instead of the starting URL.
            public void onPageFinished(WebView view, String url)
            {
                setWebViewVisibility(false);
                ChWebViewActivity.this.url = url;
                textWebViewTitle.setText(view.getTitle());
                setWebViewActionButtonState();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                setWebViewVisibility(true);
                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }


            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network URLs stay in the WebView, since returning false lets it load them
                // itself.
                if(URLUtil.isNetworkUrl(url)) {
                    return false;
                } else {
                    try {
                        // Any other scheme is parsed as an intent URI. It gets the BROWSABLE
                        // category, and its component and selector are cleared, so Android
                        // resolves it through normal intent matching and not a fixed target. A
                        // parse error or a missing handler is caught and discarded. Returning true
                        // stops the WebView from trying the URL either way.
                        Intent intent = Intent.parseUri(url, 0);
                        intent = intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }
        });
    }

    private void setWebViewActionButtonState() {
        if (buttonWebViewPreviousPage != null) {
            // When a direction has no history, the button is tinted the dark color at 0.4 alpha
            // and made neither clickable nor enabled. When history exists, it gets the darkest
            // color and becomes active again.
            buttonWebViewPreviousPage.setTint(
                webView.canGoBack()
                    ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
                    : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
            );
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }

        if (buttonWebViewNextPage != null) {
            buttonWebViewNextPage.setTint(
                webView.canGoForward()
                    ? new ColorSpec.Semantic(R.color.ch_txt_black_darkest)
                    : new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
            );
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    /**
     * Loading and title states are exclusive. While isLoading is true, the loading label and
     * progress bar show and the title bar hides; false reverses all three.
     */
    private void setWebViewVisibility(boolean isLoading) {
        Views.setVisibility(textWebViewLoading, isLoading);
        Views.setVisibility(layoutWebViewTitle, !isLoading);
        Views.setVisibility(progressBarWebView, isLoading);
    }

    private void shareUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // A plain-text ACTION_SEND wrapped in a system chooser titled "Share".
        startActivity(Intent.createChooser(intent,"Share"));
    }

    private boolean canGoBack() {
        // This is null-safe, so onBackPressed works even if the WebView lookup failed.
        return webView != null && webView.canGoBack();
    }

    private void gotoExternalBrowser() {
        try {
            // Any exception from opening the external browser is caught and ignored, so the menu
            // action just does nothing.
            Executor.openExternalBrowser(this, url);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachmentModule.handleResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if (item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }
        // Returning false reports that the click was not consumed, whichever item was chosen.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history. Only when no earlier page exists does it
        // fall through to the default behavior of leaving the activity.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
