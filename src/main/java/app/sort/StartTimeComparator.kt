package app.sort

import java.util.Comparator

// Orders items by their start time, latest first
class StartTimeComparator : Comparator<models.PassbookItemModel> {
    override fun compare(d1: models.PassbookItemModel?, d2: models.PassbookItemModel?): Int {
        // Prefers the primary entry's start; the secondary start is narrowed with toInt, which
        // drops high bits of large values.
        var start1 = if (d1?.primaryEntry != null) d1.primaryEntry?.getStartedTs() else d1?.secondaryEntry?.startedTS?.toInt()
        var start2 = if (d2?.primaryEntry != null) d2.primaryEntry?.getStartedTs() else d2?.secondaryEntry?.startedTS?.toInt()
        if (start1 != null) {
            // start2 comes first in the comparison, so later starts sort ahead.
            var result = start2?.compareTo(start1)
            // compareTo has already returned zero here, so the subtraction also gives zero.
            if (result == 0) {
                result = start2?.minus(start1)
            }
            if (result != null) {
                return result
            }
        }
        // A null start1 or start2 makes the items compare equal.
        return 0
    }
}
