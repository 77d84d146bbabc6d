/*
 * Adapts a plain Kotlin function to a Play services success listener.
 */
package com.torsalor.mop.common.manager

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener<T>(private val function: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) { function(result) }
}
