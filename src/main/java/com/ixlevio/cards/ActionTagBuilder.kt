package com.ixlevio.cards

/** Builds the CardDetailInteractor set as a card action view's tag; the with* names are the same setters. */
class ActionTagBuilder {
    private var action: String? = null
    private var blockedMessage: String? = null
    private var inProgressMessage: String? = null

    fun setAction(action: String) = apply { this.action = action }
    fun setBlockedMessage(message: String) = apply { blockedMessage = message }
    fun setInProgressMessage(message: String) = apply { inProgressMessage = message }
    fun withTag(action: String) = setAction(action)
    fun withErrorMessage(message: String) = setBlockedMessage(message)
    fun withProgressMessage(message: String) = setInProgressMessage(message)
    fun build() = CardDetailInteractor(action, blockedMessage, inProgressMessage)
}
