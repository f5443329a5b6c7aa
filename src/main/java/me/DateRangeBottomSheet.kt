/*
 * Bottom sheet that lists date-range options through DateRangeAdapter and closes after a choice.
 * onCreate closes it at once when no callback was given, and onCreateView inflates the binding.
 * onViewCreated then sets the title, hides the search, loading and empty-state views, and attaches
 * the adapter. The binding lives from onCreateView until onDestroyView, where it is cleared.
 */
package me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectOptionDialogBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.daterange.DateRangeSelection
import app.ui.tint.hide
import com.ixlevio.R

/**
 * Options, preselected index and callback arrive through the constructor, so they are not kept in
 * the fragment's arguments: recreated from saved state, through the no-argument constructor, the
 * sheet has none of them and closes.
 */
class DateRangeBottomSheet(
        private val dateRangeList: List<DateRangeSelection>? = null,
        private val selectedPosition: Int = 0,
        private val onItemSelection: ((position: Int, selectedItem: DateRangeSelection) -> Unit)? = null
) : BaseBottomSheetFragment() {

    private var binding: SelectOptionDialogBinding? = null

    /**
     * Tapping a row passes its position and item to onItemSelection, if present, then dismisses
     * the sheet. selectedPosition is copied before the data is set, so the preselected row is
     * checked from the first bind.
     */
    private fun createDateAdapter() =
            DateRangeAdapter(onItemClickListener = { position, datePickerAdapterItem ->
                onItemSelection?.invoke(position, datePickerAdapterItem)
                dismiss()

            }).apply {
                selectedPosition = this@DateRangeBottomSheet.selectedPosition
                setData(dateRangeList)
            }

    private fun setupRecyclerView() {
        // A vertical, non-reversed list, built from the root view's context.
        binding?.optionsList?.layoutManager = LinearLayoutManager(
                binding?.root?.context,
                LinearLayoutManager.VERTICAL, false
        )
        binding?.optionsList?.adapter = createDateAdapter()
    }

    private fun initViews() {
        binding?.apply {
            titleText.text = resources.getString(R.string.date_range)
            categoryLoader.hide()
            searchView.hide()
            loadMoreProgress.hide()
            noResultFound.root.hide()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a callback no choice could be delivered; this is the state after recreation
        // described above.
        if (onItemSelection == null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SelectOptionDialogBinding.inflate(layoutInflater)
        view = binding?.root
        initView()

        return view
    }


    override fun getPeekHeight(): Int = 0
    override fun getTheme(): Int = R.style.LocoBottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view-bound reference once the view is destroyed; after this, every binding
        // access through the safe calls does nothing.
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, which both helpers read through safe calls; the
        // title and hidden views are set up before the adapter is attached.
        initViews()
        setupRecyclerView()


    }

    companion object {
    }
}
