/*
 * Sorts documents by last-modified time, newest first, placing documents without a date after the
 * dated ones.
 */
package documents.sort

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.documents.models.Document

import java.util.Comparator

class LastModifiedSort : ItemSorter<Document>() {
    override fun createComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
