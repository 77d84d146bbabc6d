/*
 * Cancellation token that never reports cancellation; registering a listener returns an unrelated
 * fresh token, so the listener is never called.
 */
package com.torsalor.mop.common.manager

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class NeverCancellationToken : CancellationToken () {
    override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
        return CancellationTokenSource().token
    }
    override fun isCancellationRequested(): Boolean {
        return false
    }
}
