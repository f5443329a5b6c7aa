/*
 * Shows a list of add-on details in a bottom sheet through an AddOnAdapter in a vertical
 * RecyclerView. The list comes in through setAddOnDetails and is read once, when onViewCreated
 * sets up the adapter.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.binding.AddOnsListDialogBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.renewal.AddOnAdapter
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails

class AddOnDetailsSheet : BaseBottomSheetFragment() {

    private var binding: AddOnsListDialogBinding? = null
    private var addOnDetails: List<ItemAddOnDetails>? = null

    companion object {

        fun newInstance() = AddOnDetailsSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddOnsListDialogBinding.inflate(inflater)
        setView(binding?.root)
        initView()
        return view
    }

    override fun getPeekHeight(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the sheet holds no views once they are destroyed; every later use goes
        // through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = AddOnAdapter().apply {
                setData(addOnDetails)
            }
        }
    }

    /**
     * Call before the sheet's view is created; a later call does not change the adapter that is
     * already set up.
     */
    fun setAddOnDetails(addOnDetails: List<ItemAddOnDetails>) {
        this.addOnDetails = addOnDetails
    }
}
