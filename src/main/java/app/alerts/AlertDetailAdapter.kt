/*
 * Binds paginated AlertDetail rows. Each row shows its first AlertData value as a vehicle number,
 * a two-column grid of up to four further entries, and an optional comment count. Taps on the row,
 * its details button, the comments label or any grid cell all go through notifyClick. That method
 * hands uniqueId, supportVt and alertClass to the AlertDetailListener and logs an analytics event.
 * Holders read the listener and alertName at tap time, not at bind time.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.Analytics
import app.analytics.EventParams
import app.binding.AlertDetailItemBinding
import extensions.setVisible
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertData
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.common.base.BasePaginatedListAdapter
import app.viewholder.BaseViewHolder
import listeners.AlertDetailListener
import listeners.ViewClickListener

class AlertDetailAdapter : BasePaginatedListAdapter<AlertDetail>() {

    /**
     * While this is null, taps still log analytics but open no bottom sheet.
     */
    private var listener: AlertDetailListener? = null

    /**
     * Sent as Alert_Name with every click event, so a later change also applies to rows already
     * bound.
     */
    var alertName:String?=null

    fun setListener(mInterface: AlertDetailListener) {
        listener = mInterface
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_alert_detail

    override fun createViewHolder(
        type: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder<AlertDetail> {
        val binding = AlertDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AlertDetail>, position: Int) {
        holder.setData(getItem(position))
    }

    /**
     * Inner so it can read the adapter's listener and alertName.
     */
    inner class DetailViewHolder(private val binding: AlertDetailItemBinding) : BaseViewHolder<AlertDetail>(binding.root) {

        private fun notifyClick(id: String?, view: View, vtAlert: Boolean?, alertClass: String?) {
            // A null id skips the listener call, but the tap is still tracked.
            id?.let { listener?.showDetailBottomSheet(it, vtAlert, alertClass) }
            trackClick(view)
        }

        private fun trackClick (view: View){

            // Only the comments label logs the comment event; the row, the details button and the
            // grid cells all log ViewDetails.
            val eventName = if (view.id == binding.comments.id) {
                "App_Alert_Data_Comment_Click"
            } else {
                "App_Alert_Data_ViewDetails_Click"
            }

            val params = EventParams().apply {
                putString("Alert_Name", alertName)
                if (view.id == binding.comments.id) {
                    putString("Platform","Android")
                }
            }

            Analytics.logEvent(eventName, params, Analytics.Provider.FIREBASE)
        }

        private fun setupNestedList(list: List<AlertData>, id: String?, vtAlert: Boolean?, alertClass: String?) {
            val layoutManager = GridLayoutManager(binding.root.context,2)
            // drop(1) skips the entry already shown as the vehicle number, and take(4) caps the
            // grid. For example, 7 entries show entries 2 to 5 in two rows of two, and 0 or 1
            // entries leave the grid empty.
            val adapter = AlertListAdapter(list.drop(1).take(4)).apply {
                setListener(object : ViewClickListener {
                    override fun onClick(view: View) {
                        notifyClick(id, view, vtAlert, alertClass)
                    }
                })
            }
            // A fresh layout manager and adapter replace those left by the previous row this view
            // showed.
            with(binding.alertDetailList) {
                this.layoutManager = layoutManager
                this.adapter = adapter
            }
        }

        override fun setData(model: AlertDetail) {
            model.alertDataList?.let {
                // An empty alertDataList leaves vehicleNumberText without a value; a null list is skipped.
                binding.vehicleNumberText.text = it.firstOrNull()?.alertValue
                setupNestedList(it, model.uniqueId, model.supportVt, model.alertClass)
            }
            model.commentCount?.let {
                val comment = it.toInt()
                // The count both chooses the plural form and fills its format argument.
                binding.comments.text = binding.root.context.resources.getQuantityString(R.plurals.comment_count, comment, comment)
            }
            // A null commentCount counts as 0, so the label is hidden when no count is set here.
            setVisible(binding.comments,(model.commentCount?.toInt() ?: 0) != 0)
            // Listeners are set again on each bind so that the captured model matches the current
            // row.
            binding.viewDetailsButton.setOnClickListener {
                notifyClick(model.uniqueId, it, model.supportVt, model.alertClass)
            }
            binding.comments.setOnClickListener {
                notifyClick(model.uniqueId, it, model.supportVt, model.alertClass)
            }
            binding.root.setOnClickListener {
                notifyClick(model.uniqueId, it, model.supportVt, model.alertClass)
            }
        }

        /**
         * Empty because setData attaches the click listeners for each model.
         */
        override fun setListeners() {}
    }
}
