/*
 * Stores a creation callback in CreationExtras under HiltViewModelFactory.CREATION_CALLBACK_KEY,
 * for the factory to build the ViewModel with. b copies read-only extras into a
 * MutableCreationExtras first, then delegates to a.
 */
package dagger.hilt.android.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

public fun <VMF : Any> MutableCreationExtras.a(
  callback: VMF.() -> ViewModel
): CreationExtras = apply {
  set(HiltViewModelFactory.CREATION_CALLBACK_KEY) { callback(it as VMF) }
}

public fun <VMF : Any> CreationExtras.b(
  callback: VMF.() -> ViewModel
): CreationExtras = MutableCreationExtras(this).a<VMF>(callback)
