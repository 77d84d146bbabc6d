/*
 * Gson asks this factory about each type. Returning null passes the type to the next factory,
 * which happens for non-enums and for enums with no marked constant.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads enums by their serialized names; a value no constant matches becomes the constant marked
 * with DefaultEnumValue (or null when none is marked).
 */
internal class DefaultEnumValueTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!Enum::class.java.isAssignableFrom(rawType) || rawType == Enum::class.java) return null
        // A constant with its own body has an anonymous subclass whose isEnum is false, so its
        // superclass is the enum to search.
        val enumType = if (rawType.isEnum) rawType else rawType.superclass
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
        // without it, and no loop occurs.
        val delegate = gson.getDelegateAdapter(this, type)
        val default = enumType.fields.firstOrNull { field ->
            field.isEnumConstant && field.isAnnotationPresent(DefaultEnumValue::class.java)
        }?.get(null)
        if (default == null) return null

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // A JSON null was already kept as null above. Gson's built-in enum adapter returns
                // null for a name no constant has, and that null becomes the marked default.
                return delegate.read(reader) ?: default as T
            }
        }
    }
}
