// Stand-in for the anti-tamper SDK's polling callback (not served): the Handler AppIronService
// reports each polling result to (Message.what = result code).
package com.ixvivia.appiron.android.common;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler() {
        super(Looper.getMainLooper());
    }

    public CallbackHandler(Looper looper) {
        super(looper);
    }
}
