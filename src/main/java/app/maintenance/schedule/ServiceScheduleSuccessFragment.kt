/*
 * Success dialog shown after a service schedule is saved. newInstance stores the edit flag in the
 * arguments under "key_edit_service_schedule". setupViews reads that flag to choose the created or
 * updated title. Confirming posts SCHEDULE_UPDATED_SUCCESS or SCHEDULE_CREATED_SUCCESS as a
 * ServiceScheduleEvent on the default EventBus, then dismisses.
 */
package app.maintenance.schedule

import android.os.Bundle
import app.valmebex.ServiceDashboardDialog
import com.ixlevio.R
import com.ixlevio.solbeTo.models.ServiceScheduleEvent
import org.greenrobot.eventbus.EventBus

class ServiceScheduleSuccessFragment : ServiceDashboardDialog() {

    companion object ServiceScheduleFragmentFactory {
        fun newInstance(
            isEdit: Boolean
        ): ServiceScheduleSuccessFragment {
            val fragment = ServiceScheduleSuccessFragment()
            val args = Bundle()
            args.putBoolean("key_edit_service_schedule", isEdit)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupViews() {

        // Missing arguments count as a new schedule, so the created title is shown.
        val isEdit = arguments?.getBoolean("key_edit_service_schedule") ?: false
        val title = if (isEdit) {
            getString(R.string.reminder_schedule_updated)
        } else {
            getString(R.string.reminder_schedule_created)
        }
        setTitle(title)
        showSubtitle(getString(R.string.you_will_redirected_to_a_schedule_list))
        showIcon(R.drawable.ic_greenbg_tickmark)
        showActionButton(getString(R.string.got_it)) {
            onActionConfirmed()
        }
    }

    override fun onActionConfirmed() {
        val isEdit = arguments?.getBoolean("key_edit_service_schedule") ?: false
        if (isEdit) {
            EventBus.getDefault().post(ServiceScheduleEvent("SCHEDULE_UPDATED_SUCCESS"))
        } else {
            EventBus.getDefault().post(ServiceScheduleEvent("SCHEDULE_CREATED_SUCCESS"))
        }
        // The event is posted before dismissing, so listeners hear of the result even though this
        // dialog then closes.
        dismiss()
    }
}
