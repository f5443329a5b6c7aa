/*
 * Category name, integer icon and entity type; all three are non-null and required.
 */
package com.ixlevio.documents.models

data class CategoryDocumentModel(
    val categoryName: String, val categoryIcon: Int, val entityType: String
)
