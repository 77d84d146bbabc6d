/*
 * Creates the Logger for a given tag; subclasses can override create to return a different Logger.
 */
package kr.co.belsanex.android.common.logger

import androidx.annotation.Keep
import kr.co.belsanex.android.TaggedLogger

@Keep
open class LoggerFactory {
  open fun create(tag: String): Logger = TaggedLogger(tag)
}
