package listeners

import android.view.View

/**
 * A tap on a row of AlertListAdapter, handed to whoever set the adapter's listener.
 */
interface ViewClickListener {
    fun onClick(view: View)
}
