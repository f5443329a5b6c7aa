/*
 * Sorts documents by lowercased name in ascending order, with unnamed documents last, using
 * DocumentComparator.
 */
package documents.sort

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.documents.models.Document

import java.util.Comparator

class NameSort : ItemSorter<Document>() {
    override fun createComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
