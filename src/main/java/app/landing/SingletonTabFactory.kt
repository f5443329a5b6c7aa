/*
 * Builds a fresh add-document sheet fragment each time it is invoked.
 */
package app.landing

import app.dialog.adddocument.AddDocumentSheetFragment

object SingletonTabFactory : () -> AddDocumentSheetFragment {
    override fun invoke() = AddDocumentSheetFragment.companion.newInstance()
}
