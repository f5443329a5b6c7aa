/*
 * A transaction list entry that pairs a type code with its display text.
 */
package com.ixlevio.dashboard.model

data class TransactionListItem(var type: Int? = 0,
                               var text: String? = null) {

    /**
     * Codes for type. Its default of 0 equals NEFT.
     */
    companion object {
        const val NEFT = 0
        const val RTGS = 1
        const val IMPS = 2
    }
}
