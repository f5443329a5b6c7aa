/*
 * Binds documents to cards that show the type name, an optional name and phone number, an expiry
 * badge, a creation date and a reminder area. Null entries are dropped when the list is handed to
 * BaseListAdapter. The diff callback treats items as the same only when they are the same
 * instance, and as unchanged when they are equal. A card tap and both reminder taps all go to
 * navigationListener.onSubscriptionAlertChanged with the document id, and two flags tell the paths
 * apart: card (false, null), set reminder (true, false) and edit reminder (true, true).
 */
package app.documents.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.DiffUtil
import app.callbacks.SubscriptionEditListener
import com.ixlevio.R
import com.ixlevio.common.base.BaseListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.documents.models.Document
import app.binding.ItemDocumentCardBinding
import format.DateFormats
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.show
import app.helpers.TimeUtils
import java.util.Date
import viewmodel.LoaderListener
import app.viewholder.BaseViewHolder

/**
 * List adapter for document cards; loading state goes to showLoaderListener, and whether the
 * filtered list is empty to the optional loadingListener, which is skipped when null.
 */
class DocumentListAdapter(
    private val list: MutableList<Document?>,
    private val showLoaderListener: LoaderListener,
    private val loadingListener: ((Boolean) -> Unit)?,
    val navigationListener: SubscriptionEditListener,
) :
    BaseListAdapter<Document>(list.filterNotNull()) {

    /**
     * Layout id reported to the base adapter, while onCreateViewHolder below inflates through the
     * view binding instead.
     */
    override fun getItemLayout(viewType: Int): Int = R.layout.item_document_card_list

    /**
     * Inflating through the binding gives the holder both the root view and the binding, and that
     * binding is what setData fills in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Document> {
        val binding: ItemDocumentCardBinding = ItemDocumentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return DocumentViewHolder(binding.root, binding)
    }

    /**
     * Holders built here get no binding, so every binding?. call in setData does nothing for them,
     * and a null view throws at the !! assertion.
     */
    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<Document> =
        DocumentViewHolder(view = view!!)

    override fun createDiffCallback(): DiffUtil.ItemCallback<Document> = DocumentDiffCallback()

    override fun setUpdating(isLoading: Boolean) {
        showLoaderListener.setLoading(isLoading)
    }

    override fun onEmptyState(isEmpty: Boolean) {
        loadingListener?.invoke(isEmpty)
    }

    override fun createDefaultSorter(): Pair<ItemSorter<Document>, Boolean>? = null

    /**
     * The view is kept for its context, which is used to look up the badge drawables and colors.
     */
    inner class DocumentViewHolder(
        private val view: View,
        private val binding: ItemDocumentCardBinding? = null,
    ) :
        BaseViewHolder<Document>(view) {
        override fun setListeners() {}

        @SuppressLint("SetTextI18n")
        override fun setData(t: Document) {
            binding?.documentNameText?.text = t.documentTypeName
            // Each optional row is shown or hidden on every bind, so a recycled card never keeps
            // the previous document's name or phone number, though an empty string still shows the
            // row.
            if (t.name != null) {
                binding?.detailsNameTv?.show()
                binding?.detailsNameTv?.text = t.name
            } else {
                binding?.detailsNameTv?.hide()
            }
            if (t.phoneNumber != null) {
                binding?.detailsNumberTv?.show()
                binding?.detailsNumberTv?.text = t.phoneNumber
            } else {
                binding?.detailsNumberTv?.hide()
            }
            if (t.expiryDate != null) {
                // expiryDate is converted with toLong and treated as epoch milliseconds, since it
                // is compared with System.currentTimeMillis.
                val expiryDateInMillis = t.expiryDate.toLong()
                binding?.expiryDateTv?.show()
                // check if doc is expired or yet to expire
                when {
                    // For example, with expiry at 1_700_000_000_000 and now at 1_699_999_000_000
                    // the grey expiring badge is used; once now reaches or passes the expiry,
                    // including the exact moment, the red expired badge is used.
                    System.currentTimeMillis() < expiryDateInMillis -> {
                        setStatusBadge(
                            getDrawable(view.context, R.drawable.grey_bg_rounded_4),
                            getColor(view.context, R.color.smalltext_lightgrey),
                            getAppString(R.string.expiring_on).format(
                                TimeUtils.formatTime(
                                    expiryDateInMillis,
                                ),
                            ),
                        )
                    }

                    else -> {
                        setStatusBadge(
                            getDrawable(view.context, R.drawable.bg_red_rounded_4),
                            getColor(view.context, R.color.cherry_red),
                            getAppString(R.string.expired_on).format(
                                TimeUtils.formatTime(
                                    expiryDateInMillis,
                                ),
                            ),
                        )
                    }
                }
            } else {
                binding?.expiryDateTv?.hide()
            }
            // The creation date is always set, formatted with its weekday into the added-on
            // string.
            binding?.createdDateText?.text = getAppString(R.string.added_on).format(
                TimeUtils.formatDateWithWeekday(
                    t.creationDate,

                ),
            )
            // The click listener is set again on each bind, so it captures the document currently
            // shown on the card.
            binding?.root?.setOnClickListener {
                onEditClick(t, this@DocumentListAdapter, it)
            }
            // The set-reminder prompt appears when there is no reminder or the reminder has no
            // overDueDate; otherwise the edit prompt and the formatted date are shown.
            t.reminder?.let { reminder ->
                reminder.overDueDate?.let { timeStamp ->
                    showReminderDate(t.id, timeStamp.toLong())
                } ?: showSetReminder(t.id)
            } ?: showSetReminder(t.id)
        }

        private fun setStatusBadge(drawable: Drawable?, txtColor: Int, text: String) {
            binding?.expiryDateTv?.background = drawable
            binding?.expiryDateTv?.setTextColor(txtColor)
            binding?.expiryDateTv?.text = text
        }

        /**
         * Hides the reminder value row, aligns the prompt to the start, and sends taps to
         * onSetReminder.
         */
        private fun showSetReminder(docId: Int?) {
            binding?.reminderValueTv?.hide()
            binding?.setReminderTv?.apply {
                show()
                gravity = Gravity.START
                text = context.getString(R.string.set_reminder)
                setOnClickListener {
                    onSetReminder(docId, this@DocumentListAdapter, it)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun showReminderDate(docId: Int?, overdueDate: Long) {
            binding?.setReminderTv?.apply {
                show()
                gravity = Gravity.END
                text = context.getString(R.string.edit_reminder)
                setOnClickListener { onEditReminder(docId, this@DocumentListAdapter, it) }
            }

            binding?.reminderValueTv?.apply {
                show()
                text =
                    context.getString(R.string.reminder_date_value).format(
                        DateFormats.reminderDateFormat().format(
                            Date(overdueDate),
                        ),
                    )
            }
        }

        /**
         * When docId is null nothing is sent, and the function returns null.
         */
        private fun onSetReminder(
            docId: Int?,
            documentListAdapter: DocumentListAdapter,
            view: View,
        ) = docId?.let {
            documentListAdapter.navigationListener.onSubscriptionAlertChanged(
                it,
                true,
                false,
            )
        }

        private fun onEditReminder(
            docId: Int?,
            documentListAdapter: DocumentListAdapter,
            view: View,
        ) = docId?.let {
            documentListAdapter.navigationListener.onSubscriptionAlertChanged(
                it,
                true,
                true,
            )
        }

        /**
         * A card tap sends false with a null third flag, which sets it apart from both reminder
         * paths; documents without an id send nothing.
         */
        private fun onEditClick(
            data: Document,
            listAdapter: DocumentListAdapter,
            view: View,
        ) = data.id?.let {
            listAdapter.navigationListener.onSubscriptionAlertChanged(it, false, null)
        }
    }

    class DocumentDiffCallback : DiffUtil.ItemCallback<Document>() {
        override fun areItemsTheSame(oldDocument: Document, newDocument: Document): Boolean {
            // Sameness is by instance, so a new Document object with the same id counts as a
            // different item and DiffUtil removes and re-inserts it instead of rebinding it in
            // place.
            return oldDocument === newDocument
        }

        override fun areContentsTheSame(oldDocument: Document, newDocument: Document): Boolean {
            // Whether the content changed depends on Document's equals.
            return oldDocument == newDocument
        }
    }
}
