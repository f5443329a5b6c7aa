/*
 * Shows or hides the empty-state layout and sets the reminder list to the opposite; a missing
 * binding or view skips that call.
 */
package app.dialog.adddocument

import app.ui.tint.setVisible
import kotlinx.coroutines.CoroutineScope

internal class DocumentVisibilityCoroutine(
    private val fragment: DocumentListFragment,
    private val visible: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.noDocumentLl?.linearLayout?.setVisible(visible)
        fragment.binding?.serviceReminderRv?.setVisible(!visible)
    }
}
