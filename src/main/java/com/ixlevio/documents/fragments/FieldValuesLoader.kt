/*
 * Asks the view model to build detail fields from the fragment's templateFields and
 * documentFieldValues, suspends until that deferred completes, then passes the list to
 * setFieldsAdapterData.
 */
package com.ixlevio.documents.fragments

import kotlinx.coroutines.CoroutineScope

class FieldValuesLoader(
    private val fragment: DocumentDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val documentFieldValuesDeferred =
                documentViewModel.createDocumentDetailsFieldsWithValuesWithAdditionalFieldsAsync(
                templateFields,
                documentFieldValues
                )
            val listDocumentDetail = documentFieldValuesDeferred.await()
            setFieldsAdapterData(listDocumentDetail)
        }
    }
}
