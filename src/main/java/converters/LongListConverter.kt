/*
 * Room type converter that stores a list of nullable longs as Gson JSON text and rebuilds the list
 * on read.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LongListConverter {

    @TypeConverter
    fun toJson(list: List<Long?>?): String? {
        // Any serialization exception is caught and stored as null instead of propagating.
        return try {
            Gson().toJson(list)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun fromJson(json: String?): List<Long?>? {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Long
        // elements; null input returns null, while malformed JSON throws.
        val type: Type = object : TypeToken<List<Long?>?>() {}.type
        return Gson().fromJson(json, type)
    }
}
