/*
 * Shows a bottom sheet with a searchable list of order subscriptions taken from the
 * activity-scoped view model, titled by the "header" argument that newInstance stores. The view
 * binding lives from onCreateView to onDestroyView. onViewCreated then sets the title, builds the
 * list and attaches the search controller to the view lifecycle.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogSubscriptionsCodeListBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.renewal.SubscriptionCodeAdapter
import com.ixlevio.R
import com.ixlevio.common.controller.SearchController
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import renewal.RenewSubscriptionNavGraphViewModel

class SubscriptionSheetFragment : BaseBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: DialogSubscriptionsCodeListBinding? = null
    private var searchController: SearchController<OrderSubscriptionsData>? = null

    /**
     * Scoped to the host activity, not to this fragment.
     */
    private val viewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()

    override fun getPeekHeight() = 0

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        DialogSubscriptionsCodeListBinding.inflate(inflater).apply {
            setView(root)
            binding = this
        }
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(title: String): SubscriptionSheetFragment {
            val fragment = SubscriptionSheetFragment()
            val bundle = Bundle().apply {
                putString("header", title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupSearchController(adapter: SubscriptionCodeAdapter) {
        // Only a non-null query turns on filtering and sets the query on the adapter. A null query
        // leaves the adapter unchanged, so filtering is never turned off here.
        searchController = SearchController { query ->
            query?.let {
                adapter.isFilteringEnabled = true
                adapter.searchQuery = it
            }
        }

        searchController?.bindView(binding?.searchView)
        // Observing the view lifecycle ties the controller to this view rather than to the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(searchController!!)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.run {
            // A null list from the view model becomes an empty one, so the adapter always gets a
            // list.
            val list = viewModel.getOrderSubscriptions() ?: arrayListOf()

            val adapter = SubscriptionCodeAdapter(list)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setAdapter(adapter)

            setupSearchController(adapter)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            header.text = arguments?.getString("header")
        }
        setupRecyclerView()
    }
}
