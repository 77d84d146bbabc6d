/*
 * Models parcelable actions of three kinds, web, wam and command, each pairing a fixed type string
 * with a matching attribute payload. Sealed interfaces keep both sets closed, so a when over
 * Action or Attribute can be exhaustive.
 */
package io.channel.plugin.android.model.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed interface Action : Parcelable {
    val type: String
    val attributes: Attribute

    sealed interface Attribute : Parcelable {
        @Parcelize
        data class Web(
            val url: String,
        ) : Attribute

        @Parcelize
        data class Wam(
            val appId: String,
            val name: String,
            val wamArgs: Map<String, @RawValue Any>,
        ) : Attribute

        @Parcelize
        data class Command(
            val appId: String,
            val name: String,
            val params: Map<String, String>?,
        ) : Attribute
    }

    @Parcelize
    data class Web(
        override val attributes: Attribute.Web,
    ) : Action {
        /**
         * Type is a getter, so it is neither parceled nor compared by equals.
         */
        override val type: String
            get() = "web"
    }

    @Parcelize
    data class Wam(
        override val attributes: Attribute.Wam,
    ) : Action {
        override val type: String
            get() = "wam"
    }

    @Parcelize
    data class Command(
        override val attributes: Attribute.Command,
    ) : Action {
        override val type: String
            get() = "command"
    }
}
