/*
 * Keeps the template list in a dedicated Realm file and offers cursor-style navigation over it.
 * saveTemplates replaces the stored set with a new list inside one write transaction. First
 * removeStaleTemplates deletes templates and poses that are missing from the new list, then each
 * template is either updated in place or inserted. The navigation methods share currentIndex and
 * re-run the orderNbr-sorted query on every call, so they see the stored set as it is now; the
 * index is clamped or wrapped when it falls outside that set. The Realm instance is opened in the
 * constructor and is released by close.
 */
package kr.co.belsanex.android

import android.content.Context
import android.text.TextUtils
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.io.File
import kr.co.belsanex.android.torsalor.model.TemplateInfo
import kr.co.belsanex.android.torsalor.model.TemplatePose
import kr.co.belsanex.android.torsalor.model.repository.TemplateModule

internal class TemplateRepository(context: Context) {
    private val realm: Realm

    /**
     * Because of deleteRealmIfMigrationNeeded, a schema change drops the stored templates instead
     * of migrating them.
     */
    init {
        realm = Realm.getInstance(RealmConfiguration.Builder()
                .name("belsanex_template.realm")
                .modules(TemplateModule())
                .deleteRealmIfMigrationNeeded()
                .build())
    }

    /**
     * Must run inside an open write transaction, which saveTemplates provides. A stored template
     * that is still in the new list loses only the poses whose poseId is absent from its new pose
     * list. A template missing from the new list is removed along with its poses and their local
     * pose files. For example, stored poses 1, 2, 3 checked against new poses 2, 3 delete pose 1.
     */
    private fun removeStaleTemplates(templates: List<TemplateInfo>) {
        val stalePoses = realm.where(TemplateInfo::class.java)
            .findAll()
        for (existingTemplate in stalePoses) {
            var found = false
            for (newTemplate in templates) {
                if (existingTemplate.templateId == newTemplate.templateId) {
                    found = true
                    val existingPoses = existingTemplate.poseList
                    if (existingPoses != null) {
                        val stalePoseIds: MutableList<Int> = ArrayList()
                        for (existingPose in existingPoses) {
                            var poseFound = -1
                            val newPoses = newTemplate.poseList
                            if (newPoses != null) {
                                for (newPose in newPoses) {
                                    if (newPose.poseId == existingPose.poseId) {
                                            poseFound = newPose.poseId
                                        }
                                }
                            }
                            if (poseFound == -1) {
                                stalePoseIds.add(existingPose.poseId)
                            }
                        }
                        // Deletions are collected first and carried out after the loop over
                        // existingPoses, so that list is not changed while it is being iterated.
                        for (stalePoseId in stalePoseIds) {
                            val stalePose = realm.where(TemplatePose::class.java)
                                .equalTo("poseId", stalePoseId)
                                .findFirst()
                            if (stalePose != null) {
                                stalePose.deleteFromRealm()
                            }
                        }
                    }

                }
            }
            if (!found) {
                val poses = existingTemplate.poseList
                if (poses != null) {

                    for (pose in poses) {
                        if (!TextUtils.isEmpty(pose.poseDataLocalPath)) {
                            // Files are deleted before the Realm rows, while poseDataLocalPath can
                            // still be read.
                            File(pose.poseDataLocalPath).delete()
                        }
                    }
                    poses.deleteAllFromRealm()
                }
                existingTemplate.deleteFromRealm()
            }
        }
    }

    /**
     * A plain in-memory cursor into findAllSorted(); it starts at 0 for each repository instance.
     */
    var currentIndex = 0

    fun nextTemplate(): TemplateInfo? {
        val results = findAllSorted()
        val length = results.size
        if (length == 0) {
            return null
        }
        // Stepping past the last entry wraps to the first. With 3 templates and currentIndex 2,
        // the index becomes 3, which exceeds 2, so it resets to 0.
        currentIndex++
        if (results.size - 1 < currentIndex) {
            currentIndex = 0
            return results[0]
        }
        return results.get(currentIndex)
    }

    fun previousTemplate(): TemplateInfo? {
        val results = findAllSorted()
        val length = results.size
        if (length == 0) {
            return null
        }
        // Stepping back from index 0, or from past the end after templates were removed, goes
        // to the last template.
        currentIndex--
        if (currentIndex < 0 || currentIndex >= length) {
            currentIndex = results.size - 1
        }
        return results.get(currentIndex)
    }

    fun hasNext(): Boolean {
        val results = findAllSorted()
        val length = results.size
        if (length == 0) {
            return false
        }
        // True only when an entry follows currentIndex, so it returns false on the last template
        // even though nextTemplate would wrap to the first.
        return currentIndex + 1 < results.size
    }

    fun hasPrevious(): Boolean {
        val results = findAllSorted()
        val length = results.size
        if (length == 0) {
            return false
        }
        // True only when currentIndex is above 0, although previousTemplate still wraps from 0 to
        // the last entry.
        return currentIndex - 1 > -1
    }

    fun getTemplateQuery(): RealmQuery<TemplateInfo> {
        return realm.where(TemplateInfo::class.java)
    }

    fun close() {
        realm.close()
    }

    /**
     * The transaction is committed only after every template has been processed, so the removals
     * and updates land as one change.
     */
    fun saveTemplates(templateList: List<TemplateInfo>) {
        realm.beginTransaction()
        removeStaleTemplates(templateList)

        for (template in templateList) {
            val existTemplate = realm.where(TemplateInfo::class.java)
                .equalTo("templateId", template.templateId)
                .findFirst()
            if (existTemplate != null) {
                // The existing managed object is edited field by field, which keeps its identity
                // and its current pose list; the new template's poses are merged into that list
                // below.
                existTemplate.templateName = template.templateName
                existTemplate.templateImageUrl = template.templateImageUrl
                existTemplate.templateImageRatio = template.templateImageRatio
                existTemplate.orderNbr = template.orderNbr
                existTemplate.promotionFileUrl = template.promotionFileUrl
                existTemplate.promotionText = template.promotionText

                val poses = template.poseList
                if (poses != null) {

                    for (pose in poses) {
                        val existPose = realm.where(TemplatePose::class.java)
                            .equalTo("poseId", pose.poseId)
                            .findFirst()
                        if (existPose != null) {
                            existPose.poseName = pose.poseName
                            existPose.poseType = pose.poseType
                            existPose.poseThumbUrl = pose.poseThumbUrl
                            existPose.poseFileUrl = pose.poseFileUrl
                            existPose.poseOrderNbr = pose.poseOrderNbr
                        } else {
                            // The new pose is built as an unmanaged object and appended to the
                            // template's managed list, which stores it in Realm as part of the
                            // transaction.
                            val newPose = TemplatePose()
                            newPose.poseId = pose.poseId
                            newPose.poseName = pose.poseName
                            newPose.poseFileUrl = pose.poseFileUrl
                            newPose.poseOrderNbr = pose.poseOrderNbr
                            newPose.poseThumbUrl = pose.poseThumbUrl
                            newPose.poseType = pose.poseType

                            existTemplate.poseList?.add(newPose)
                        }
                    }
                }
            } else {
                realm.insertOrUpdate(template)
            }
        }
        realm.commitTransaction()
    }

    fun findAllSorted(): RealmResults<TemplateInfo> {
        return getTemplateQuery().sort("orderNbr", Sort.ASCENDING).findAll()
    }

    /**
     * Managed template objects can be changed only inside a write transaction, so this wraps the
     * given function in one.
     */
    fun runInTransaction(function: () -> Unit) {
        realm.beginTransaction()
        function()
        realm.commitTransaction()
    }


    fun getCurrentTemplate(): TemplateInfo? {
        val results = findAllSorted()
        val length = results.size
        if (length == 0) {
            return null
        }
        // currentIndex is brought back into range here in case templates were removed after
        // navigation.
        if (currentIndex >= length) {
            currentIndex = length - 1
        }
        return results.get(currentIndex)
    }

    fun indexOfTemplate(templateId: Int): Int? {
        val template = realm.where(TemplateInfo::class.java)
            .equalTo("templateId", templateId)
            .findFirst()

        if (template != null) {
            // Returns the position in orderNbr order, matching the indexes used by currentIndex;
            // the result is null when no template has that id.
            return findAllSorted().indexOf(template)
        }

        return null
    }
}
