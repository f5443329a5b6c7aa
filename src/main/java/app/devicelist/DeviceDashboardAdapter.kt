/*
 * Shows a paginated list of devices, one row each, and sends row and button taps to the
 * DeviceActionListener given at construction. DashboardViewHolder.setData fills the device and
 * vehicle details first, then the assignment chip and assign/unassign button, then the row click
 * handler. The assignment step runs second, so its choices about the button override the
 * visibility set from portability and permission. Every branch sets the button's enabled state and
 * the progress text's visibility, because a recycled row would otherwise keep the previous
 * device's state.
 */
package app.devicelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import accesscontrol.PermissionsManager
import app.binding.ItemDeviceDashboardListBinding
import app.device.AssignmentStatus
import app.device.Device
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.setTextOrHide
import app.ui.tint.setVisible
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import device.AssignmentStateMapper
import device.DeviceActionListener

class DeviceDashboardAdapter(val navigationListener: DeviceActionListener) :
    BasePaginatedListAdapter<Device>() {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_device_dashboard_list
    }

    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        parent: ViewGroup
    ): BaseViewHolder<Device> {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding =
            ItemDeviceDashboardListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DashboardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Device>, position: Int) {
        // The paged item at this position must already be loaded; a null item throws here.
        holder.setData(getItem(position)!!)
    }

    inner class DashboardViewHolder(private val binding: ItemDeviceDashboardListBinding) :
        BaseViewHolder<Device>(binding.root) {
        override fun setData(t: Device) {
            with(t) {
                bindDeviceInfo(this)
                bindAssignment(this)
                // The listener is reset on each bind, so it captures the device now shown and not
                // one from a recycled row.
                binding.root.setOnClickListener { onItemClicked(this, it) }
            }

        }

        private fun bindDeviceInfo(data: Device) {
            with(data) {
                binding.deviceNumberTv.setTextOrHide(serialNumber)
                binding.vehicleNumberTv.setVisible(vehicleNumber != null)
                binding.vehicleHeadingTv.setVisible(vehicleNumber != null)
                binding.vehicleNumberTv.setTextOrHide(vehicleNumber)
                // portable is nullable, so only true counts. True gives the portable label and the
                // device details label joined by the str_s_colon_s_str pattern, portable first;
                // false or null gives the plain device details label.
                binding.deviceDetailsTv.text =
                    if (portable == true) String.format(
                        binding.root.context.getString(R.string.str_s_colon_s_str),
                        binding.root.context.getString(R.string.portable),
                        binding.root.context.getString(R.string.device_details)
                    )
                    else binding.root.context.getString(R.string.device_details)
                // Shown only for portable devices when installation permissions exist and are
                // writable; a null permissions object hides it.
                binding.assignUnassignCtaTv.setVisible(
                    portable == true && PermissionsManager.deviceInstallationPermissions?.isWritable == true
                )
            }
        }

        private fun bindAssignment(data: Device) {
            with(data) {
                // A device with a null status clears the chip and hides the CTA and progress views.
                status?.run {
                    val assignmentState = AssignmentStateMapper.getAssignmentState(this)
                    setStatusChip(
                        assignmentState.statusBgDrawableResId,
                        assignmentState.statusTextColorResId,
                        assignmentState.statusLabel
                    )
                    binding.assignUnassignCtaTv.setTextOrHide(assignmentState.statusCtaLabel)
                    // With a progress label, the button is disabled with no listener and the label
                    // is shown. Without one, the button is enabled and the label is hidden.
                    assignmentState.progressLabel?.run {
                        binding.assignUnassignCtaTv.setEnabledWithListener(false, null)
                        binding.inProgressTv.show()
                        binding.inProgressTv.text = this
                    } ?: run {
                        binding.assignUnassignCtaTv.setEnabledWithListener(true, {
                            // Plain run has no receiver, so this is still the Int status from
                            // status?.run, not the progress label.
                            onAssignClicked(this, data, it)
                        })
                        binding.inProgressTv.hide()
                    }
                } ?: run {
                    binding.assignedUnassignedTv.background = null
                    binding.assignedUnassignedTv.text = null
                    binding.assignUnassignCtaTv.setEnabledWithListener(false, null)
                    binding.assignUnassignCtaTv.hide()
                    binding.inProgressTv.hide()
                }

            }
        }

        /**
         * Assigned devices go to onDeviceRemoved; every other status, including values the enum
         * does not list, goes to onDeviceSelected.
         */
        private fun onAssignClicked(status: Int, data: Device, view: View?) {
            when {
                status == AssignmentStatus.ASSIGNED.enumValue -> navigationListener.onDeviceRemoved(
                    data
                )

                else -> navigationListener.onDeviceSelected(data)
            }

        }

        private fun setStatusChip(bgDrawableResId: Int, textColorResId: Int, statusLabel: String?) {
            binding.assignedUnassignedTv.background =
                ContextCompat.getDrawable(binding.root.context, bgDrawableResId)
            binding.assignedUnassignedTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    textColorResId
                )
            )
            binding.assignedUnassignedTv.text = statusLabel
        }

        override fun setListeners() {
        }

        /**
         * A row whose deviceId is null ignores the tap.
         */
        private fun onItemClicked(data: Device, it: View) = with(data) {
            deviceId?.run {
                navigationListener.onDeviceClicked(this.toInt())
            }
        }

    }
}
