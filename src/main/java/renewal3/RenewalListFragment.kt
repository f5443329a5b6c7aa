/*
 * Shows a selectable list of vehicle renewals inside a parent fragment that implements
 * RenewalInterface. Once the activity is created, it disables the parent's button, attaches the
 * adapter and starts loading. The view model's LiveData then fills the adapter and hides the
 * loading view. Each selection change reported by the adapter sets the parent's button state, and
 * the parent reads the chosen ids through getSelectedIds.
 */
package renewal3

import vehicle.adapters.RenewalListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RenewVehicleListBinding
import com.ixlevio.vehicle1.model.RenewalDataModel
import app.ui.tint.hide
import app.ui.tint.show
import interfaces.RenewalInterface
import vehicle.renewal.viewmodel.AllVehicleRenewViewModel

class RenewalListFragment : Fragment() {

    private var binding: RenewVehicleListBinding? = null

    private val viewModel: AllVehicleRenewViewModel by viewModels()

    /**
     * The adapter belongs to the fragment rather than the view, so it and its selection outlive
     * view recreation.
     */
    private val adapter: RenewalListAdapter by lazy {
        RenewalListAdapter {
            (parentFragment as RenewalInterface).setButtonEnabled(it)
        }
    }

    companion object {
        fun newInstance() = RenewalListFragment()
    }

    private fun observeRenewalData() {
        binding?.llLoading?.let { show(it) }
        // If fetchRenewalData returns null, nothing is observed and the loading view stays
        // visible.
        viewModel.fetchRenewalData()?.run {
            // Subscribe only once while an observer is already active.
            if (!hasActiveObservers()) {
                observe(viewLifecycleOwner) {
                    renderRenewalList(it)
                }
            }
        }
    }


    fun getSelectedIds(): List<Long> {
        return adapter.getSelectedIdList()
    }

    /**
     * Runs for each list the LiveData emits, replacing the adapter's contents.
     */
    private fun renderRenewalList(data: ArrayList<RenewalDataModel>) {
        binding?.llLoading?.let { hide(it) }
        adapter.setRenewals(data)
    }

    private fun setupRecyclerView() {
        (binding?.rvExpiredVehicles)?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        (binding?.rvExpiredVehicles)?.run {
            adapter = this@RenewalListFragment.adapter
        }
    }

    /**
     * The parent must implement RenewalInterface, or the cast throws. The button stays disabled
     * until the adapter reports a selection.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with (parentFragment as RenewalInterface) {
            setButtonEnabled(false)
        }
        setupRecyclerView()
        observeRenewalData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding is cleared in onDestroyView, so it does not outlive the view.
        binding = RenewVehicleListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
