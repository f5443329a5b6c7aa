/*
 * A predicate that accepts a Document only when its entityType is exactly "driver".
 */
package app.documents.filter

import com.ixlevio.common.base.ListItem
import com.ixlevio.documents.models.Document

class DriverDocumentFilter : ListItem<Document> {
   override fun test(item: Document) = item.entityType == "driver"
}
