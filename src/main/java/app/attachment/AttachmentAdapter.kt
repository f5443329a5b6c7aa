/*
 * Holds a mutable list of attachments for a RecyclerView and shows each one as a thumbnail with a
 * remove button. The add and remove paths change the shared list, fire the add or remove listener,
 * report through countListener whether another item may be added, and then rebind every row with
 * notifyDataSetChanged. View holders read the same list by their binding position, so each click
 * acts on whatever item sits at that position at that moment.
 */
package app.attachment

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAttachmentThumbBinding
import app.ui.tint.loadUrlWithPlaceholderRes
import extensions.setVisibleIf
import app.viewholder.BaseViewHolder
import attachments.Attachment2
import attachments.AttachmentUtils
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter

class AttachmentAdapter(
        val attachments: ArrayList<Attachment2>,
        var previewListener: ((Uri, Attachment2, Int) -> Unit)?,
        val maxCount: Int?,
        val countListener: (Boolean) -> Unit
) : BaseRecyclerAdapter<AttachmentAdapter.AttachmentViewHolder, Attachment2>() {

    private var emptyListener: ((Boolean) -> Unit)? = null
    var removeListener: ((Attachment2) -> Unit)? = null
    var addListener: ((Attachment2) -> Unit)? = null
    /**
     * Caps the number of rows shown, not the number of items stored; null shows every item.
     */
    var limit: Int? = 50

    var addAllowed = true
        set(value) {
            field = value
            countListener(value)
            // Rebinding refreshes every holder, so each remove icon follows the new value.
            notifyDataSetChanged()
        }

    val attachmentList: List<Attachment2> get() = attachments

    private fun removeAndNotify(attachment: Attachment2) {
        attachments.remove(attachment)
        removeListener?.invoke(attachment)
        emptyListener?.invoke(attachments.isEmpty())
        notifyDataSetChanged()
    }

    fun addAttachment(attachment: Attachment2) {
        attachments.add(attachment)
        addListener?.invoke(attachment)
        // Elvis binds tighter than &&, so this is (count != maxCount, or true when maxCount is
        // null) && addAllowed; with maxCount 3, the third add reports false.
        countListener(maxCount?.let { attachments.count() != it }?: true && addAllowed)
        emptyListener?.invoke(attachments.isEmpty())
        notifyDataSetChanged()
    }

    /**
     * With the default limit of 50 and 60 stored items this returns 50; items past the limit stay
     * in the list but get no row.
     */
    override fun getItemCount() = limit?.let { it.coerceAtMost(attachments.size) } ?: attachments.size

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.setData(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    fun clearAttachments() {
        attachments.clear()
        emptyListener?.invoke(attachments.isEmpty())
        countListener(true)
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        // The item is read for the listener before removal, because afterwards the index points at
        // its neighbour or is out of range.
        removeListener?.invoke(attachments[position])
        attachments.removeAt(position)
        emptyListener?.invoke(attachments.isEmpty())
        notifyDataSetChanged()
    }

    fun addAllAttachments(list: List<Attachment2>) {
        attachments.addAll(list)
        countListener(maxCount?.let { attachments.count() != it }?: true)
        notifyDataSetChanged()
    }

    inner class AttachmentViewHolder(
            private val binding: ItemAttachmentThumbBinding
    ) : BaseViewHolder<Attachment2>(binding.root) {

        init {
            binding.ivRemove.setOnClickListener {
                onRemoveClick()
            }
            binding.ivThumb.setOnClickListener {
                // Ignores clicks while the holder is detached or its position is pending after a
                // data change.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Items without a uri get no preview; the callback receives the parsed uri, the
                // item and its position.
                attachments[bindingAdapterPosition].uri?.let {
                     previewListener?.invoke(Uri.parse(it), attachments[bindingAdapterPosition], bindingAdapterPosition)
                }
            }

        }

        private fun onRemoveClick() {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                removeAndNotify(attachments[bindingAdapterPosition])
                // Runs after the removal, so the count reflects the shrunk list.
                countListener(maxCount?.let { attachments.count() != it } ?: true)
            }
        }

        override fun setData(attachment: Attachment2) {
            // PDFs are detected by file name and get a fixed icon; every other item loads from its
            // uri with a placeholder shown meanwhile.
            if (AttachmentUtils.isPdf(attachment.name)) binding.ivThumb.setImageResource(R.drawable.ic_pdf_thumb)
            else binding.ivThumb.loadUrlWithPlaceholderRes(attachment.uri, R.drawable.ic_stories_imageplaceholder)
            // The remove icon shows only while adding is allowed.
            binding.ivRemove.apply { setVisibleIf(addAllowed)}
        }

        override fun setListeners() {}
    }
}
