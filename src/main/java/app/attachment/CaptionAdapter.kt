/*
 * Provides a RecyclerView adapter with at most one clickable row that shows an optional title.
 * setShown decides whether that row exists at all, and each tap on it calls clickListener.
 */
package app.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AddAttachmentBinding
import app.ui.tint.hide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter

class CaptionAdapter(private val text: String?, val clickListener: () -> Unit) :
    BaseRecyclerAdapter<CaptionAdapter.CaptionViewHolder, String>() {

    private var enabled = true

    fun setShown(show: Boolean) {
        enabled = show
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        // A null title becomes an empty string, which setData treats as no title.
        holder.setData(text ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionViewHolder {
        val binding =
            AddAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CaptionViewHolder(binding)
    }

    /**
     * Returning 0 removes the row entirely instead of leaving an empty row in place.
     */
    override fun getItemCount(): Int = if (enabled) 1 else 0

    inner class CaptionViewHolder(private val binding: AddAttachmentBinding) :
        BaseViewHolder<String>(binding.root) {

        init {
            binding.containerLayout.setOnClickListener {
                clickListener()
            }
        }

        override fun setData(title: String) {
            // An empty title hides the text view, so no blank line remains.
            if (title.isEmpty()) binding.titleTv.hide() else {
                binding.titleTv.show()
                binding.titleTv.text = title
            }
        }

        override fun setListeners() {}
    }
}
