/*
 * Shows a form for adding a vehicle entity with a number, a name and an icon, sends it through
 * AddVehicleViewModel, then either assigns a device to the new entity or navigates on to the next
 * screen. The fragment is on the EventBus from view creation until view destruction: one event
 * sets the chosen icon, and another runs initDrataLio again once VehicleIconManager is ready. The
 * icon carousel is a horizontal RecyclerView whose scroll state moves a row of dot views. Most
 * screen behaviour comes from fragment arguments such as entity_type, entry_source, cta_text and
 * device_id.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.documents.BaseDocumentFragment
import com.ixlevio.R
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import app.binding.FragmentAddVehicleBinding
import device.DeviceEvent
import events.IconSelectedEvent
import app.ui.tint.applyPrimaryTint
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.unregisterFromBus
import app.documents.forms.AddVehicleViewModel
import app.helpers.ToastUtils.showToast
import passbook.exception.PassbookFailureException
import app.documents2.DetailLabels
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicleicon.VehicleIconManager
import dratalio.VehicleIconAdapter

class AddVehicleFragment : BaseDocumentFragment() {

    // View binding to access UI elements directly
    lateinit var binding: FragmentAddVehicleBinding

    /**
     * Icon kind sent with the request; stays null until the icon manager is initialised, then
     * starts at the first sorted icon and changes with each IconSelectedEvent.
     */
    private var selectedIcon: VehicleIconDetail? = null

    private val viewModel: AddVehicleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registration happens here and unregistration in onDestroyView, so the subscriber methods
        // only run while a view binding exists.
        binding = FragmentAddVehicleBinding.inflate(inflater)
        registerToBus(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIconSelected(iconSelectedEvent: IconSelectedEvent) {
        when (iconSelectedEvent.message) {
            "icon_selected_event" -> {
                // the event carries the position of the chosen icon
                val position = iconSelectedEvent.`object` as Int
                // Indexes the same sorted list the adapter is built from, so the position lines up
                // with what the user tapped.
                selectedIcon = VehicleIconManager.getInstance().getSortedIconDetails()[position]
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconEvent: PassbookFailureException) {
        when (vehicleIconEvent.message) {
            "vehicle_icon_manager_initialised" -> {
                // Any other message on this event type is ignored.
                initDrataLio()
            }

            else -> {}
        }
    }

    /**
     * Set up the UI: title, button text, click listener, vehicle number and icons.
     */
    override fun initViews2() {
        // initDrataLio runs last because it may show the loader and start the icon manager's
        // asynchronous init, which triggers a second call through receiveVehicleIconAndDetails.
        loadDocumentsForEntity()
        setCtaText()
        setClickListeners()
        // Prefills the number field with the value passed in, so the user can edit it before
        // submitting.
        binding.vehicleNumberField.setText(requireArguments().getString("entity_value"))
        initDrataLio()
    }

    override fun getScreenName(): String {
        return "Document Add Vehicle Fragment"
    }

    /**
     * Set up the title based on entity type.
     */
    private fun loadDocumentsForEntity() {
        // The title label comes from entity_type, which is also the key used for the request and
        // the toast.
        val title = DetailLabels.getDetailsLabel(requireArguments().getString("entity_type"))
        setHostTitle(title)
    }

    private fun setClickListeners() {
        binding.addVehicleButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun setCtaText() {
        // The layout's own button text stays unless cta_text is present and non-empty.
        if (!requireArguments().getString("cta_text").isNullOrEmpty()) binding.addVehicleButton.text =
            requireArguments().getString("cta_text")
    }

    /**
     * Handle the click of "Add Vehicle" button.
     */
    private fun onSubmitClick(view: View) {
        // First validate user input
        if (viewModel.validateVehicleNumber(binding.vehicleNumberField.text.toString())) {
            // Nothing happens, and the loader stays hidden, when validation fails.
            setLoading(true)
            // Call ViewModel to add the vehicle
            val addVehicleLiveData = viewModel.addEntity(
                requireArguments().getString("entity_type", ""), AddVehicleRequest(
                    binding.vehicleNumberField.text.toString(),
                    binding.vehicleNameField.text.toString(),
                    selectedIcon?.iconKind
                )
            )
            // Observing with the view lifecycle owner removes this observer when the view is
            // destroyed, so a late response cannot touch a dead binding.
            val owner = viewLifecycleOwner
            // skip when the data is already being observed
            if (!addVehicleLiveData.hasActiveObservers()) addVehicleLiveData.observe(owner) { resource ->
                resource.data?.let { documentSearch ->
                    lifecycleScope.launchWhenStarted {
                        setLoading(false)
                        // The new entity's id is passed on to the vehicle data manager before the
                        // screen branches.
                        val entityId = documentSearch.id.toString()
                        VehicleFragmentDataManager.getInstance().getSingleVehicleDetail(entityId)
                        // With entry_source "source_device_select_vehicle" the new entity gets the
                        // device from device_id; every other source goes to navigateAfterAdd.
                        if (requireArguments().getString("entry_source") == "source_device_select_vehicle") {
                            assignDeviceToDocument(documentSearch)
                        } else navigateAfterAdd(documentSearch)
                    }
                }
                // Error from API
                resource.error?.let {
                    setLoading(false)
                    showToast(it.message)
                }
            }
        }
    }

    private fun assignDeviceToDocument(documentSearch: DocumentSearch) {
        // Without an id there is nothing to assign the device to, so the response is dropped
        // without a toast.
        val documentId = documentSearch.id ?: return
        val deviceId = requireArguments().getInt("device_id")

        val deviceLiveData = viewModel.getDeviceLiveData(deviceId = deviceId, documentId = documentId.toInt())
        val owner = viewLifecycleOwner
        // skip when the data is already being observed
        if (!deviceLiveData.hasActiveObservers()) deviceLiveData.observe(owner) { resource ->
            if (resource.data != null) {
                showToast(
                    getString(
                        R.string.assign_success_text, requireArguments().getString("device_number").toString(),
                        documentSearch.valuePoint1
                    )
                )

                // Broadcasts a refresh so device list screens subscribed to DeviceEvent reload
                // after the assignment.
                EventBus.getDefault().post(
                    DeviceEvent("notify_refresh_device_list", null)
                )

                val nav = findNavController()
                // Pops up to and including the device vehicle search screen; if that screen is not
                // on the back stack, popBackStack returns false and the whole activity is closed
                // instead.
                val popped = nav.popBackStack(R.id.deviceVehicleSearchFragment, true)
                if (!popped) requireActivity().finish()
            }
            // Error from API
            resource.error?.let {
                showToast(it.message)
            }
        }
    }

    /**
     * Add entity successfully add krne ke baad..
     * appropriate screen pe le jane ke liye..
     */
    private fun navigateAfterAdd(documentSearch: DocumentSearch) {
        // The same name label goes into the toast and into the destination bundle as
        // entity_heading.
        val entityName = DetailLabels.getNameLabel(requireArguments().getString("entity_type"))
        showToast(
            String.format(
                getString(R.string.entity_added),
                entityName,
                binding.vehicleNumberField.text,
                getString(R.string.entity_added)
            )
        )
        // Passes the new entity on to the next screen; entry_source is replaced with
        // "add_new_entity" so that screen knows where it came from.
        val destinationBundle = Bundle().apply {
            putString("entity_type", requireArguments().getString("entity_type"))
            putString("entity_id", documentSearch.id.toString())
            putString("entity_value", documentSearch.valuePoint1)
            putString("entity_heading", entityName)
            putString("entry_source", "add_new_entity")
        }

        // For example, entry_source "SOURCE_SERVICE_RECORD_VEHICLE" opens the add-service-record
        // screen; null or any unmatched value opens the document template list.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_RECORD_VEHICLE" -> navigateToDestination(
                R.id.action_addVehicleFragment_to_addServiceRecordFragment, destinationBundle
            )

            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> navigateToDestination(
                R.id.action_addVehicleFragment_to_addScheduleSelectServiceFragment,
                destinationBundle
            )

            else -> navigateToDestination(
                R.id.action_addVehicleFragment_to_documentTemplateListFragment,
                destinationBundle
            )
        }
    }

    private fun initDrataLio() {
        // softInit finishes later and posts PassbookFailureException, which calls this
        // method again and takes the else branch.
        if (!VehicleIconManager.getInstance().isInitialised()) {
            setLoading(true)
            VehicleIconManager.getInstance().softInit()
        } else {
            setLoading(false)
            // The first sorted icon is the default until the user picks another, matching the
            // adapter's initial selection of 0.
            selectedIcon = VehicleIconManager.getInstance().getSortedIconDetails()[0]
            setupIconRecycler()
            addIconDots()
        }
    }

    private fun addIconDots() {
        val iconSize = VehicleIconManager.getInstance().getSortedIconDetails().size
        // Starts at 1, so a list of 5 icons inflates 4 dot views into contentLayout.
        for (i in 1 until iconSize) {
            val dot = layoutInflater.inflate(R.layout.layout_vehicle_icon_dots, RelativeLayout(requireContext()), false)
            val dotImg = dot.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            dotImg.setImageResource(R.drawable.bg_shape_dot_gray)
            binding.iconLayout.contentLayout.addView(dot)
        }
        // Highlights the first dot to match the carousel's starting position.
        updateDotSelection(0)
    }

    private fun setupIconRecycler() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.iconLayout.vehicleRecyclerView.layoutManager = layoutManager

        // The list and the initial position 0 match the default selectedIcon set just before this
        // call.
        val adapter = VehicleIconAdapter(
            VehicleIconManager.getInstance().getSortedIconDetails(),
            0,
            VehicleIconDetailsActivityViewModel.AdapterType.VEHICLE_ICON)
        binding.iconLayout.vehicleRecyclerView.adapter = adapter

        attachScrollListener(layoutManager)
    }

    // Moves the dot highlight when the icon list stops scrolling
    private fun attachScrollListener(layoutManager: LinearLayoutManager) {
        binding.iconLayout.vehicleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A list that cannot scroll further left is at its start, so the first dot is
                // highlighted.
                if (recyclerView.canScrollHorizontally(-1)) {
                    // With items 0 to 3 fully visible, the last fully visible position is 3 and
                    // dot 2 is highlighted; if no item is fully visible, the position is -1 and
                    // the index -2 matches no dot.
                    val index = layoutManager.findLastCompletelyVisibleItemPosition() - 1
                    updateDotSelection(index)
                } else updateDotSelection(0)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
    }

    // Greys out all dots, then highlights and tints the one at the given index
    private fun updateDotSelection(index: Int) {
        // Resets every dot first so that only one highlight is left after the index below is
        // applied.
        for (i in 0 until binding.iconLayout.contentLayout.childCount) binding.iconLayout.contentLayout.getChildAt(i)
            .findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            .setImageResource(R.drawable.bg_shape_dot_gray)
        // getChildAt returns null for an index outside the child range, so a negative or too-large
        // index leaves every dot grey.
        binding.iconLayout.contentLayout.getChildAt(index)?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            ?.setImageResource(R.drawable.bg_shape_dot_teal)
        binding.iconLayout.contentLayout.getChildAt(index)?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            ?.let { dot -> dot.drawable?.applyPrimaryTint() }
    }

    private fun setLoading(loading: Boolean) {
        // The visibility change waits until the fragment is at least started, so calls made from
        // observers or event callbacks are held back while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            binding.progressView.llLoader.setVisible(loading)
        }
    }

    companion object
}
