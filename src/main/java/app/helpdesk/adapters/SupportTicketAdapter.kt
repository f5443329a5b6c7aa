/*
 * Paginated list of support tickets. Each row shows the ticket's text fields, its reported and
 * last-updated dates and a tinted status chip. A rating bar also appears when SupportTicketAction
 * allows ADD_FEEDBACK for the ticket's closed state and allowed actions. Rating changes, status
 * text formatting and row taps all go through the TicketCallbacks listener given to the
 * constructor.
 */
package app.helpdesk.adapters

import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SupportTicketItemBinding
import app.helpdesk.TicketCallbacks
import app.helpdesk.tabs.SupportTicketTabs
import app.helpers.ColorHelper
import app.ui.tint.hide
import extensions.setTextIfPresent
import app.ui.tint.setTextOrHide
import extensions.setVisible
import extensions.secondsToMillis
import extensions.styleText
import format.DateFormats
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.helpdesk.models.SupportTicket
import supportticket.SupportTicketAction

class SupportTicketAdapter(var supportTicketListAdapterListener: TicketCallbacks) :
    BasePaginatedListAdapter<SupportTicket>() {
    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        parent: ViewGroup,
    ): BaseViewHolder<SupportTicket> {
        val binding =
            SupportTicketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupportTicketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SupportTicket>, position: Int) {
        holder.setData(getItem(position))
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_support_ticket

    inner class SupportTicketViewHolder(private val binding: SupportTicketItemBinding) :
        BaseViewHolder<SupportTicket>(binding.root) {

        override fun setListeners() {}

        /**
         * Inside with(item), bare names such as description or createdAt are fields of the ticket
         * being bound.
         */
        override fun setData(item: SupportTicket) = with(item) {
            binding.descriptionTv.setTextOrHide(description)
            binding.ticketNumberTv.setTextOrHide(ticketNumber)
            binding.vehicleNumberTv.setTextOrHide(vehicleNumber)
            // Rating layout visibility is decided again on each bind from isIssueClosed and
            // actionAllowed.
            binding.layoutSupportRating.root.setVisible(
                SupportTicketAction.isAllowed(
                    SupportTicketAction.ADD_FEEDBACK,
                    isIssueClosed,
                    actionAllowed
                )
            )

            with(binding.layoutSupportRating.ratingBar) {
                // The old listener is removed before setting rating, so restoring a stored value
                // on a recycled row does not report a change for it.
                setOnRatingBarChangeListener(null)
                // A ticket with no rating shows zero stars.
                rating = item.rating ?: 0f
                setOnRatingBarChangeListener { _, rating, _ ->
                    item.rating = rating
                    // A zero rating is stored on the item but not sent to onRatingChanged.
                    if (rating == 0f) return@setOnRatingBarChangeListener
                    supportTicketListAdapterListener.onRatingChanged(rating, item.id)
                }
            }

            with(binding.root.context) {
                // The row shows the label in grey_02 followed by the date in grey_01. createdAt is
                // in seconds and is converted to milliseconds before formatting. A null createdAt
                // hides the view instead.
                createdAt?.let {
                    binding.reportedOnTv.text = SpannableString(getString(R.string.str_s_colon, getString(R.string.reported_on))).styleText(ContextCompat.getColor(this, R.color.grey_02))
                    binding.reportedOnTv.append(SpannableString(getString(R.string.space_str, DateFormats.getDateFormat().format(it.secondsToMillis))).styleText(ContextCompat.getColor(this, R.color.grey_01)))
                } ?: binding.reportedOnTv.hide()
                // Same layout as the reported-on line, built from updatedAt and hidden when it is
                // null.
                updatedAt?.let {
                    binding.lastUpdatedTv.text = SpannableString(getString(R.string.str_s_colon, getString(R.string.last_updated_at))).styleText(ContextCompat.getColor(this, R.color.grey_02))
                    binding.lastUpdatedTv.append(SpannableString(getString(R.string.space_str, DateFormats.getDateFormat().format(it.secondsToMillis))).styleText(ContextCompat.getColor(this, R.color.grey_01)))
                } ?: binding.lastUpdatedTv.hide()
            }
            // A null status is passed on as an empty string.
            setTicketStatus(maskedStatus.orEmpty())

            binding.root.setOnClickListener {
                // Here this is the SupportTicket, because of the enclosing with(item).
                supportTicketListAdapterListener.onTicketSelected(this)
            }
        }

        /**
         * Text comes from the listener's formatText, and the colour comes from
         * SupportTicketTabs.colorForStatus, both using the raw status string.
         */
        private fun setTicketStatus(status: String) = binding.ticketStatusTv.run {
            setTextIfPresent(supportTicketListAdapterListener.formatText(status))
            val color = ContextCompat.getColor(
                context,
                SupportTicketTabs.colorForStatus(status)
            )
            setTextColor(color)
            // mutate() gives this chip its own drawable state, so tinting it does not alter the
            // shared rounded drawable. If the drawable is not a GradientDrawable, the cast yields
            // null and the background is cleared.
            background =
                (
                    ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_08)
                        ?.mutate() as? GradientDrawable
                    )?.apply {
                    // The fill is the status colour passed through ColorHelper's withAlpha with
                    // 51, while the text keeps the colour unchanged.
                    setColor(with(ColorHelper) { color.withAlpha(51) })
                }
        }
    }
}
