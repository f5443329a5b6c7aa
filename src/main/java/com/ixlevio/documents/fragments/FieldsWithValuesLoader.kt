/*
 * Passes the given field list to the view model's getFieldsForCreateDocumentAsync, suspends until
 * it completes and hands the result to setFieldsAdapterData.
 */
package com.ixlevio.documents.fragments

import com.ixlevio.documents.models.DocumentDetailsField
import kotlinx.coroutines.CoroutineScope

class FieldsWithValuesLoader(
    private val fragment: DocumentDetailsFragment,
    private val fields: List<DocumentDetailsField>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val documentFieldValuesDeferred = documentViewModel.getFieldsForCreateDocumentAsync(fields)
            // await rethrows a failure of the deferred, leaving the adapter unchanged.
            val list = documentFieldValuesDeferred.await()
            setFieldsAdapterData(list)
        }
    }
}
