/*
 * Stores FilterInfo objects in their own Realm file, which is opened when the repository is built
 * and stays open until close(). Writes happen inside explicit transactions, and reads return live
 * results sorted by orderNbr. A Realm instance belongs to the thread that opened it, so every call
 * must come from that thread.
 */
package kr.co.belsanex.android

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort
import kr.co.belsanex.android.torsalor.model.FilterInfo
import kr.co.belsanex.android.torsalor.model.repository.FilterModule

class FilterRepository(val context: Context) {

    /**
     * A schema change deletes the stored filters rather than migrating them, and the file holds
     * only the classes in FilterModule.
     */
    private val realm: Realm = Realm.getInstance(
        RealmConfiguration.Builder()
            .name("belsanex_filter.realm")
            .modules(
                FilterModule()
            )
            .deleteRealmIfMigrationNeeded()
            .build()
    )

    /**
     * The whole list is written in a single transaction.
     */
    fun saveFilters(filterList: List<FilterInfo>) {
        realm.beginTransaction()

        for (filterInfo in filterList) {
            realm.insertOrUpdate(filterInfo)
        }

        realm.commitTransaction()
    }

    /**
     * The results are live and can't be used after close().
     */
    fun findFilters() : RealmResults<FilterInfo> {
        return realm.where(FilterInfo::class.java).sort("orderNbr", Sort.ASCENDING).findAll()
    }

    fun close() {
        realm.close()
    }

    /**
     * Lets the caller change managed objects inside one write transaction.
     */
    fun runInTransaction(function: () -> Unit) {
        realm.beginTransaction()
        function()
        realm.commitTransaction()
    }

    /**
     * deleteAll empties every class in this Realm's schema, which here means all of FilterModule
     * and not only FilterInfo.
     */
    fun clearFilters() {
        realm.beginTransaction()
        realm.deleteAll()
        realm.commitTransaction()
    }
}
