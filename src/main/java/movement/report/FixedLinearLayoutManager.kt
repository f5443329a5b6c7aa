package movement.report

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FixedLinearLayoutManager internal constructor(context: Context) :
    LinearLayoutManager(context) {
    /**
     * Always returns -1 in place of the base class value.
     */
    override fun B(): Int {

        return -1
    }
}
