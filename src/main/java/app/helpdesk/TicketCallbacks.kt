/*
 * Declares the ticket callbacks: selecting a ticket, formatting text and reporting a rating
 * change, where rating and id may be null.
 */
package app.helpdesk

import com.ixlevio.helpdesk.models.SupportTicket

/**
 * Interface for helpdesk ticket callbacks.
 */
interface TicketCallbacks {
    fun onTicketSelected(ticket: SupportTicket)
    fun formatText(text: String): String
    fun onRatingChanged(rating: Float?, ticketId: Int?)
}
