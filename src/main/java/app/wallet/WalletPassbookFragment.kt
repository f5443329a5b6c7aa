/*
 * Hosts the wallet passbook screen and picks a controller from the "type" argument. Type 2 gets a
 * YesWalletController with the child fragment manager, this fragment and any saved payment-status
 * response; other types get a WalletPassbookController. setupController builds the controller and
 * adds it as a lifecycle observer, and onDestroyView removes it and destroys it. Refresh and token
 * calls reach only the Yes wallet controller's listener. While the fragment is started it is
 * registered on the event bus, and a dashboard event can open vehicle selection.
 */
package app.wallet

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.binding.WalletPassbookBinding
import app.callback2.PassbookParentListener
import app.deeplink.ActivityNavigator
import app.dashboard.events.DashboardEventMessage
import events.PassbookDownloadEvent
import app.helpers.ToastUtils
import app.network.result.NetworkUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.WalletPassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletPassbookFragment : BaseFragment2(), PassbookParentListener {

    private lateinit var binding: WalletPassbookBinding
    private var controller: BasePassbookController? = null
    /**
     * Starts at 0 and is read again from arguments by updateTitle and getScreenName. It becomes
     * null only when there are no arguments, and then checkStatus does nothing.
     */
    private var selectedType: Int? = 0

    companion object Factory {

        val typeKey: String = "type"

        /**
         * The response is stored under "PG_RESPONSE_OBJ" only when it is non-null, and
         * setupController reads it back only for type 2.
         */
        fun newInstance(type: Int, response: PgCheckStatusResponse?): WalletPassbookFragment {
            val fragment = WalletPassbookFragment()
            val args = Bundle().apply {
                putInt(typeKey, type)
                response?.let {
                    putParcelable("PG_RESPONSE_OBJ", it)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateTitle() {
        var title = getString(R.string.passbook)
        // With no "type" entry, getInt returns 0 and the default passbook title is kept.
        selectedType = arguments?.getInt(typeKey)
        // type 2 is the Yes wallet passbook
        if (selectedType == 2)
            title = getString(R.string.yes_wallet_passbook)
        setTitle(title)
    }

    override fun refreshController() {
        if (controller is YesWalletController) {
            (controller as? YesWalletController)?.passbookListener?.refreshController()
        }
    }

    override fun getBindingRootView() = binding.root

    override fun getScreenName(): String? {
        selectedType = arguments?.getInt(typeKey)
        if (selectedType == 2)
            return "Yes_wallet_passbook"
        return null
    }

    override fun onTokenReceived(token: String, extra: String?) {
        if (controller is YesWalletController) {
            (controller as? YesWalletController)?.passbookListener
                ?.onTokenReceived(token, extra)
        }
    }

    private val vehicleSelectionHelper = ActivityNavigator()

    override fun initSearch(searchView: SearchView) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to every child fragment, so a child that started the request can
        // handle it.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before setupUI is called, because getBindingRootView and the controllers built
        // in setupController read this binding.
        binding = WalletPassbookBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_wallet_passbook)
    }

    override fun onDestroyView() {
        // Drops the controller with the view, since it holds the binding of that view.
        // Removed as an observer, it no longer gets ON_DESTROY, so its bus is released here.
        controller?.let { lifecycle.removeObserver(it); it.onDestroy() }
        controller = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: DashboardEventMessage) {
        // Only "open_vehicle_selection_activity" is handled and other messages are ignored. If the
        // payload is missing or is not a SelectionModel, null is passed for the selected list and
        // the all-selected flag.
        when (dashboardEventBus.message) {
            "open_vehicle_selection_activity" -> {
                val selectionModel = dashboardEventBus.`object` as? SelectionModel
                vehicleSelectionHelper.openVehicleSelection(
                    requireActivity(),
                    selectionModel?.selectedVehicleList,
                    selectionModel?.isAllSelected,
                    getString(R.string.search_vehicle_search_hint),
                    getString(R.string.select_vehicle),
                    "source_passbook"
                )
            }
        }
    }

    override fun onMenuItemActionExpand() = Unit

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 1003 is handled. The download event is posted only when the first result is
        // granted, so a denial or an empty result posts nothing.
        if (requestCode == 1003) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(PassbookDownloadEvent("permission_success_download"))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only from onStart to onStop, so dashboard events posted while the fragment is
        // stopped do not reach it.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)
            ?.setHost(DatePickerFragment.Host.WALLET_PASSBOOK)
    }

    fun checkStatus() {
        // When the network is connected, load money opens for the current type; otherwise a
        // no-internet toast is shown instead.
        selectedType?.let {
            if (NetworkUtils.isConnected())
                vehicleSelectionHelper.openLoadMoney(requireActivity(), it)
            else
                ToastUtils.showToast(R.string.no_internet)
        }
    }

    override fun setupController(view: View) {
        updateTitle()
        // With no arguments no controller is created, so refresh and token calls then do nothing.
        arguments?.let {
            val type = it.getInt(typeKey)
            controller = if (type == 2) {
                YesWalletController(
                    binding,
                    type,
                    childFragmentManager,
                    this,
                    arguments?.getParcelable("PG_RESPONSE_OBJ")
                )
            } else {
                WalletPassbookController(binding, type)
            }
            // Each view creation adds one observer, and onDestroyView removes it again before
            // destroying the controller.
            lifecycle.addObserver(controller!!)
        }
        super.setupController(view)
    }
}
