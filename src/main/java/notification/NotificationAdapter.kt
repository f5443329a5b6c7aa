package notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.Analytics
import app.analytics.EventParams
import app.binding.ItemNotificationListBinding
import app.helpers.TimeUtils
import app.ui.tint.hide
import app.ui.tint.setTextOrHide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.notificationCentre.model.NotificationModel
import java.util.Date
import format.DateFormats

/**
 * Binds paginated notification rows; each row shows title, description and a time label, and a tap
 * logs an analytics event and opens the item's deeplink.
 */
class NotificationAdapter : BasePaginatedListAdapter<NotificationModel>() {

    override fun createViewHolder(
        position: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder<NotificationModel> {
        val binding = ItemNotificationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<NotificationModel>,
        position: Int
    ) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(position: Int): Int {
        return R.layout.item_notification_list
    }

    inner class NotificationViewHolder(private val itemBinding: ItemNotificationListBinding):BaseViewHolder<NotificationModel>(itemBinding.root) {
        override fun setData(t : NotificationModel) {
            with(itemBinding) {
                titleTv.setTextOrHide(t.title)
                descriptionTv.setTextOrHide(t.description)
                timeTv.run {
                    t.timeStamp?.toLong()?.let {
                        show()
                        // A timestamp whose formatted date matches that of the current time
                        // gets the time of day joined with the "today" string; any other gets
                        // the weekday date. A null timestamp hides the time view.
                        text = if (TimeUtils.formatDateWithOrdinal(it) == TimeUtils.formatDateWithOrdinal(
                                System.currentTimeMillis()
                            )
                        ) String.format(
                            root.context.getString(R.string.str_comma_s_str),
                            DateFormats.time().format(Date(it)),
                            root.context.getString(R.string.today)
                        )
                        else
                            DateFormats.dateWithWeekday().format(Date(it))
                    } ?: hide()
                }
                // The listener is replaced on every bind, so a recycled holder never keeps the
                // previous item's click target.
                root.setOnClickListener {
                    onCardClick(this@NotificationViewHolder, t)
                }
            }

        }

        override fun setListeners() {

        }

        /**
         * The deeplink is read through bindingAdapterPosition at click time, not from the bound
         * model, so it follows the row's current position. Nothing opens when the context is not a
         * BaseToolbarActivity.
         */
        private fun onCardClick(holder:NotificationViewHolder, notification: NotificationModel) {
            holder.trackCardClick(notification.kind)
            (itemBinding.root.context as? BaseToolbarActivity)?.let {
                it.activityNavigator?.openUrlInBrowser(
                    itemBinding.root.context,
                    getItem(bindingAdapterPosition).deeplink,
                    false
                )
            }
        }
        private fun trackCardClick(kind: String?) {
            EventParams().let {
                it.putString(
                    "notification_type",
                    kind
                )
                // The event key and the "notification_type" parameter are sent to the Firebase
                // provider.
                Analytics.logEvent("app_notifcenter_card", it, Analytics.Provider.FIREBASE)
            }
        }

    }

}
