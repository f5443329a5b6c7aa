package obbetix.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ObbetixLogItemBinding
import app.ui.tint.secondsToMillis
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsModel
import obbetix.ObbetixStatus
import format.DateFormats

class ObbetixLogsAdapter : BasePaginatedListAdapter<ObbetixLogsModel>() {
    override fun createViewHolder(
        itemType: Int,
        viewType: View,
        parent: ViewGroup,
    ): BaseViewHolder<ObbetixLogsModel> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ObbetixLogItemBinding.inflate(inflater, parent, false)

        return LogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ObbetixLogsModel>, position: Int) {
        holder.setData(getItem(position))
    }

    class LogViewHolder(private val itemBinding: ObbetixLogItemBinding) :
        BaseViewHolder<ObbetixLogsModel>(itemBinding.root) {
        private fun bindStatus(data: ObbetixLogsModel) {
            // Statuses outside failed, success and in-process fall to the empty branch, leaving
            // whatever text and colour the recycled view last held.
            val status = ObbetixStatus.fromValue(data.status)

            when (status) {
                ObbetixStatus.STATUS_FAILED -> {
                    // A null isMobilized is treated like false, so it shows the immobilize
                    // wording.
                    if (data.isMobilized == true) {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.red_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.mobilize_failed)
                    } else {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.red_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.immobilize_failed)
                    }
                }

                ObbetixStatus.STATUS_SUCCESS -> {
                    // Green for success in both directions; only the string differs by
                    // isMobilized.
                    if (data.isMobilized == true) {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.green_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.mobilize_success)
                    } else {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.green_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.immobilize_success)
                    }
                }

                ObbetixStatus.STATUS_IN_PROCESS -> {
                    // In-process rows use grey and the progress wording for either direction.
                    if (data.isMobilized == true) {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.grey_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.mobilize_progress)
                    } else {
                        itemBinding.messageText.setTextColor(
                            ContextCompat.getColor(itemBinding.root.context, R.color.grey_01)
                        )
                        itemBinding.messageText.text = itemBinding.root.context.getString(R.string.immobilize_progress)
                    }
                }

                else -> {}
            }
        }

        override fun setListeners() {
        }

        override fun setData(item: ObbetixLogsModel) {
            // Creator email and both dates are set on every bind before the status, so recycled
            // rows never keep the previous item's values for these fields.
            itemBinding.emailText.text = item.creatorEmail
            itemBinding.updateDateText.text = itemBinding.root.context.getString(
                R.string.updated_at,
                DateFormats.getDateTimeFormat().format(item.updatedAtEpoch?.secondsToMillis())
            )
            itemBinding.createDateText.text = DateFormats.getDateTimeFormat()
                .format(item.createdAtEpoch?.secondsToMillis())
            bindStatus(item)
        }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_obbetix_list_logs
    }
}
