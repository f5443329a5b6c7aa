package com.ixlevio.documents.models

/**
 * Holds a field definition merged with its current value; value is the only mutable property, and
 * all properties default to null.
 */
data class DocumentDetailsFieldsWithValues(
    val valueId: Int? = null,
    val title: String? = null,
    val helpText: String? = null,
    val mandatory: Boolean? = null,
    val inputType: Int? = null,
    val options: List<String>? = null,
    var value: String? = null,
    val documentFieldTypeId: Int? = null,
    val key: String? = null
)
