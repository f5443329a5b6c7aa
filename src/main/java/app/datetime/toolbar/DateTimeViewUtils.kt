/*
 * Helpers that enable or disable the toolbar's done menu item and switch a view between visible
 * and gone.
 */
package app.datetime.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixlevio.datetimepicker.R

object DateTimeViewUtils {

    @JvmStatic
    fun setDoneItemEnabled(v: Toolbar, enable: Boolean) {
        // The `!!` throws if the menu lacks the done item, so the menu must be inflated first.
        v.menu.findItem(R.id.dateTimeRangePickerDoneItem)!!.apply {
            isEnabled = enable
        }
    }

    /**
     * Toggles an element with two states only: Visible/Gone
     */
    @JvmStatic
    fun setVisible(v: View, doShow: Boolean) {
        v.visibility = if (doShow) View.VISIBLE else View.GONE
    }
}
