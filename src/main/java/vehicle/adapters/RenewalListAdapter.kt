/*
 * Presents a selectable list of renewals headed by an "All" row. The chosen ids are kept in one
 * set that every view holder shares through the inner class. Tapping a row toggles its id, the All
 * row selects or clears everything, and reset clears the set. After each change the adapter
 * rebinds the affected rows and tells enableProceedCallback whether any id is selected.
 */
package vehicle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpirableItemBinding
import app.ui.tint.hide
import extensions.setVisible
import com.ixlevio.R
import com.ixlevio.vehicle1.model.RenewalDataModel
import pairs.ResponseCallback

class RenewalListAdapter(val enableProceedCallback: ResponseCallback<Boolean>) :
    RecyclerView.Adapter<RenewalListAdapter.RenewalViewHolder>() {
    private var renewals: ArrayList<RenewalDataModel>? = null
    /**
     * Because this is a set, duplicate ids collapse. setRenewals does not clear it, so the
     * selection survives a new list.
     */
    private var ids: HashSet<Long> = hashSetOf()

    fun getSelectedIdList(): List<Long> {
        return ids.toList()
    }

    // Position 0 is the "All" row; renewals start at position 1.
    override fun onBindViewHolder(holder: RenewalViewHolder, position: Int) {
        if (position == 0) {
            holder.bindAllItem()
        } else {
            holder.bindItem(renewals?.get(position - 1))
        }
    }

    /**
     * A null list gives 0 rows, so there is no All row before setRenewals. An empty list gives 1
     * row, and three renewals give 4.
     */
    override fun getItemCount(): Int {
        return renewals?.let {
            it.size + 1
        } ?: kotlin.run {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenewalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_expired_expiring, parent, false)
        return RenewalViewHolder(view)
    }

    fun setRenewals(renewals: ArrayList<RenewalDataModel>) {
        this.renewals = renewals
        notifyDataSetChanged()
    }

    inner class RenewalViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = ExpirableItemBinding.bind(itemView)

        init {
            // Listeners are attached once per holder. The handlers read adapterPosition at click
            // time, so a recycled holder acts on the row it currently shows.
            bindClickListeners()
        }

        private fun setSelectedState(isSelected: Boolean) {
            binding.checkbox.isSelected = isSelected
        }


        fun bindAllItem() {
            binding.nameText.text = itemView.context.resources.getString(R.string.all_text)
            binding.resetText.setVisible(ids.isNotEmpty())
            binding.expiredLabel.hide()
            binding.expiringLabel.hide()
            // The All row shows as checked when the counts match, for example 3 renewals and 3
            // ids. Only sizes are compared, so an empty list with no ids also shows as checked.
            setSelectedState(renewals?.size == ids.size)
        }

        fun bindItem(model: RenewalDataModel?) {
            model?.let { data ->
                binding.nameText.text = data.name
                binding.expiredLabel.setVisible(data.isExpired)
                binding.expiringLabel.setVisible(!data.isExpired)
                binding.resetText.hide()
                setSelectedState(ids.contains(data.id))
            }
        }

        private fun bindClickListeners() {
            itemView.setOnClickListener { onItemClick(this, this@RenewalListAdapter, it) }
            binding.resetText.setOnClickListener { onResetClick(this@RenewalListAdapter, it) }
        }

        private fun onItemClick(
            holder: RenewalViewHolder,
            adapter: RenewalListAdapter,
            view: View?
        ) {
            // A negative position means the holder has no current adapter position, and the click
            // is then ignored.
            val currentPos = holder.adapterPosition
            if (currentPos < 0) return

            if (currentPos == 0) {
                // When everything is already chosen, the set is cleared; otherwise every id is
                // added. A full refresh is used because every row's check state may change.
                if (adapter.renewals?.size == adapter.ids.size) {
                    adapter.ids.clear()
                } else adapter.renewals?.forEach { adapter.ids.add(it.id) }
                adapter.notifyDataSetChanged()
            } else {
                adapter.renewals?.get(currentPos - 1)?.let {
                    if (adapter.ids.contains(it.id)) adapter.ids.remove(it.id)
                    else adapter.ids.add(it.id)
                    // One toggle changes this row and also the All row's check state and reset
                    // visibility, so both positions are rebound.
                    adapter.notifyItemChanged(currentPos)
                    adapter.notifyItemChanged(0)
                }
            }
            adapter.enableProceedCallback.onResponse(adapter.ids.size > 0)
        }

        /**
         * Reset always leaves nothing selected, so the callback is told false directly.
         */
        private fun onResetClick(adapter: RenewalListAdapter, view: View?) {
            adapter.ids.clear()
            adapter.notifyDataSetChanged()
            adapter.enableProceedCallback.onResponse(false)
        }
    }
}
