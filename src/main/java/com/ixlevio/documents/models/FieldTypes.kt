package com.ixlevio.documents.models

/**
 * value is the input_type code of a document field, which picks the row the form shows for it.
 */
enum class FieldTypes(val value: Int) {
    TEXT(0),
    INTEGER(1),
    DROPDOWN(2),
    DATE(3),
    DATETIME(4)
}
