/*
 * Builds Android SEND intents. One is a text share aimed at the first app whose package or
 * activity name contains a keyword. The other is a file share shown in a chooser, limited to apps
 * a PackageFilter accepts and ordered by an optional comparator. Files travel as FileProvider
 * content URIs whose authority is the package name, so a provider with that authority must be
 * declared. getUriFromPath separately resolves a path to a MediaStore video URI.
 */
package kr.co.belsanex.android.common.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import java.io.File
import java.util.Arrays

@Keep
open class ShareUtils {
    /**
     * FileProvider throws when no provider is registered for this authority or the path lies
     * outside its configured roots.
     */
    private fun getFileUri(context: Context, path: String): Uri {
        return FileProvider.getUriForFile(context, context.packageName, File(path))
    }

    /**
     * Compares the keyword against lower-cased package and activity names, so only a lower-case
     * keyword can match. The first matching app in query order wins; returns null when no app can
     * share text or none matches.
     */
    private fun getShareIntent(context: Context, topKeyword: String, subject: String, content: String): Intent? {
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.setType("text/plain")

        val appInfo = context.packageManager.queryIntentActivities(shareIntent, 0)
        if (appInfo.size == 0) {
            return null
        } else {
            for (resInfo in appInfo) {
                val shareApp = resInfo.activityInfo
                var containsKeyword = shareApp.packageName.toLowerCase().contains(topKeyword)

                if (!containsKeyword) {
                    containsKeyword = shareApp.name.toLowerCase().contains(topKeyword)
                }

                if (containsKeyword) {
                    shareIntent.putExtra("android.intent.extra.SUBJECT", subject)
                    shareIntent.putExtra("android.intent.extra.TEXT", content)
                    shareIntent.setPackage(resInfo.activityInfo.packageName)
                    return shareIntent
                }
            }

            return null
        }
    }

    /**
     * Looks up the video row whose _data equals the escaped path and returns its content URI with
     * that row id. Returns null when the query fails or finds no row; only the video collection is
     * searched.
     */
    fun getUriFromPath(context: Context, path: String): Uri? {
        var uri: Uri? = null
        val fileUri = Uri.fromFile(File(path))
        val videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val cursor = context.contentResolver.query(videosUri, arrayOf("_id"), String.format("_data=%s", DatabaseUtils.sqlEscapeString(fileUri.path)), null, null) ?: return null

        try {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(0)
                val videoUri = ContentUris.withAppendedId(videosUri, id.toLong())
                uri = videoUri
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }

        return uri
    }

    @JvmOverloads
    fun shareFile(context: Context, title: String, shareFile: String, mimeType: String, filter: PackageFilter? = null, sort: Comparator<Intent>? = null) {
        val targetShareIntents = ArrayList<Intent>()
        val shareIntent = Intent("android.intent.action.SEND")

        shareIntent.setType(mimeType)

        val resInfos = context.packageManager.queryIntentActivities(shareIntent, 0)

        // Builds one targeted intent per accepted app, each carrying the same file URI, type and
        // an explicit package.
        for (resInfo in resInfos) {
            if (filter != null) {
                if (!filter.accept(resInfo.activityInfo.packageName)) {
                    continue
                }
            }

            val packageName = resInfo.activityInfo.packageName
            val targetShare = Intent()
            targetShare.setAction("android.intent.action.SEND")
            targetShare.putExtra("android.intent.extra.STREAM", getFileUri(context, shareFile))
            targetShare.setPackage(packageName)
            targetShare.setType(mimeType)
            targetShareIntents.add(targetShare)
        }

        // Nothing is shown when no app accepted the file.
        if (targetShareIntents.size > 0) {
            val targetShareList = targetShareIntents.toTypedArray()

            if (sort != null) {
                Arrays.sort(targetShareList, sort)
            }

            // The chooser's main intent is the first list entry in query order, removed from the
            // list. INITIAL_INTENTS gets the sorted array built before that removal, so it holds
            // every entry.
            val chooserIntent = Intent.createChooser(targetShareIntents.removeAt(0), title)
            // The read grant lets the chosen app open the content URI, and NEW_TASK allows
            // starting from a non-Activity context.
            chooserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", targetShareList)

            context.startActivity(chooserIntent)
        }
    }

    /**
     * Returns true to keep a package in the share chooser.
     */
    interface PackageFilter {
        fun accept(packageName: String): Boolean
    }
}
