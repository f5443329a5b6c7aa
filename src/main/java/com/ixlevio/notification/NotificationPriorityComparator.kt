/*
 * Orders notifications by a priority derived from their type, so ascending sorts put lower
 * priority numbers first.
 */
package com.ixlevio.notification

class NotificationPriorityComparator : Comparator<LocoNotification> {

    override fun compare(first: LocoNotification?, second: LocoNotification?): Int {
        val firstPriority = getPriorityFromType(first?.type!!)
        val secondPriority = getPriorityFromType(second?.type!!)
        // Both notifications and their types must be non-null, because of the !! calls. Example:
        // TOLL_PAID_SINGLE (4) maps to 4 and WALLET_BALANCE_LOW (8) maps to 9, so the result is -5
        // and the toll notification sorts first.
        return firstPriority - secondPriority
    }

    /**
     * Assigns the priority to notification based on types
     */
    private fun getPriorityFromType(type: Int): Int {
        // Types that are not listed, such as TALTAZO_DISPATCHED_SUCCESSFULLY_SINGLE (0) or
        // TALTAZO_REQUEST_REJECTED_COLLECTION (3), fall to priority 1, which is the lowest number.
        return when (type) {
            LocoNotification.TALTAZO_DISPATCHED_SUCCESSFULLY_COLLECTION -> 2
            LocoNotification.TALTAZO_REQUEST_REJECTED_SINGLE -> 3
            LocoNotification.TOLL_PAID_SINGLE -> 4
            LocoNotification.TOLL_PAID_COLLECTION -> 6
            LocoNotification.IXLEVIO_WALLET_CREDITED -> 7
            7 -> 8
            LocoNotification.WALLET_BALANCE_LOW -> 9
            9 -> 10
            else -> 1
        }
    }
}
