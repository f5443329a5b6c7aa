/*
 * Base for service schedule fragments that sets the host activity's title to the add or edit
 * schedule text.
 */
package app.maintenance.schedule

import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.solbeTo.activities.AddServiceScheduleNavigationActivity

abstract class ServiceScheduleFragmentBase : BaseNavigationFragment() {

    fun updateTitle(isEdit: Boolean) {
        // requireActivity throws when the fragment is not attached; hosts other than
        // AddServiceScheduleNavigationActivity keep their title.
        val activity = requireActivity()
        if (activity is AddServiceScheduleNavigationActivity) {
            activity.showTitle(
                if (!isEdit) activity.getString(R.string.add_schedule) else activity.getString(
                    R.string.edit_schedule
                )
            )
        }
    }
}
