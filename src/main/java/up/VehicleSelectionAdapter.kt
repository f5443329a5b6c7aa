/*
 * Shows a checkable list of vehicle numbers with an optional leading "All" row, and tracks the
 * chosen numbers in a set shared by every view holder. Row positions map to items with a one-row
 * offset only while the search query is empty, and onBindViewHolder and onClick both apply this
 * mapping. Clicks change each vehicle's isSelected and the selectedNumbers set together, then
 * request rebinds so the "All" row's check state and reset label follow. Callers read the
 * selection through getSelectedVehicleNumbers, which asks the last view holder created.
 */
package up

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.ItemSorter
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import app.binding.VehicleSelectionItemBinding
import app.ui.tint.hide
import app.ui.tint.setVisible
import app.viewholder.BaseViewHolder

class VehicleSelectionAdapter(private val vehicles: List<VehicleSearchableSelectionModel>, private val layoutManager: LinearLayoutManager) : BaseRecyclerListAdapter<VehicleSearchableSelectionModel>(vehicles) {


    // Without a search query, an extra leading "All" row is shown
    override fun getItemCount(): Int {
        return if (searchQuery.isEmpty()) items.size + 1 else items.size
    }

    private var allSelectedNumbers = HashSet<String>()
    /**
     * Starts from the vehicles already marked isSelected == true, so a reopened list keeps its
     * earlier choices.
     */
    private var selectedNumbers = initSelectedNumbers()

    /**
     * Returns null until at least one view holder has been created; otherwise it returns a fresh
     * copy, so callers cannot change the live set.
     */
    fun getSelectedVehicleNumbers() = viewHolder?.copySelectedNumbers()

    /**
     * Adds each vehicle with isSelected == true and a non-null number to both sets, and skips null
     * numbers.
     */
    private fun initSelectedNumbers(): HashSet<String> {
        selectedNumbers = HashSet<String>()
        vehicles.forEach { vehicle ->
            if (vehicle.isSelected == true) {
                vehicle.vehicleNumber?.let { selectedNumbers.add(it) }
                vehicle.vehicleNumber?.let { allSelectedNumbers.add(it) }
            }
        }
        return selectedNumbers
    }

    fun getVehicles(): List<VehicleSearchableSelectionModel> {
        return vehicles
    }

    /**
     * With an empty query, position 0 is the "All" row and position 3 binds items[2]; with a
     * query, position 3 binds items[3].
     */
    override fun onBindViewHolder(holder: BaseViewHolder<VehicleSearchableSelectionModel>, position: Int) {
        (holder as? VehicleViewHolder)?.apply {
            if (searchQuery.isEmpty()) {
                if (position == 0) {
                    bindAllItem()
                } else {
                    bindVehicle(items[position - 1], position)
                }
            } else {
                bindVehicle(items[position], position)
            }

        }
    }

    /**
     * Returning null asks the base adapter for no sorting, so rows keep the order of the supplied
     * list.
     */
    override fun createSorter(): Pair<ItemSorter<VehicleSearchableSelectionModel>?, Boolean>? {
        return null
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_vehicle_selection
    }

    /**
     * Stays null until the first click or reset, and isSelectAllChecked reads that null as false.
     */
    var selectAllFlag: Boolean? = null

    val isSelectAllChecked: Boolean
        get() = selectAllFlag ?: false

    private var viewHolder: VehicleViewHolder? = null

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<VehicleSearchableSelectionModel> {
        val binding = VehicleSelectionItemBinding.inflate(LayoutInflater.from(view.context))
        // Keeps only the most recent holder; all holders share the adapter's selectedNumbers, so
        // any one can report the selection.
        return VehicleViewHolder(binding).also { viewHolder = it }
    }

    inner class VehicleViewHolder(private val binding: VehicleSelectionItemBinding) : BaseViewHolder<VehicleSearchableSelectionModel>(binding.root), View.OnClickListener {

        override fun setData(t: VehicleSearchableSelectionModel) {
        }

        override fun setListeners() {

        }


        init {
            this.itemView.setOnClickListener(this)
            binding.tvReset.setOnClickListener { resetSelection() }
        }

        /**
         * Clears isSelected on every vehicle, including ones hidden by a search, then rebinds all
         * rows.
         */
        private fun deselectAll() {
            for (vehicle in vehicles) {
                vehicle.isSelected = false
            }
            notifyDataSetChanged()
        }

        /**
         * Returns true only when no vehicle has isSelected == false, so null flags do not count as
         * unselected, and an empty list gives true.
         */
        private fun allUnselected(allVehicles: List<VehicleSearchableSelectionModel>): Boolean {
            for (vehicle in allVehicles) {
                if (vehicle.isSelected == false) {
                    return false
                }
            }
            return true
        }

        /**
         * Runs when the reset label on the "All" row is tapped, and empties the set before the
         * rebind so that row hides the label.
         */
        private fun resetSelection() {
            selectedNumbers.clear()
            selectAllFlag = false
            deselectAll()
        }


        private fun selectAll() {
            for (vehicle in vehicles) {
                vehicle.isSelected = true
                vehicle.vehicleNumber?.let { selectedNumbers.add(it) }
            }
            notifyDataSetChanged()
        }


        private fun setCheckedState(select: Boolean) {
            binding.checkBox.isSelected = select
        }

        fun copySelectedNumbers() = ArrayList<String>(selectedNumbers)

        fun bindAllItem() {
            binding.tvName.text = binding.root.context.resources.getString(R.string.all_text)
            binding.tvReset.setVisible(selectedNumbers.isNotEmpty())
            // Marks the "All" row when allUnselected finds no vehicle with isSelected == false.
            setCheckedState(if (allUnselected(vehicles)) true else false)
        }

        fun bindVehicle(vehicle: VehicleSearchableSelectionModel?, position: Int) {
            vehicle?.let {
                binding.tvName.text = it.vehicleNumber
                binding.tvReset.hide()
                // Uses the same offset as onBindViewHolder to find the bound item's flag.
                setCheckedState(if (items[if (searchQuery.isEmpty()) position - 1 else position].isSelected == true) true else false)
            }
        }

        override fun onClick(v: View?) {
            var position = adapterPosition
            // A negative position means the holder is no longer bound to a row, so the click is
            // ignored.
            if (position < 0) return
            // Tapping "All" toggles on selectAllFlag: clearing empties both the flags and the set,
            // and selecting fills both.
            if (position == 0 && searchQuery.isEmpty()) {
                if (selectAllFlag == true) {
                    selectAllFlag = false
                    deselectAll()
                    selectedNumbers.clear()
                } else {
                    selectAllFlag = true
                    selectAll()
                }
                notifyItemChanged(0)
            } else {
                if (searchQuery.isEmpty()) {
                    // Removes the "All" row offset, so with no query a tap on row 3 maps to
                    // items[2].
                    position -= 1
                }
                val vehicle = items[position]
                // The set, not the item's flag, decides whether this tap selects or deselects the
                // vehicle.
                if (selectedNumbers.contains(vehicle.vehicleNumber)) {
                    setCheckedState(false)

                    vehicle.isSelected = false
                    selectedNumbers.remove(vehicle.vehicleNumber)
                } else {
                    setCheckedState(true)
                    vehicle.isSelected = true
                    vehicle.vehicleNumber?.let { selectedNumbers.add(it) }
                }
                // Becomes true only when the set size matches the total, for example 5 numbers
                // picked out of 5 vehicles.
                selectAllFlag =
                        if (selectedNumbers.size == vehicles.size) true
                        else false
                notifyItemChanged(position)
                notifyItemChanged(0)
            }
        }
    }

}
