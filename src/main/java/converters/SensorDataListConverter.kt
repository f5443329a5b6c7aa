/*
 * Room type converter that persists a list of SensorData as Gson JSON text and rebuilds the
 * objects on read.
 */
package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.sensor.model.SensorData
import java.lang.reflect.Type

class SensorDataListConverter {

    @TypeConverter
    fun toJson(list: List<SensorData?>?): String? {
        val gson = Gson()
        // Serialization failures are caught and stored as null.
        return try {
            gson.toJson(list)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun fromJson(json: String?): List<SensorData>? {
        // The TypeToken carries the element type so Gson builds SensorData objects; null input
        // gives null, and malformed JSON throws, since only toJson catches errors.
        val type: Type = object : TypeToken<List<SensorData?>?>() {}.type
        val gson = Gson()
        return gson.fromJson(json, type)
    }
}
