/*
 * Holds one document field's value, id, title and mandatory flag, all nullable.
 */
package com.ixlevio.documents.models

data class DocumentValueObject(
    val value: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val isMandatory: Boolean? = null
)
