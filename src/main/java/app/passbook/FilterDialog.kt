/*
 * Bottom-sheet fragment that shows passbook filter categories in one list, the chosen category's
 * sub-filters in a second list, and a text row summing up the selected vehicles. The caller passes
 * an ApplyResetListener when constructing it and stores the data with setFilterData before the
 * view exists. onViewCreated then fills the vehicle text, wires the clicks to that listener and
 * builds both adapters from the stored fields. Later changes reach the screen only through
 * refreshVehicleList and setVehicleText.
 */
package app.passbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PassbookFilterDialogBinding
import app.helpers.KeyboardUtils
import app.zenlabex.BaseSheetDialogFragment
import com.ixlevio.R
import com.ixlevio.wallet.model.FilterModel
import wallet.listener.ApplyResetListener
import wallet.passbook.FilterAdapter
import wallet.passbook.SubFilterAdapter

/**
 * Filter dialog opens passbook filters bottom sheet
 */
class FilterDialog() : BaseSheetDialogFragment() {

    private var filterAdapter: FilterAdapter? = null
    private var vehicleAdapter: SubFilterAdapter? = null
    lateinit var applyResetInterface: ApplyResetListener
    /**
     * Maps each top-level filter to its sub-filters; the keys fill the category list and the entry
     * for selectedFilter fills the sub-filter list.
     */
    private var categoryMap: HashMap<FilterModel, ArrayList<FilterModel>>? = null
    private var selectedFilter: FilterModel? = null
    private var selectedFilters: ArrayList<FilterModel>? = null

    private var selectedVehicles: List<String>? = null
    private var allVehiclesSelected: Boolean? = null
    lateinit var dialogBinding: PassbookFilterDialogBinding

    /**
     * Used when created in code; the no-argument constructor stays for the framework, which leaves
     * applyResetInterface uninitialised, so a dialog so made closes.
     */
    constructor(applyResetInterface: ApplyResetListener) : this() {
        this.applyResetInterface = applyResetInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading an unset lateinit property throws, so the dialog closes rather than letting a
        // click listener reach it.
        if (!this::applyResetInterface.isInitialized) dismiss()
    }

    private fun setupRecyclerViews() {
        dialogBinding.recyclerFilter.layoutManager = LinearLayoutManager(context)
        dialogBinding.recyclerSubfilter.layoutManager = LinearLayoutManager(context)
        // The category list is built only when a map was given, while the sub-filter list below is
        // always built, empty if the map or the selected key is missing.
        categoryMap?.keys?.let { keys ->
            filterAdapter = FilterAdapter(ArrayList(keys), selectedFilter)
            dialogBinding.recyclerFilter.adapter = filterAdapter
        }
        val vehicleFilters = categoryMap?.get(selectedFilter) ?: arrayListOf()
        vehicleAdapter =
            SubFilterAdapter(
            vehicleFilters,
            selectedFilters ?: arrayListOf()
        )
        dialogBinding.recyclerSubfilter.adapter = vehicleAdapter
    }

    private fun applyBackground(backgroundRes: Int) {
        if (view != null && context == null) {
            return
        }
        requireView().background = ContextCompat.getDrawable(requireContext(), backgroundRes)
    }

    private fun setClickListeners() {
        dialogBinding.vehicleSelectionFilterTv.setOnClickListener {
            applyResetInterface.onVehicleFilterClick()
        }
        dialogBinding.ivFilterClose.setOnClickListener {
            // Closing reports the same event as the Apply button.
            dismiss()
            applyResetInterface.onApply()
        }
        dialogBinding.layoutBottomBar.cancelTv.setOnClickListener {
            applyResetInterface.onReset()
        }
        // The Apply button reports onApply.
        dialogBinding.layoutBottomBar.confirmBtn.setOnClickListener {
            applyResetInterface.onApply()
        }
    }

    override fun setupDialog() {
        dialog?.window?.let { window ->
            KeyboardUtils.setAdjustResize(window)
        }
        applyBackground(R.drawable.bg_savings_calculator_white)
    }

    /**
     * Rebuilds only the sub-filter list from the stored map and selections, leaving the category
     * list and vehicle text unchanged; before onViewCreated there is no adapter and nothing
     * happens.
     */
    fun refreshVehicleList() {
        vehicleAdapter?.updateFilters(
            categoryMap?.get(selectedFilter) ?: ArrayList<FilterModel>(),
            selectedFilters ?: ArrayList<FilterModel>()
        )
    }

    /**
     * Only stores the values and redraws nothing, so it must run before the view is created to
     * take effect.
     */
    fun setFilterData(
        categoryMap: HashMap<FilterModel, ArrayList<FilterModel>>?,
        selectedFilter: FilterModel?,
        selectedFilters: ArrayList<FilterModel>?,
        selectedVehicles: List<String>?,
        allVehiclesSelected: Boolean?
    ) {
        this.categoryMap = categoryMap
        this.selectedFilters = selectedFilters
        this.selectedFilter = selectedFilter
        this.selectedVehicles = selectedVehicles
        this.allVehiclesSelected = allVehiclesSelected
    }

    fun setVehicleText(selectedVehicles: List<String>?, allVehiclesSelected: Boolean?) {
        var vehicleText: String = getString(R.string.all_vehicle_text)
        selectedVehicles?.let { vehicles ->
            if (vehicles.isNotEmpty() && allVehiclesSelected == false) {
                // SINGLE_ITEM_POSITION is compared as a count, so exactly one vehicle shows its
                // own name.
                vehicleText = if (vehicles.size == SINGLE_ITEM_POSITION) {
                    vehicles.firstOrNull() ?: ""
                } else {
                    getString(R.string.vehicle_text_with_count, vehicles.size.toString())
                }
            }

        }
        // Uses the binding, so calling this before onCreateView throws.
        dialogBinding.vehicleSelectionFilterTv.text = vehicleText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding = PassbookFilterDialogBinding.inflate(inflater)
        setView(dialogBinding.root)
        setupDialog()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.layoutBottomBar.cancelTv.text =
            context?.resources?.getString(R.string.reset)
        dialogBinding.layoutBottomBar.confirmBtn.text =
            context?.resources?.getString(R.string.apply)
        // Reads the values stored by setFilterData.
        setVehicleText(selectedVehicles, allVehiclesSelected)
        setClickListeners()
        setupRecyclerViews()
    }

    override val layoutResId: Int
        get() = R.layout.passbook_filter_dialog

    companion object {
        const val SINGLE_ITEM_POSITION = 1
    }
}
