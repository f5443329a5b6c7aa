package documents.sort

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.documents.models.Document

import java.util.Comparator

import app.ui.tint.toLowerLocale

/**
 * Picks the ordering from the runtime type of sortType; any other sorter makes every pair compare
 * equal.
 */
class DocumentComparator(private val sortType: ItemSorter<*>) : Comparator<Document> {
    override fun compare(item1: Document, item2: Document): Int {
        try {
            if (sortType is LastModifiedSort) {
                val firstDate = item1.lastModified
                val secondDate = item2.lastModified
                // An item with a null date sorts after every item that has one.
                if (firstDate != null && secondDate != null) {
                    // Newest first: arguments are swapped, so 200 vs 100 puts the 200 item ahead.
                    return secondDate.toLong().compareTo(firstDate.toLong())
                }
                return compareValues(firstDate == null, secondDate == null)
            } else if (sortType is ExpiryDateSort) {
                val expiryDate1 = item1.expiryDate
                val expiryDate2 = item2.expiryDate
                if (expiryDate1 != null && expiryDate2 != null) {
                    // Latest expiry first, again by swapping the arguments.
                    return expiryDate2.toLong().compareTo(expiryDate1.toLong())
                }
                return compareValues(expiryDate1 == null, expiryDate2 == null)
            } else if (sortType is NameSort) {
                // Lowercased before comparing so case does not affect order; an item with a null
                // name sorts after every item that has one.
                val name1 = item1.name?.toLowerLocale()
                val name2 = item2.name?.toLowerLocale()
                if (name1 != null && name2 != null) {
                    return name1.compareTo(name2)
                }
                return compareValues(name1 == null, name2 == null)
            }
            else{
                return 0
            }
        } catch (exception: Exception) {
            return 0
        }
        return 0
    }
}
