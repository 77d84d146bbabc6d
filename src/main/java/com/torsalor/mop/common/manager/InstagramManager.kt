/*
 * Shares captured views to Instagram, either as a story with a sticker over a background image or
 * as a plain image send limited to the Instagram app. Each share renders the views to bitmaps,
 * saves them with saveBitmap and exposes the files through the app's FileProvider authority. When
 * Instagram is missing, both paths open its Play Store page instead, and any exception is printed
 * rather than thrown.
 */
package com.torsalor.mop.common.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.torsalor.mop.common.extension.saveBitmap
import com.torsalor.mop.common.extension.toBitmap

object InstagramManager {
    /**
     * getPackageInfo throws when the package is absent, and any exception here is read as not
     * installed.
     */
    private fun isInstagramInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.instagram.android", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun openInstagramInPlayStore(context: Context) {
        Intent(Intent.ACTION_VIEW).apply {
            data = "market://details?id=com.instagram.android".toUri()
        }.also {
            // Starts the store only when some activity can handle the market link, so on a device
            // without a store nothing happens.
            if (it.resolveActivity(context.packageManager) != null) {
                context.startActivity(it)
            }
        }
    }

    fun shareToInstagramStory(activity: Activity, captureView: View, backgroundView: View) {
        runCatching {
            if (isInstagramInstalled(activity)) {
                // Because runCatching is inline, this return leaves shareToInstagramStory
                // entirely, printing no error, when the bitmap cannot be saved.
                val stickerImageUri = captureView.toBitmap().saveBitmap(activity, "front")?.let {
                    FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", it)
                } ?: return

                val backgroundImageUri = backgroundView.toBitmap().saveBitmap(activity, "background")?.let {
                    FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", it)
                } ?: return

                val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                    putExtra("source_application", "000000000000000")
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    setDataAndType(backgroundImageUri, "image/png")
                    putExtra("interactive_asset_uri", stickerImageUri)
                }

                // The read flag on the intent covers only its data URI, which is the background.
                // The sticker travels in an extra, so Instagram gets explicit read access to it
                // here.
                activity.grantUriPermission(
                    "com.instagram.android",
                    stickerImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    activity.startActivityForResult(intent, 0)
                }

            } else {
                openInstagramInPlayStore(activity)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun shareImage(activity: Activity, captureView: View) {
        runCatching {
            if (isInstagramInstalled(activity)) {
                val imageUri = captureView.toBitmap().saveBitmap(activity, "voteMovieResult")?.let {
                    FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", it)
                } ?: return

                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // Setting the package limits the send to Instagram, so the chooser can list
                    // only Instagram's targets.
                    `package` = "com.instagram.android"
                }

                activity.startActivity(Intent.createChooser(intent, "Share via"))

            } else {
                openInstagramInPlayStore(activity)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
