/*
 * Process-wide singleton that hands out one shared PhotoContext, exposed to callers as
 * IPhotoContext.
 */
package kr.co.belsanex.android.torsalor

import android.content.Context
import androidx.annotation.Keep
import io.realm.Realm
import kr.co.belsanex.android.PhotoContext

@Keep
object PhotoCardManager {
    private val photoContext = PhotoContext()
    val context: IPhotoContext
        @Keep get() {
            return photoContext
        }

    /**
     * Call before using context: it initializes Realm, then stores the given Android context as
     * appContext on the shared instance.
     */
    fun init(context: Context) {
        Realm.init(context)
        photoContext.appContext = context
    }
}
