/*
 * Turns a list of interval numbers into label and value pairs for a picker, with each label built
 * from string resources.
 */
package app.ui.interval

import app.ui.tint.getAppString
import com.ixlevio.R
import pairs.Pair2

object IntervalOptionsBuilder {

    fun buildIntervalOptions(intervalsList: List<Int>): List<Pair2<String, Int>> {
        val intervals = mutableListOf<Pair2<String, Int>>()
        // The output keeps the input order. Values other than 1, 5, 15, 30 and 60 add nothing, and
        // a repeated value adds a repeated pair.
        intervalsList.forEach { interval ->
            when (interval) {
               // For example, 15 gives interval_minutes formatted with 15, paired with value 15.
               5,15,30 ->intervals.add(
                   Pair2(
                       String.format(getAppString(R.string.interval_minutes), interval), interval)
               )
                60 ->intervals.add(Pair2(
                    String.format(getAppString(R.string.interval_minutes), interval), interval)
                )
                // 1 means one hour. Its label comes from int_s_str filled with 1 and hour_string,
                // but its value is 60, so inputs 1 and 60 both yield value 60.
                1 ->intervals.add(
                    Pair2(
                        String.format(
                            getAppString( R.string.int_s_str),
                            interval,
                            getAppString( R.string.hour_string)
                        ), 60
                    )
                )
            }
        }

        return intervals

    }

}
