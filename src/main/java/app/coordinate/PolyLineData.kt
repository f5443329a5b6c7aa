package app.coordinate

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName

data class PolyLineData(
    @SerializedName("latitude")
    var latitude: String? = null,

    @SerializedName("longitude")
    var longitude: String? = null,

    @SerializedName("orientation")
    var orientation: Float? = null,

    @SerializedName("speed_with_unit")
    var speed: UnitModel? = null,

    @SerializedName("time")
    var time: Long? = null
) {
    /**
     * Two points are equal only when all five fields match, nulls included, so samples at the same
     * place but with different times are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolyLineData) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (orientation != other.orientation) return false
        if (speed != other.speed) return false
        return time == other.time
    }

    /**
     * Combines the five field hashes in declaration order with multiplier 31, counting a null
     * field as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (speed?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PolyLineData(latitude=$latitude, longitude=$longitude, orientation=$orientation, speed=$speed, time=$time)"
    }
}
