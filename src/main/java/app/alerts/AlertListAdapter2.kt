/*
 * Renders each Alert as a list row showing its name, a warning icon for category 0, an event count
 * or a set-alerts prompt, a description and source tags, and routes taps on the row to alert
 * details, subscription creation or a tag info dialog. The selected type index and date range
 * arrive through updateAlerts and are read later, at click time, when the details screen is
 * opened. Rows are matched by alertId and compared by equality when the list changes. The
 * navigator is injected in init, so it is set before any listener can use it.
 */
package app.alerts

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.alerts2.AlertTabs
import app.analytics.Analytics
import app.binding.AlertListItemBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dialogs.AlertTagInfoDialogFragment
import app.helpers.TextFormatter
import app.scroll.FlagListener
import app.ui.tint.hide
import app.ui.tint.setTextOrHide
import extensions.setVisibleIf
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import viewmodel.LoaderListener
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.common.base.ItemSorter
import javax.inject.Inject
import pairs.Pair2

class AlertListAdapter2(
    alertsList: List<Alert>,
    private var dateRange: Pair2<Long, Long>?,
    private val showLoaderListener: LoaderListener,
    private val onSearchEmptyResultCallback: FlagListener
) : BaseListAdapter<Alert>(alertsList) {

    /**
     * Stays 0 until updateAlerts runs, and is passed to the details screen as the selected type
     * index.
     */
    private var selectedIndex = 0
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // A lateinit property throws if it is read before being set, so injection must happen
        // here, before any click handler reads activityNavigator.
        AppComponent.getInstance().getAppComponent().injectAlertListAdapter2(this)
    }

    override fun onSearchResult(flag: Boolean, searchQuery: String) {
        super.onSearchResult(flag, searchQuery)
        // Runs after the base handling and passes the same flag on to the caller's listener.
        onSearchEmptyResultCallback.onChanged(flag)
    }

    override fun createDefaultSorter(): Pair<ItemSorter<Alert>, Boolean>? {
        // Returns null, so no default sorter pair is supplied.
        return null
    }

    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<Alert> {
        // Throws if view is null. This holder has no binding, so its setData shows nothing and
        // attaches no listeners.
        return AlertViewHolder(view!!)
    }

    override fun createDiffCallback() = AlertDiffCallback()

    override fun setUpdating(loading: Boolean) {
        showLoaderListener.setLoading(loading)
    }

    fun updateAlerts(index: Int, dateRange: Pair2<Long, Long>?, data: List<Alert>) {
        // Both fields are assigned before the data is submitted, so rows tapped afterwards open
        // details with the new index and range.
        this.selectedIndex = index
        this.dateRange = dateRange
        submitPendingData(data)
    }

    override fun getItemLayout(viewType: Int) = R.layout.item_alert_list

    /**
     * Inflates through view binding so that the holder carries a binding, unlike the holder built
     * by createViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Alert> {
        val binding = AlertListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = binding.root
        return AlertViewHolder(view, binding)
    }

    inner class AlertViewHolder(
        private val view: View,
        private val binding: AlertListItemBinding? = null
    ) : BaseViewHolder<Alert>(view) {

        private val context: Context = view.context

        override fun setData(data: Alert) {
            // This is to decide what to show on the alert list row.
            // A sensor based alert with no configurations present can never receive events, so the data will never be present.
            // In that case we show a different text i.e. "Set Alerts" to make the user set configs to start receiving data for those alerts, otherwise we show counts
            val isEventBased = !(data.isSensorBased == true && data.isConfigurationsPresent == false)
            binding?.apply {
                alertTv.text = data.alertName

                // Passing 0 for the end drawable clears any icon left over from a recycled row
                // whose category was 0.
                val categoryIndex = AlertTabs.categoryIndex(data)
                alertTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (categoryIndex == 0) R.drawable.ic_warning_circle_yellow_01 else 0,
                    0
                )


                // When alertCount is null the count slot is passed as an empty string to the format
                // string, so the row still shows the events label rather than being hidden.
                alertCountTv.text = if (isEventBased)
                    context.getString(
                        R.string.str_s_str,
                        data.alertCount?.let { TextFormatter.formatCompactCount(context, it.toLong()) } ?: "",
                        context.getString(R.string.events)
                    )
                else context.getString(R.string.set_alerts)

                alertDescriptionTv.setTextOrHide(data.description)
                if (data.isSensorBased == false && data.isConfigurationsPresent == true) {
                    setByYouTypeTv.show()
                    autoGeneratedTypeTv.hide()
                } else {
                    autoGeneratedTypeTv.setVisibleIf(
                        data.isSensorBased == false
                    )
                    setByYouTypeTv.setVisibleIf(
                        data.isConfigurationsPresent == true
                    )
                }
            }
            // Listeners are rebound on every bind, so a recycled holder acts on its current alert
            // and not on the one it showed before.
            bindClickListeners(data, isEventBased)
        }


        private fun bindClickListeners(alert: Alert, isEventBased: Boolean) {

            val autogeneratedTagClickListener = View.OnClickListener {
                // Both tag labels share this listener. The analytics call tells them apart by the
                // id of the tapped view.
                onAutoGeneratedTagClick(this, alert, it)
            }
            val viewAlertClickListener = View.OnClickListener {
                onAlertClick(alert, this@AlertListAdapter2, this, it)
            }
            binding?.apply {
                root?.setOnClickListener(viewAlertClickListener)
                autoGeneratedTypeTv?.setOnClickListener(autogeneratedTagClickListener)
                setByYouTypeTv?.setOnClickListener(autogeneratedTagClickListener)
                alertCountTv?.apply {
                    // An event-based count opens the details, like the row itself. Otherwise
                    // tapping the set-alerts prompt starts creating a subscription.
                    if(isEventBased){
                        setOnClickListener(viewAlertClickListener)
                    }else{
                        setOnClickListener {
                            onSubscribeClick(this@AlertListAdapter2, this@AlertViewHolder, alert, it)
                        }
                    }
                }
            }

        }

        private fun showAlertDialog(tag: String, alertName: String?) {
            val activity = context as? BaseToolbarActivity
            // Does nothing if the context is not a BaseToolbarActivity or if a fragment with this
            // tag is already showing, so repeated taps do not stack dialogs.
            activity?.supportFragmentManager?.takeIf { it.findFragmentByTag(tag) == null }
                ?.let { AlertTagInfoDialogFragment.newInstance(alertName).show(it, tag) }
        }

        private fun onSubscribeClick(
            adapter: AlertListAdapter2,
            holder: AlertViewHolder,
            dataItem: Alert,
            view: View,
        ) {
            // The alert id is passed on its own and again inside a filter built from the alert's
            // id, kind and name.
            adapter.activityNavigator.openCreateSubscription(
                holder.context,
                null,
                null,
                null,
                dataItem.alertId,
                SubscriptionAlertFilter(
                    alertId = dataItem.alertId,
                    alertKind = dataItem.alertKind,
                    alertName = dataItem.alertName
                )
            )
        }

        private fun onAlertClick(
            alert: Alert,
            adapter: AlertListAdapter2,
            holder: AlertViewHolder,
            view: View
        ) {
            val alertId = alert.alertId
            val alertName = alert.alertName
            // Navigation is skipped when either the id or the name is null. The id is widened to
            // Long for the details screen.
            if (alertId != null && alertName != null) {

                adapter.activityNavigator.openAlertDetails(
                    context = holder.context,
                    alertId = alertId.toLong(),
                    alertName = alertName,
                    selectedTypeIndex = adapter.selectedIndex,
                    selectedDateRange = adapter.dateRange
                )
            }
        }

        private fun onAutoGeneratedTagClick(holder: AlertViewHolder, data: Alert, view: View?) {

            holder.binding?.let {
                // The dialog tag is chosen from which labels are visible at tap time, falling back
                // to set-by-you.
                val tag = when {
                    it.autoGeneratedTypeTv.isVisible && it.setByYouTypeTv.isVisible -> "AUTO_GENERATED_SET_BY_YOU_TAG"
                    it.autoGeneratedTypeTv.isVisible -> "AUTO_GENERATED_TAG"
                    else -> "SET_BY_YOU_TAG"
                }
                showAlertDialog(tag, data.alertName)
                view?.let { even ->
                    Analytics.logEvent(
                        if (even.id == it.autoGeneratedTypeTv.id) "App_Alert_Autogenerated_Click" else "App_Alert_SetByYou_Click",
                        provider = Analytics.Provider.FIREBASE
                    )
                }
            }
        }


        override fun setListeners() {}
    }


    class AlertDiffCallback : DiffUtil.ItemCallback<Alert>() {
        override fun areItemsTheSame(oldItem: Alert, newItem: Alert): Boolean {
            // Rows are the same item when their alertIds match. Two alerts with null ids also
            // match.
            return oldItem.alertId == newItem.alertId
        }

        override fun areContentsTheSame(oldItem: Alert, newItem: Alert): Boolean {
            // Content changes are detected through Alert's own equals.
            return oldItem == newItem
        }
    }
}
