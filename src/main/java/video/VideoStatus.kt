package video

import com.ixlevio.vt.model.VideoStatusData

/**
 * A recorded video's upload state. The server's words for each state come from the VT lookup
 * (VTLookupDataManager), so a status is matched against those lists.
 */
enum class VideoStatus(var statusList: List<String>?) {
    PENDING(emptyList()),
    UPLOADED(emptyList()),
    FAILED(emptyList());

    companion object {

        fun fromString(status: String?): VideoStatus? =
            values().firstOrNull { item -> item.statusList?.any { it == status } == true }

        fun updateStatusLists(data: VideoStatusData?) {
            PENDING.statusList = data?.pending
            UPLOADED.statusList = data?.uploaded
            FAILED.statusList = data?.failed
        }
    }
}
