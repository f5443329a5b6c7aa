/*
 * Shows attachment rows backed by the caller's mutable list, capped at 50 rows. Adding goes
 * through addAttachment, a row's delete icon goes through removeAttachment, and bulk loading goes
 * through replaceAttachments. Each path passes addAdapterListener a flag for whether another item
 * may be added. The add and remove paths also report through onEmptyStateChanged whether the list
 * is empty.
 */
package attachments

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewAttachmentBinding
import app.ui.tint.loadUrlWithPlaceholderRes
import app.ui.tint.setShapeCornerRadius
import app.ui.tint.setVisibleOrGone
import app.viewholder.BaseViewHolder
import attachments.AttachmentUtils.isPdf
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import format.DateFormats

class AttachmentListAdapter(
    val attachments: ArrayList<Attachment2>,
    var onItemClickListener: ((item: Uri?, attachment: Attachment2?, int: Int?) -> Unit)?,
    val maxCount: Int?,
    val addAdapterListener: (Boolean) -> Unit
) :
    BaseRecyclerAdapter<AttachmentListAdapter.AttachmentViewHolder, Attachment2>() {
    var onEmptyStateChanged: ((Boolean) -> Unit)? = null
    var onBeforeRemove: ((Attachment2) -> Unit)? = null
    var onItemAdded: ((Attachment2) -> Unit)? = null
    /**
     * Caps the rows shown. With 60 attachments, getItemCount returns 50 while the list still holds
     * all 60.
     */
    private var limit: Int? = 50

    /**
     * Setting it passes the new value straight to addAdapterListener and rebinds every row, so
     * setData shows or hides each delete icon.
     */
    var deletable = true
        set(value) {
            field = value
            addAdapterListener(value)
            notifyItemRangeChanged(0, attachments.size)
        }

    /**
     * Returns the same list object, not a copy, so it reflects later adds and removals.
     */
    val attachmentList: List<Attachment2>
        get() = attachments

    inner class AttachmentViewHolder(private val itemBinding: ViewAttachmentBinding) :
        BaseViewHolder<Attachment2>(itemBinding.root) {

        init {
            setupStyle()
            itemBinding.attachmentDeleteIv.setOnClickListener {
                deleteItem()
            }

            itemBinding.root.setOnClickListener {
                // Rows whose attachment has no uri ignore taps. Otherwise the listener gets the
                // parsed uri, the attachment and its position.
                attachments[bindingAdapterPosition].uri?.let { uri ->
                    onItemClickListener?.invoke(
                        Uri.parse(uri),
                        attachments[bindingAdapterPosition],
                        bindingAdapterPosition
                    )
                }
            }
        }

        private fun deleteItem() {
            // NO_POSITION means the holder has no adapter position, e.g. during a removal animation.
            // This guards against repeated taps.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                removeAttachment(bindingAdapterPosition)
                // With maxCount 5 and 5 items, one delete leaves 4, so this passes true. When
                // maxCount is null it always passes true.
                addAdapterListener(attachments.size != maxCount)
            }
        }

        override fun setListeners() {


        }

        private fun setupStyle() {
            itemBinding.attachmentThumbIv.setShapeCornerRadius(R.dimen.dimen_06_dp)
            itemBinding.attachmentThumbIv.setBackgroundColor(
                ContextCompat.getColor(
                    itemBinding.root.context,
                    R.color.grey_06
                )
            )
        }

        override fun setData(item: Attachment2) {
            val attachment = item
            // A name containing "pdf" gets the fixed document icon instead of loading the uri as
            // an image.
            if (attachment.name.isPdf()) {
                itemBinding.attachmentThumbIv.setImageResource(R.drawable.ic_document_thumb)
            } else {
                itemBinding.attachmentThumbIv.loadUrlWithPlaceholderRes(
                    item.uri,
                    R.drawable.ic_stories_imageplaceholder
                )
            }
            itemBinding.titleText.text = attachment.path
            // The timestamp string is converted with toLong before formatting, and toLong throws
            // if it is not numeric.
            attachment.timestamp?.let { timeStamp ->
                itemBinding.uploadTimeText.text =
                    DateFormats.formatDateTimeNoComma().format(timeStamp.toLong())
            }
            itemBinding.attachmentDeleteIv.setVisibleOrGone(deletable)
        }
    }

    fun addAttachment(attachment: Attachment2) {
        attachments.add(attachment)
        onItemAdded?.invoke(attachment)
        // This is false while deletable is off. With maxCount 3, adding a third item gives 3 != 3,
        // so it is false.
        addAdapterListener(attachments.size != maxCount && deletable)
        onEmptyStateChanged?.invoke(attachments.isEmpty())
        notifyItemInserted(attachments.lastIndex)
    }

    override fun getItemCount(): Int {
        val limit = this.limit
        return if (limit != null) {
            if (attachments.size < limit) attachments.size
            else limit
        } else {
            attachments.size
        }
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.setData(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            ViewAttachmentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun removeAttachment(position: Int) {
        // Runs before removal, so the callback still sees the item at its old position.
        onBeforeRemove?.invoke(attachments[position])
        attachments.removeAt(position)
        onEmptyStateChanged?.invoke(attachments.isEmpty())
        // This method does not call addAdapterListener itself; deleteItem does that after calling
        // it.
        notifyItemRemoved(position)
    }

    fun replaceAttachments(list: List<Attachment2>) {
        attachments.clear()
        attachments.addAll(list)
        addAdapterListener(attachments.size != maxCount)
        // Every row is rebound because the whole list changed. onEmptyStateChanged is not called
        // here.
        notifyDataSetChanged()
    }

}
