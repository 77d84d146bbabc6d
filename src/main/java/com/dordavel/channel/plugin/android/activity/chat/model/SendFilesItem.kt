/*
 * Represents an outgoing batch of picked files. The first file's name and URI and the file count
 * are fixed at construction, while the type and primary key follow the sending state. Recreating
 * gives a new item that is either reset to waiting with a fresh time and request id, or keeps both
 * and takes a new state.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import android.net.Uri
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import com.dordavel.channel.plugin.android.util.Utils

class SendFilesItem(
  chatId: String?,
  page: String?,
  val files: List<FileItem>,
  createdAt: Long = System.currentTimeMillis(),
  requestId: String = Utils.generateRequestId(createdAt),
  sendingState: SendingState = SendingState.WAITING
) : SendItem(chatId, page, createdAt, requestId, sendingState) {

  val firstFileName: String
  val firstFileUri: Uri
  val filesCount: Int

  init {
    firstFileName = files.firstOrNull()?.name ?: ""
    // first() throws on an empty list, so files needs at least one item even though the line above
    // allows none.
    firstFileUri = files.first().uri
    filesCount = files.size
  }

  override fun getContentType(): ContentType = ContentType.FILE

  fun getIndexOfFileName(fileName: String): Int {
    for ((i, item) in files.withIndex()) {
      if (item.name == fileName) return i
    }
    return -1
  }

  override fun getPrimaryKey(): Long {
    // A failed item gets a key one below a sending one, that is Long.MAX_VALUE - 1.
    return if (state == SendingState.FAIL) Long.MAX_VALUE - 1 else Long.MAX_VALUE
  }

  override fun shouldShowTempMessage(): Boolean = false

  override fun getType(): MessageType =
    if (state == SendingState.FAIL) MessageType.FAILED_FILE else MessageType.SENDING_FILE

  fun hasMultipleFiles() = !hasSingleFile()

  fun hasSingleFile() = filesCount == 1

  override fun recreate(): SendItem {
    return SendFilesItem(chatId, page, files, sendingState = SendingState.WAITING)
  }

  override fun recreateWithSendingStateOf(newState: SendingState): SendItem {
    return SendFilesItem(chatId, page, files, createdAt.toLong(), requestId, newState)
  }
}
