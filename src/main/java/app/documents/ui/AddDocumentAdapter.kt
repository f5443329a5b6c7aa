/*
 * Gives the document list an "add new" row. There is exactly one row when the document permissions
 * are writable and none otherwise. Tapping the row calls navigationListener, and the row shows no
 * item data.
 */
package app.documents.ui

import accesscontrol.PermissionsManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemAddNewBinding
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter

class AddDocumentAdapter(val navigationListener: () -> Unit) :
    BaseRecyclerAdapter<AddDocumentAdapter.AddDocumentViewHolder, String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDocumentViewHolder {
        val addbinding =
            ItemAddNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AddDocumentViewHolder(addbinding)
    }

    override fun getItemCount(): Int {
        // Null permissions, or isWritable being null or false, all give 0 rows, so the row is
        // hidden.
        return PermissionsManager.documentPermissions?.run {
            if (isWritable == true) 1 else 0
        } ?: 0
    }

    /**
     * Nothing to bind, because the row is static and its click handler is set once in the holder's
     * init.
     */
    override fun onBindViewHolder(holder: AddDocumentViewHolder, position: Int) {
    }

    inner class AddDocumentViewHolder(private val binding: ItemAddNewBinding) :
        BaseViewHolder<String>(binding.root) {

        init {
            binding.root.setOnClickListener {
                navigationListener.invoke()
            }
        }

        override fun setData(t: String) {
        }

        override fun setListeners() {
        }

    }
}
