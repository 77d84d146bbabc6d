/*
 * Describes what set off an event as a closed set: two singleton cases and a message case holding
 * an id. Each case pairs a fixed type string with attributes of the matching nested kind.
 */
package io.channel.plugin.android.model.event

internal sealed interface Trigger {
    object Wam : Trigger {
        override val type: String = "wam"
        override val attributes: Attribute = Attribute.Wam
    }

    object Manual : Trigger {
        override val type: String = "manual"
        override val attributes: Attribute = Attribute.Manual
    }

    data class Message(override val attributes: Attribute.Message) : Trigger {
        override val type: String = "command"

        companion object {
            /**
             * Wraps the id in attributes, so of("abc") yields attributes.messageId "abc" with type
             * "command".
             */
            fun of(messageId: String): Message = Message(
                attributes = Attribute.Message(
                    messageId = messageId
                )
            )
        }
    }

    val type: String
    val attributes: Attribute

    sealed interface Attribute {
        object Wam : Attribute

        object Manual : Attribute

        data class Message(val messageId: String) : Attribute
    }
}
