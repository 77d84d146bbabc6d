/*
 * Suspends the caller until Firebase Remote Config's fetchAndActivate task completes, then returns
 * whether that task succeeded.
 */
package com.torsalor.mop.presentation.viewmodel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Boolean result of fetchAndActivate is not read here; TaskCompletionListener resumes with
 * task.isSuccessful only, so the function returns true after any successful fetch.
 */
suspend fun fetchRemoteConfigCoroutine2() : Boolean = suspendCancellableCoroutine { continuation ->
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(TaskCompletionListener(continuation))
}
