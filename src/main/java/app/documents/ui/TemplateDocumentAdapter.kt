/*
 * Renders paginated TemplateDocument items as document cards that show one adapter-wide template
 * name, an expiry badge, an added-on date and a reminder action. The adapter only inflates the
 * binding, and the holder's setData does all the view work. Every branch in setData either sets or
 * hides each optional view, so a recycled card never keeps the previous item's state. Clicks on
 * the card and on the reminder action go to navigationListener.onSubscriptionAlertChanged with
 * different flag pairs, and only when the item id is non-null. updateTemplateName must run before
 * the first bind.
 */
package app.documents.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ItemDocumentCardBinding
import app.callbacks.SubscriptionEditListener
import format.DateFormats
import app.helpers.TimeUtils
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.documents.models.TemplateDocument
import java.util.Date

class TemplateDocumentAdapter(val navigationListener: SubscriptionEditListener) :
    BasePaginatedListAdapter<TemplateDocument>() {

    /**
     * Every card shows this value, not a name taken from its item. Reading it before
     * updateTemplateName is called throws UninitializedPropertyAccessException.
     */
    lateinit var templateName: String
    override fun createViewHolder(
        viewType: Int, itemView: View, parent: ViewGroup
    ): BaseViewHolder<TemplateDocument> {
        val binding = ItemDocumentCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TemplateDocumentViewHolder(binding)
    }

    fun updateTemplateName(title: String) {
        templateName = title
    }

    /**
     * All binding is left to the holder, so each rebind refreshes every view and click listener
     * for the new item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<TemplateDocument>, position: Int) =
        holder.setData(getItem(position))

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_document_card_list

    inner class TemplateDocumentViewHolder(private val binding: ItemDocumentCardBinding) :
        BaseViewHolder<TemplateDocument>(binding.root) {

        override fun setListeners() {
        }

        override fun setData(t: TemplateDocument) {
            binding.documentNameText.text = templateName
            binding.detailsNameTv.hide()
            binding.detailsNumberTv.hide()

            // A null expiryDate hides the badge. Otherwise the strict comparison below sends an
            // expiry equal to the current time into the expired branch: with both at 1000 ms, the
            // card shows the red expired style.
            t.expiryDate?.toLong()?.let { expiryMillis ->
                binding.expiryDateTv.show()
                if (System.currentTimeMillis() < expiryMillis) {
                    val background = ContextCompat.getDrawable(binding.root.context, R.drawable.grey_bg_rounded_4)
                    val textColor = ContextCompat.getColor(binding.root.context, R.color.smalltext_lightgrey)
                    val expiringText = String.format(
                        getAppString(R.string.expiring_on),
                        TimeUtils.formatTime(expiryMillis)
                    )
                    applyExpiryStyle(background, textColor, expiringText)
                } else {
                    val background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_red_rounded_4)
                    val textColor = ContextCompat.getColor(binding.root.context, R.color.cherry_red)
                    val expiredText = String.format(
                        getAppString(R.string.expired_on),
                        TimeUtils.formatTime(expiryMillis)
                    )
                    applyExpiryStyle(background, textColor, expiredText)
                }
            } ?: binding.expiryDateTv.hide()

            binding.createdDateText.text = String.format(
                getAppString(R.string.added_on),
                TimeUtils.formatDateWithWeekday(t.creationDate)
            )
            // This listener is set again on every bind, replacing the one left on a recycled card
            // by its previous item.
            binding.root.setOnClickListener {
                onDocumentClick(t)
            }
            // The edit action appears only when a reminder exists and has an overdue date. A
            // missing reminder or a missing overdue date both fall back to the set-reminder
            // action.
            t.reminder?.let {
                val overdueMillis = it.overDueDate?.toLong()
                overdueMillis?.let { overDueDate ->
                    showOverdueReminder(t.id, overDueDate)
                } ?: showSetReminder(t.id)
            } ?: showSetReminder(t.id)

        }

        private fun applyExpiryStyle(
            background: Drawable?,
            textColor: Int,
            expiringText: String
        ) {
            binding.expiryDateTv.background = background
            binding.expiryDateTv.setTextColor(textColor)
            binding.expiryDateTv.text = expiringText
        }

        /**
         * This pins the action to the container's start and clears its end constraint, where -1 is
         * ConstraintLayout's UNSET value. showOverdueReminder sets the opposite anchors, so both
         * methods must assign both sides, or a recycled card would keep the other layout.
         */
        private fun showSetReminder(id: Int?) {
            binding.reminderValueTv.hide()
            binding.setReminderTv.show()
            // Re-anchor the reminder action while no reminder value is shown
            (binding.setReminderTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = binding.container.id
                endToEnd = -1
            }
            binding.setReminderTv.text = getAppString(R.string.set_reminder)
            binding.setReminderTv.setOnClickListener {
                onSetReminderClick(id)
            }
        }

        /**
         * The action is anchored to the container's end and its start constraint is cleared, which
         * leaves room for the reminder value. That value comes from the overdue millis formatted
         * with DateFormats.reminderDateFormat.
         */
        private fun showOverdueReminder(id: Int?, overDueDate: Long) {
            binding.reminderValueTv.show()
            binding.setReminderTv.show()
            (binding.setReminderTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToEnd = binding.container.id
                startToStart = -1
            }
            binding.setReminderTv.text = getAppString(R.string.edit_reminder)
            binding.reminderValueTv.text = String.format(
                getAppString(R.string.reminder_date_value), DateFormats.reminderDateFormat().format(
                    Date(overDueDate)
                )
            )
            binding.setReminderTv.setOnClickListener {
                onEditReminderClick(id)
            }
        }

        /**
         * Setting a reminder passes (true, false), editing passes (true, true) and a card click
         * passes (false, null). A null id makes any of these clicks do nothing.
         */
        private fun onSetReminderClick(id: Int?) {
            id?.let {
                navigationListener.onSubscriptionAlertChanged(it, true, false)
            }
        }

        private fun onEditReminderClick(id: Int?) {
            id?.let {
                navigationListener.onSubscriptionAlertChanged(it, true, true)
            }
        }

        private fun onDocumentClick(t: TemplateDocument) {
            t.id?.let {
                navigationListener.onSubscriptionAlertChanged(it, false, null)
            }
        }
    }
}
