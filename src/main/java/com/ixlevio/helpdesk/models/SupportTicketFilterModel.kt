/*
 * Holds a nullable label, value and count together, and every field defaults to null.
 */
package com.ixlevio.helpdesk.models

data class SupportTicketFilterModel(
        val label: String? = null,
        val value: String? = null,
        val count: Int? = null)
