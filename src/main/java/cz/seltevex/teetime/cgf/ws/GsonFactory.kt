/*
 * Supplies Gson instances for parsing service responses. The plain instance uses default settings.
 * The date-aware instance reads only Expose-marked fields and turns epoch-second numbers into
 * LocalDate or LocalDateTime through the two nested deserializers. A new Gson is built on every
 * call and on every read of the property.
 */
package cz.seltevex.teetime.cgf.ws

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

object GsonFactory {
    /**
     * Returns basic [Gson] object.
     */
    fun getBasic(): Gson {
        // Default Gson, with no Expose filtering and no date adapters.
        return Gson()
    }

    /**
     * Returns [Gson] object, which only uses fields annotated with [Expose]
     * and reads dates and date-times from epoch seconds (UTC).
     */
    val forJsonDateFormat: Gson
        get() = GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(LocalDate::class.java, JsonDateDeserializer())
                .registerTypeAdapter(LocalDateTime::class.java, JsonDateTimeDeserializer())
                .create()

    /**
     * Reads an epoch-second number as the UTC calendar date and drops the time of day.
     */
    class JsonDateDeserializer : JsonDeserializer<LocalDate> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        @Throws(JsonParseException::class)
        override fun deserialize(element: JsonElement, type: Type,
                                 jsonDeserializationContext: JsonDeserializationContext): LocalDate {
            // Example: 86399 gives 1970-01-01, and 86400 gives 1970-01-02. A value that is not
            // numeric fails in asLong.
            return Instant.ofEpochSecond(element.asLong).atOffset(ZoneOffset.UTC).toLocalDate()
        }
    }

    class JsonDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
        private val TAG = JsonDateDeserializer::class.java.simpleName

        @Throws(JsonParseException::class)
        override fun deserialize(element: JsonElement, type: Type,
                                 jsonDeserializationContext: JsonDeserializationContext): LocalDateTime {
            // Keeps the UTC time of day with zero nanoseconds. For example, 90061 gives
            // 1970-01-02T01:01:01.
            return LocalDateTime.ofEpochSecond(element.asLong, 0, ZoneOffset.UTC)
        }
    }
}
