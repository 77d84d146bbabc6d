/*
 * Describes a parameter that Gson reads from JSON, with its name and description available in
 * several languages through NameDescI18nEntity, a declared value type, a required flag and
 * optional choices. TypedValue.create turns raw text input into a wrapper that matches the
 * declared type. When the text cannot be parsed, it holds null instead of throwing.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class ParamDefinition(
    @SerializedName("name")
    override val defaultName: String,

    @SerializedName("description")
    override val defaultDescription: String?,

    val type: Type = Type.Unknown,
    val required: Boolean,

    val choices: List<Choice>?,

    val autoComplete: Boolean?,
    val alfDescription: String?,

    override val nameDescI18nMap: Map<String, NameDesc>? = null,
) : NameDescI18nEntity {
    enum class Type {
        @SerializedName("string")
        String,

        @SerializedName("int")
        Int,

        @SerializedName("bool")
        Bool,

        @SerializedName("float")
        Float,
        Unknown,
        ;
    }

    /**
     * Joins name and description with a hyphen. A null description appears as the text "null",
     * e.g. "count-null".
     */
    val id: String
        get() = "$defaultName-$defaultDescription"

    sealed interface TypedValue<T> {
        val value: T

        data class String(override val value: kotlin.String?) : TypedValue<kotlin.String?>
        data class Int(override val value: kotlin.Int?) : TypedValue<kotlin.Int?>
        data class Bool(override val value: Boolean?) : TypedValue<Boolean?>
        data class Float(override val value: kotlin.Float?) : TypedValue<kotlin.Float?>

        companion object {
            fun create(type: Type, value: kotlin.String): TypedValue<*> {
                return when (type) {
                    Type.String -> String(value)
                    // Input such as "1.5" or "" gives Int(null).
                    Type.Int -> Int(value.toIntOrNull())
                    // Lowercasing lets "TRUE" parse. Anything other than "true" or "false", e.g.
                    // "yes", gives Bool(null).
                    Type.Bool -> Bool(value.lowercase().toBooleanStrictOrNull())
                    Type.Float -> Float(value.toFloatOrNull())
                    // The input text is dropped, so an Unknown type always yields String(null).
                    Type.Unknown -> String(null)
                }
            }
        }
    }
}
