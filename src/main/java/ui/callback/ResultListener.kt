/*
 * Callback for ActionableTabAdapter status updates and for CardListFragment details being loaded.
 */
package ui.callback

import actionable.ActionableTabAdapter
import app.cardlist.fragment.CardListFragment

interface ResultListener {
    fun onStatusUpdate(adapter: ActionableTabAdapter)
    fun onDetailsLoaded(cardListFragment: CardListFragment)
}
