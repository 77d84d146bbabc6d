/*
 * Realm-persisted filter record keyed by the unique filterId; the class is open so that Realm can
 * subclass it.
 */
package kr.co.belsanex.android.torsalor.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.internal.Keep

@Keep
open class FilterInfo : RealmObject() {
    @PrimaryKey
    var filterId: Int = 0

    var orderNbr: Int = 0

    var filterName: String = ""

    var thumbUrl: String = ""

    var thumbSize: String = ""

    var filterUrl: String = ""

    var filterSize: String = ""

    /**
     * The only nullable field; every other string defaults to empty.
     */
    var filterBase64: String? = null

    var lastUpdateTime: String = ""

    var isSelected: Boolean = false
}
