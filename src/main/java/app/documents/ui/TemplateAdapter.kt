/*
 * Lists document templates, with each row showing the template name and a count line. A tap passes
 * the row's adapter position to navigationListener, and the caller maps that position back into
 * its own list. Rows whose count is zero become unclickable and lose their arrow when document
 * permissions are explicitly not writable.
 */
package app.documents.ui

import accesscontrol.PermissionsManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TemplatesListItemBinding
import app.ui.tint.hide
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.documents.models.Template

class TemplateAdapter(
    private val templateList: List<Template>,
    val navigationListener: (Int) -> Unit
) : BaseRecyclerAdapter<TemplateAdapter.TemplateViewHolder, Template>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = TemplatesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TemplateViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = templateList[position]
        holder.setData(template)
    }

    inner class TemplateViewHolder(private val binding: TemplatesListItemBinding): BaseViewHolder<Template>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at click time, so it matches the row's current place. It
                // can be RecyclerView.NO_POSITION while the holder is being removed.
                navigationListener.invoke(bindingAdapterPosition)
            }
        }

        override fun setData(t: Template) {
            with(binding) {
                templateNameText.text = t.documentName

                // A null count gives null text, 0 gives the add_doc string, and 3 picks the plural
                // form for 3 with 3 formatted in.
                val documentCount = t.documentCount?.let { d ->
                    if (d == 0) {
                        root.context.getString(R.string.add_doc)
                    } else {
                        root.context.resources.getQuantityString(R.plurals.document_added, d, d)
                    }
                }

                templateCountText.text = documentCount

                // Only zero-count rows depend on permissions. Null permissions or a null
                // isWritable keep them clickable with the arrow shown. The clickable flag set here
                // overrides the one implied by the init click listener.
                if (t.documentCount != null && t.documentCount == 0) {
                    if (PermissionsManager.documentPermissions?.isWritable == false) {
                        root.isClickable = false
                        arrowIv.hide()
                    } else {
                        root.isClickable = true
                        arrowIv.show()
                    }
                } else {
                    root.isClickable = true
                    arrowIv.show()
                }
            }
        }

        override fun setListeners() {
        }

    }
}
