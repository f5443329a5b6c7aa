package app.sort

import java.util.Comparator

// Orders passbook rows by their start time, latest first
class StartTimeComparator : Comparator<model.PassbookItemModel> {
    override fun compare(d1: model.PassbookItemModel?, d2: model.PassbookItemModel?): Int {
        // Prefers the movement's start; an alert's start is narrowed with toInt, which drops high
        // bits of large values.
        var start1 = if (d1?.timeline != null) d1.timeline?.startedTs else d1?.alert?.startedTS?.toInt()
        var start2 = if (d2?.timeline != null) d2.timeline?.startedTs else d2?.alert?.startedTS?.toInt()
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
            return -1
        }
        // Rows without a start sort after rows that have one, and equal to each other.
        return if (start2 == null) 0 else 1
    }
}
