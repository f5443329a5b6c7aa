/*
 * Maps status strings to enum entries through per-entry lists that start empty and are filled by
 * updateStatusLists. Until that runs, findByStatus finds nothing.
 */
package app.livestream

import com.ixlevio.vt.model.LiveStreamStatusData

enum class LiveStreamStatus(var statusList: List<String>?) {
    ACTIVE(emptyList()),
    INITIATED(emptyList()),
    STOPPED(emptyList()),
    FAILED(emptyList()),
    DISABLED(emptyList()),
    LOADING(emptyList());

    companion object {
        const val disabledStatus = "disabled"
        const val failedStatus = "failed"
        const val loadingStatus = "loading"

        /**
         * Returns the first entry, in declaration order, whose list holds the exact string. A null
         * status, null list or empty list never matches.
         */
        fun findByStatus(status: String?): LiveStreamStatus? {
            for (item in values()) {
                if (item.statusList?.firstOrNull { it == status } != null) return item
            }
            return null
        }


        /**
         * A null data leaves ACTIVE, INITIATED and STOPPED with null lists. The other three always
         * get their fixed constant.
         */
        fun updateStatusLists(data: LiveStreamStatusData?) {
            LiveStreamStatus.ACTIVE.statusList = data?.active
            LiveStreamStatus.INITIATED.statusList =
                data?.initiated
            LiveStreamStatus.STOPPED.statusList = data?.stopped
            LiveStreamStatus.FAILED.statusList = listOf(failedStatus)
            LiveStreamStatus.DISABLED.statusList = listOf(disabledStatus)
            LiveStreamStatus.LOADING.statusList = listOf(loadingStatus)
        }
    }

}
