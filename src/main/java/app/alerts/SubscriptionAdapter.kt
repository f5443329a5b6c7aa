/*
 * Shows a paged list of subscription cards, binding each Subscription's name, entity type, entity
 * count and details into a card and wiring a tap callback plus an options button. The adapter owns
 * one popup menu with edit and delete entries, built lazily on first use and shared by every row.
 * Pressing a row's options button first passes that row's subscription to the menu-opened
 * callback, because the menu items carry only fixed ids, then shows the popup under the button.
 * Menu clicks go to the listener given to the constructor, and dismissPowerMenu closes the shared
 * popup.
 */
package app.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSubscriptionCardsBinding
import app.ui.menu.CustomMenuAdapter
import app.ui.menu.CustomMenuItem
import app.ui.tint.capitalizeFirst
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.setTextOrHide
import app.ui.tint.setVisibleOrGone
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.Subscription
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener

class SubscriptionAdapter(
    private var subscriptionMenuOpenedListener: (Subscription) -> Unit,
    private var subscriptionClickListener: (Subscription) -> Unit,
    private val onMenuItemClickListener: OnMenuItemClickListener<CustomMenuItem>,
) : BasePaginatedListAdapter<Subscription>() {

    /**
     * The itemId string is what the menu click listener sees, so it is how edit is told apart from
     * delete; the title is resolved and capitalized only on first access.
     */
    private val editItem: CustomMenuItem by lazy {
        CustomMenuItem(
            dot = null,
            title = getAppString(R.string.edit_text).capitalizeFirst(),
            itemId = "SUBSCRIPTION_EDIT",
        )
    }

    private val deleteItem: CustomMenuItem by lazy {
        CustomMenuItem(
            dot = null,
            title = getAppString(R.string.delete).capitalizeFirst(),
            itemId = "SUBSCRIPTION_DELETE",
        )
    }

    /**
     * Built against the application context rather than an activity, and reused for every row, so
     * it reflects whichever row opened it last.
     */
    private val powerMenu by lazy {
        CustomPowerMenu.Builder(LocoApplication.getInstance(), CustomMenuAdapter())
            .setShowBackground(false)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setOnMenuItemClickListener(onMenuItemClickListener)
            .addItem(editItem)
            .addItem(deleteItem)
            .build()
    }

    /**
     * Closes the single shared popup, whichever row opened it.
     */
    fun dismissPowerMenu() {
        powerMenu.dismiss()
    }

    override fun createViewHolder(viewType: Int, itemView: View, parent: ViewGroup): BaseViewHolder<Subscription> {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        val itemBinding =
            ItemSubscriptionCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Subscription>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(itemViewType: Int): Int {
        // Must name the same layout that ItemSubscriptionCardsBinding inflates in
        // createViewHolder.
        return R.layout.item_subscription_cards
    }

    inner class SubscriptionViewHolder(
        private val binding: ItemSubscriptionCardsBinding,
    ) : BaseViewHolder<Subscription>(binding.root) {

        override fun setData(data: Subscription) {
            binding.subscriptionTitleText.text = data.alertName
            val entityType = data.alertNotificationTopic?.entityType
            // Both branches are needed because views are recycled: a card that showed a type label
            // for one subscription must hide it again for a subscription without one.
            if (entityType != null) {
                binding.entityCountTitleText.show()
                binding.entityCountTitleText.text =
                    String.format(
                        binding.root.context.getString(R.string.str_colon),
                        entityType,
                    )
            } else {
                binding.entityCountTitleText.hide()
            }

            // Null is passed when either the topic or its count is missing.
            binding.entityCountText.setTextOrHide(data.alertNotificationTopic?.entityCount?.toString())

            binding.subscriptionsDetailTitleText.text =
                String.format(
                    binding.root.context.getString(R.string.str_colon),
                    binding.root.context.getString(R.string.details),
                )
            // The header text is always set, but it is visible only when alertDetails is neither
            // null nor empty.
            binding.subscriptionsDetailTitleText.setVisibleOrGone(!data.alertDetails.isNullOrEmpty())

            binding.subscriptionsDetailText.setTextOrHide(data.alertDetails)
            // Listeners are reassigned on every bind so the lambda captures the subscription now
            // shown, not one from an earlier use of this recycled view.
            binding.root.setOnClickListener { onItemClicked(data) }
            setupMenuButton()
        }

        override fun setListeners() {}

        private fun setupMenuButton() {
            binding.optionMenuButton.setOnClickListener { onMenuButtonClicked(it) }
        }

        private fun onMenuButtonClicked(view: View) {
            val position = bindingAdapterPosition
            // The position is NO_POSITION while the row is being removed or the data is changing;
            // returning here keeps getItem from being called with -1.
            if (position == RecyclerView.NO_POSITION) return
            // The item is read at click time, so it matches the row's current position rather than
            // the data captured at bind time.
            val item = getItem(position)
            subscriptionMenuOpenedListener(item)
            powerMenu.getMenuListView().requestLayout()
            powerMenu.showAsDropDown(view)
        }

        private fun onItemClicked(subscription: Subscription) {
            subscriptionClickListener(subscription)
        }
    }
}
