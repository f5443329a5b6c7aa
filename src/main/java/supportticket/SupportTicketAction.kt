/*
 * Defines three support-ticket actions and decides which are allowed from the ticket's solved and
 * feedback flags, where a null flag counts as false.
 */
package supportticket

enum class SupportTicketAction {
    COMMENT,
    REOPEN,
    ADD_FEEDBACK;

    companion object {

        fun isAllowed(
            supportTicketActionsEnum: SupportTicketAction,
            isSolved: Boolean?,
            allowFeedback: Boolean?
        ): Boolean {
            when (supportTicketActionsEnum) {
                COMMENT -> if (allowFeedback == true)
                    return true
                // REOPEN and ADD_FEEDBACK need both flags true; for example, isSolved=false with
                // allowFeedback=true allows only COMMENT.
                REOPEN -> if (isSolved == true && allowFeedback == true)
                    return true
                ADD_FEEDBACK -> if (isSolved == true && allowFeedback == true)
                    return true
            }
            return false
        }

    }

}
