package driver.sort

import com.ixlevio.common.base.ItemSorter
import com.ixlevio.drivers.model.base.DriverModel
import java.util.Comparator
import java.util.regex.Pattern

class DriverNameComparator(private val mSorterType: ItemSorter<*>) :
    Comparator<DriverModel> {

    // Names that both start with digits are ordered by that leading number first
    private fun naturalCompare(driver1: String, driver2: String): Int {
        val pattern = Pattern.compile("^\\d+")
        val matcher1 = pattern.matcher(driver1)
        return if (matcher1.find()) {
            // A leading run of digits too long for a Long throws NumberFormatException here.
            val number1 = matcher1.group().toLong()
            val matcher2 = pattern.matcher(driver2)
            val comparison = if (matcher2.find()) {
                val number2 = matcher2.group().toLong()
                // Equal leading numbers fall back to plain string order, so "7a" sorts before "7b"
                // and "9" before "10".
                number1.compareTo(number2).takeIf { it != 0 } ?: driver1.compareTo(driver2)
            } else {
                // Only the first name has a number, so plain string order decides.
                driver1.compareTo(driver2)
            }
            comparison
        } else {
            driver1.compareTo(driver2)
        }
    }

    /**
     * A null model or null name sorts after every driver that has a name.
     */
    override fun compare(o1: DriverModel?, o2: DriverModel?): Int =
        if (mSorterType is DriverNameSorter) {
            val nameA = o1?.name
            val nameB = o2?.name
            if (nameA != null && nameB != null) naturalCompare(nameA, nameB)
            else compareValues(nameA == null, nameB == null)
        } else {
            0
        }
}
