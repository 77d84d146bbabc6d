/*
 * Writes an OkHttp response body to a file, replacing any existing file. It returns false if the
 * old file cannot be deleted or the new one cannot be created. Otherwise it copies the stream
 * through a 16 KB buffer until the channel reports end of stream, then returns true.
 */
package kr.co.belsanex.android

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import okhttp3.ResponseBody

fun MediaFileUtils.writeToFile(outFilePath: String, responseBody: ResponseBody): Boolean {
    val file = File(outFilePath)

    if (file.exists()) {
        if (!file.delete()) {
            return false
        }
    }

    return if (file.createNewFile()) {
        val fileOutputStream = FileOutputStream(file)
        val readableByteChannel = Channels.newChannel(responseBody.byteStream())
        val byteBuffer = ByteBuffer.allocate(1024 * 16)
        fileOutputStream.channel

        while (readableByteChannel.isOpen) {
            byteBuffer.clear()
            val either = readableByteChannel.read(byteBuffer)

            // read returns -1 at end of stream; a read of zero bytes just loops again.
            if (either < 0) {
                break
            }

            //Checked EOF
            byteBuffer.flip()

            fileOutputStream.channel.write(byteBuffer)
        }

        fileOutputStream.channel.close()
        readableByteChannel.close()

        true
    } else {
        false
    }
}
