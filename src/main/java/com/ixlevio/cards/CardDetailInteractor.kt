package com.ixlevio.cards

/**
 * The action a card view's tag stands for: title is shown while another action blocks it, subtitle
 * while it is itself in progress.
 */
class CardDetailInteractor(val action: String?, val title: String?, val subtitle: String?)
