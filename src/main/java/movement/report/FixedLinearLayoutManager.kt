package movement.report

import android.content.Context
import androidx.recyclerview.widget.o_2

class FixedLinearLayoutManager internal constructor(context: Context) :
    o_2(context) {
    /**
     * Always returns -1 in place of the base class value.
     */
    override fun B(): Int {

        return -1
    }
}
