// Stand-in for androidx.webkit (not served): only the members the app's web clients use.
package androidx.webkit;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientCompat extends WebViewClient {

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        onReceivedError(view, request, new WebResourceErrorCompat(error.getErrorCode(), error.getDescription()));
    }

    /**
     * Empty in this stub, unlike androidx, which passes main-frame errors on to the older
     * onReceivedError.
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
    }
}
