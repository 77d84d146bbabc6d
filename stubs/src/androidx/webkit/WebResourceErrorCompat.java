// Stand-in for androidx.webkit (not served): the error a WebViewClientCompat receives.
package androidx.webkit;

public class WebResourceErrorCompat {
    private final int errorCode;
    private final CharSequence description;

    WebResourceErrorCompat(int errorCode, CharSequence description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public CharSequence getDescription() {
        return description;
    }
}
