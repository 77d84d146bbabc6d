/*
 * Fetches Hilt entry point interfaces from a context, activity, fragment or view. The JvmStatic
 * methods take the interface as a Class, while the reified inline wrappers supply T::class.java at
 * the call site and forward to them.
 */
package dagger.hilt.android

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import contexts.applicationComponentManager
import dagger.hilt.android.EntryPoints

object e_2 {
  /**
   * Goes through context.applicationContext, so an activity or service context resolves against
   * the application-level component.
   */
  @JvmStatic
  public fun <T> d(context: Context, entryPoint: Class<T>): T =
    EntryPoints.get(context.applicationContext.applicationComponentManager, entryPoint)

  @JvmStatic
  public fun <T> b(activity: Activity, entryPoint: Class<T>): T =
    EntryPoints.get(activity, entryPoint)

  @JvmStatic
  public fun <T> f(fragment: Fragment, entryPoint: Class<T>): T =
    EntryPoints.get(fragment, entryPoint)

  @JvmStatic
  public fun <T> h(view: View, entryPoint: Class<T>): T =
    EntryPoints.get(view, entryPoint)

  /**
   * Inline plus reified keeps T available at runtime, which is what lets T::class.java be passed
   * on.
   */
  public inline fun <reified T> c(context: Context): T =
    d(context, T::class.java)

  public inline fun <reified T> a(activity: Activity): T =
    b(activity, T::class.java)

  public inline fun <reified T> e(fragment: Fragment): T =
    f(fragment, T::class.java)

  public inline fun <reified T> g(view: View): T = h(view, T::class.java)
}
