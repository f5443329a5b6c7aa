/*
 * Maps a raw status string to one of three groups; findByValue needs an exact, case-sensitive
 * match, so "sent" gives STATUS_IN_PROCESS while "Sent", null or unknown text give null.
 */
package status2

enum class ObbetixStatus(private val statusList: List<String>) {
    STATUS_FAILED(listOf("failed", "error")),
    STATUS_SUCCESS(listOf("success")),
    STATUS_IN_PROCESS(listOf("submitted", "sent"));

    companion object {

        fun findByValue(value: String?): ObbetixStatus? {
            for (obbetixStatusType in values()) {
                if (obbetixStatusType.statusList.contains(value)) {
                    return obbetixStatusType
                }
            }
            return null
        }
    }
}
