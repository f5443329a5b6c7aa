/*
 * Shows a vehicle's icon picker and its device details, lets the user change the vehicle's icon
 * and display number, and returns the new icon kind and display number to the caller as the
 * activity result. Setup depends on VehicleIconManager. init either wires the list and all
 * observers at once, or starts softInit and runs again once the bus reports the manager is ready
 * or onStart finds it ready. Icon picks arrive as bus events and are confirmed through a checkbox
 * dialog. Both icon requests write into the view model's iconChangeData, which one observer
 * applies. Display-number editing switches the footer between read-only and editing states, and
 * that state decides whether leaving asks to discard.
 */
package com.ixlevio.vehicle1.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import app.binding.ContentBinding
import app.binding.VehicleDetailsBinding3
import app.binding.VehicleIconDetailsBinding
import app.dialog.CheckboxDialogFragment
import app.dialog.CheckboxDialogListener
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.di2.AppComponent
import app.helpers.ColorHelper
import app.helpers.ToastUtils
import app.helpers.KeyboardUtils
import app.ui.tint.applyPrimaryTint
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import passbook.exception.PassbookFailureException as IconEvent
import events.IconSelectedEvent as SelectIconEvent
import vehicleicon.VehicleIconManager
import accesscontrol.PermissionType
import accesscontrol.PermissionsManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import format.DateFormatterConstants
import viewmodelfactory.LocationViewModelFactory
import viewmodel.Resource
import dratalio.VehicleIconAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements CheckboxDialogListener, so onPositiveClick and onNegativeClick below handle the
 * answer to the icon change dialog.
 */
class VehicleIconDetailActivity :
    BaseActivity(),
    CheckboxDialogListener {
    private lateinit var activityBinding: VehicleIconDetailsBinding
    private lateinit var drataLioBinding: VehicleDetailsBinding3
    private lateinit var vehicleDetailsBinding: ContentBinding

    /**
     * The icon the user confirmed most recently. It reaches the view model only after a change
     * request returns data.
     */
    private var currentCustomIconData: VehicleIconDetail? = null
    /**
     * The icon from the latest selection event, whether or not it has been confirmed.
     */
    private var selectedIcon: VehicleIconDetail? = null
    /**
     * List position of the last confirmed icon. onNegativeClick scrolls back to this position and
     * reselects it.
     */
    private var displayedPosition: Int = 0
    /**
     * Position waiting for confirmation. It becomes displayedPosition on a positive click.
     */
    private var pendingPosition:Int = 0
    /**
     * Set once init has wired the list and observers, so that onStart does not run setup a second
     * time.
     */
    private var isIconSetUpDone = false

    /**
     * The view model is keyed by the vehicle_id extra, and a missing extra gives 0L.
     */
    private val viewModel: VehicleIconDetailsActivityViewModel by viewModels {
        LocationViewModelFactory(intent.getLongExtra("vehicle_id", 0L))
    }

    override fun onViewReady(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_vehicle_icon_detail)
        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(viewModel)
        // The sheet binding holds the icon list and the page dots. The footer binding holds the
        // device fields and the edit controls.
        drataLioBinding = activityBinding.sheetBinding
        vehicleDetailsBinding = activityBinding.footerBinding
        // The safe cast turns a missing extra, or a Parcelable of another type, into null. That
        // skips both the view model assignment and the initial title.
        val vehicleDetails =
            intent.getParcelableExtra<Parcelable>("vehicle_icon_details") as? VehicleDetails
        vehicleDetails?.let {
                viewModel.vehicleDetails = it
        }
        vehicleDetails?.let {
            it.displayNumber?.let { displayNumber ->
                val title =
                    getString(R.string.details_vehicle_display_name, displayNumber)
                initializeChildToolbar(title, true)
            }
        }
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppComponent.getInstance().resetNetworkService()
    }

    private fun init() {
        val vehicleIconManager = VehicleIconManager.getInstance()
        // When the manager is ready, every setup step runs here. Otherwise setup waits for the bus
        // event or for onStart.
        if (vehicleIconManager.isInitialised) {
            isIconSetUpDone = true
            setUpEditListener()
            setUpIconList()
            observeLoader()
            observeIconKindChange()
            observeDeviceDetails()
            observeVehicleDetails()
        } else {
            // Shows the loader while the icon manager initialises in the background.
            setLoaderVisible(true)
            vehicleIconManager.softInit()
        }
    }

    private fun setUpEditListener() {
        // Editing the display number is only offered when the vehicle grants the update permission
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this work while the activity is stopped. A null vehicle
            // or null permissions leaves the edit icon untouched and attaches no edit listener.
            VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(viewModel.vehicleId)
                .await()?.vehiclePermissions?.let { vehiclePermissions ->
                    vehicleDetailsBinding.iconImage.applyVisibility(
                        PermissionsManager.hasPermission(
                            PermissionType.UPDATE_PERMISSION,
                            vehiclePermissions.toLong()
                        )
                    )

                    vehicleDetailsBinding.iconImage.setOnClickListener(
                        View.OnClickListener { view ->
                            onDisplayNumberEditClick(
                                vehiclePermissions.toLong(),
                                this@VehicleIconDetailActivity,
                                view
                            )

                        })
                }
            // The save listener is attached even when the permission lookup produced nothing.
            vehicleDetailsBinding.actionButton.setOnClickListener(View.OnClickListener { view ->
                onSaveClick(this@VehicleIconDetailActivity)
            })
        }
    }

    private fun setUpIconList() {
        viewModel.iconList = VehicleIconManager.getInstance().getSortedIconDetails()
        viewModel.arrangeIconList()
        viewModel.selectIconAdapter =
            VehicleIconAdapter(
                viewModel.iconList,
                0,
                VehicleIconDetailsActivityViewModel.AdapterType.VEHICLE_ICON
            )
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        drataLioBinding.vehicleRecyclerView.layoutManager = layoutManager
        drataLioBinding.vehicleRecyclerView.adapter = viewModel.selectIconAdapter
        drataLioBinding.vehicleRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // NO_POSITION is -1, so this asks whether the list can still scroll left. For
                // example, if item 4 is the last fully visible one, dot 3 is lit; at the left
                // edge, dot 0 is lit.
                if (recyclerView.canScrollHorizontally(RecyclerView.NO_POSITION)) {
                    selectDot(layoutManager.findLastCompletelyVisibleItemPosition() - 1)
                } else {
                    selectDot(0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        })
        // Dots are built once, from the manager's sorted icon list rather than from the view
        // model's list.
        addDots()
    }

    private fun addDots() {
        val iconList = VehicleIconManager.getInstance().getSortedIconDetails()
        // The loop starts at 1, so N icons give N-1 dots. For example, 5 icons give 4 dots, and
        // one icon or none gives no dots.
        for (i in 1 until iconList.size) {
            val dot: View = layoutInflater.inflate(
                R.layout.layout_vehicle_icon_dots,
                RelativeLayout(this),
                false
            )
            val inactiveDot: ImageView = dot.findViewById(R.id.vehicle_icon_dots_iv)
            inactiveDot.setImageResource(R.drawable.bg_shape_dot_gray)
            drataLioBinding.contentLayout.addView(dot)
        }
        selectDot(0)
    }

    private fun selectDot(index: Int) {
        // Every dot is reset to gray first, so only one dot is ever lit.
        val numberOfItems: Int = drataLioBinding.contentLayout.childCount
        for (i in 0 until numberOfItems) {
            val inactiveDot: ImageView =
                drataLioBinding.contentLayout.getChildAt(i)
                    .findViewById(R.id.vehicle_icon_dots_iv)
            inactiveDot.setImageResource(R.drawable.bg_shape_dot_gray)
        }
        // getChildAt returns null for an index outside the children, so an index of -2 or too
        // large an index leaves every dot gray.
        val activeDot: ImageView? =
            drataLioBinding.contentLayout.getChildAt(index)
                ?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
                ?.apply {
                    setImageResource(R.drawable.bg_shape_dot_teal)
                }
        // The tint is applied after setImageResource, so it acts on the new teal drawable.
        val imageViewDrawable: Drawable? = activeDot?.drawable
        imageViewDrawable?.applyPrimaryTint()
    }

    private fun observeLoader() {
        viewModel.showLoader.observe(this, Observer { show ->
            setLoaderVisible(show)
        })
    }

    private fun observeDeviceDetails() {
        // If fetchDeviceDetailsData returns null, nothing is observed and the footer is never
        // filled in.
        viewModel.fetchDeviceDetailsData()?.observe(
            this,
            Observer { resource ->
                onDeviceDetailsLoaded(this, resource)
            })
    }

    private fun bindDeviceDetails(deviceDetails: DeviceDetails) {
        // A null display number leaves the input field empty.
        val inputText = Editable.Factory.getInstance().newEditable(deviceDetails.displayNumber ?: "")
        vehicleDetailsBinding.inputField.text = inputText
        vehicleDetailsBinding.timeText.text = deviceDetails.odometerReading.toString()
        // When number, deviceType or serialNumber is null, the matching view keeps its previous
        // text.
        deviceDetails.number?.let {
            vehicleDetailsBinding.countText.text = it
        }
        deviceDetails.deviceType?.let {
            vehicleDetailsBinding.detailText.text = it
        }
        deviceDetails.serialNumber?.let {
            vehicleDetailsBinding.errorText.text = it
        }

        vehicleDetailsBinding.unitText.text =
            formatInstalledDate(deviceDetails.installatedTS)

        vehicleDetailsBinding.captionText.text =
            formatSubscriptionDate(deviceDetails.subscriptionExpiresTs)

        // The caption is hidden only when the timestamp is null. A 0 timestamp stays visible and
        // shows the no_value text.
        vehicleDetailsBinding.captionText.applyVisibility(
            deviceDetails.subscriptionExpiresTs != null
        )
    }

    /**
     * Null gives an empty string and 0 gives the no_value text. Any other value is formatted as a
     * short date.
     */
    private fun formatSubscriptionDate(subscriptionEnd: Long?): String {
        return subscriptionEnd?.let {
            when (it) {
                0L -> getString(R.string.no_value)
                // The stored value is multiplied by 1000 before it becomes a Date
                else -> DateFormatterConstants.formatDateShort().format(
                    Date(
                        TimeUnit.MILLISECONDS.toMicros(it)
                    )
                )

            } } ?: ""
    }

    /**
     * Same null and 0 handling as formatSubscriptionDate, but the result is formatted with both
     * date and time.
     */
    private fun formatInstalledDate(installTime: Long?): String {
        return installTime?.let {
            when (it) {
                0L -> getString(R.string.no_value)
                // The stored value is multiplied by 1000 before it becomes a Date
                else -> DateFormatterConstants.formatDateTime().format(
                    Date(
                        TimeUnit.MILLISECONDS.toMicros(it)
                    )
                )
            }
        } ?:""
    }

    private fun observeVehicleDetails() {
        val vehicleDetailsLiveData = viewModel.fetchVehicleDetailsData()
        // The guard stops a second run of init from adding another observer while one is still
        // active.
        if (vehicleDetailsLiveData != null && !vehicleDetailsLiveData.hasActiveObservers()) {
            vehicleDetailsLiveData.observe(
                this, Observer { resource ->
                    onVehicleDetailsLoaded(this, resource)
                })
        }
    }

    private fun changeDisplayNumber(newDisplayNumber: String) {
        // A null LiveData means no request is observed, and the loader is not touched here.
        viewModel.changeVehicleDisplayNumber(newDisplayNumber)?.observe(
            this,
            Observer { resource ->
                viewModel.showLoader.postValue(false)
                // Only a result carrying data updates the stored number, the field and the title.
                // An error result just hides the loader.
                resource?.let { res ->
                    res.data?.let { number ->
                        viewModel.deviceDetails?.displayNumber = number
                        vehicleDetailsBinding.inputField.setText(Editable.Factory.getInstance().newEditable(number))
                        updateTitle(number)

                    }
                }
            })
    }


    private fun changeVehicleIconById(newIcon: VehicleIconDetail) {
        // Both icon requests post their result into iconChangeData, so observeIconKindChange is
        // the single place that applies a new icon.
        viewModel.changeVehicleIconById(newIcon)?.observe(
            this,
            Observer { resource ->
                viewModel.showLoader.postValue(false)
                viewModel.iconChangeData.postValue(resource)
            })
    }

    private fun applyIconToAllVehicles(newIcon: VehicleIconDetail) {
        viewModel.changeAllVehicleIcon(newIcon)
            .observe(this, Observer { resource ->
                viewModel.showLoader.postValue(false)
                viewModel.iconChangeData.postValue(resource)
            })
    }

    private fun observeIconKindChange() {
        viewModel.iconChangeData.observe(this, Observer {
            // The data is the new icon kind. Only after it arrives does the view model's
            // currentCustomIconData change, and later selection events compare against that value.
            it?.data?.let { iconKind ->
                viewModel.vehicleDetails?.iconKind = iconKind
                viewModel.currentCustomIconData = currentCustomIconData
            }

        })
    }

    private fun returnResult() {
        // Values missing from the view model go into the result as null extras.
        val intent = Intent().putExtra(
            VehicleDetailActivity.KEY_ICON_KIND,
            viewModel.vehicleDetails?.iconKind
        ).putExtra(
            VehicleDetailActivity.VEHICLE_NAME, viewModel.deviceDetails?.displayNumber
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showDiscardDialog() {
        // The positive button returns the result and leaves the screen. The negative button only
        // closes the dialog, so editing continues.
        ConfirmDialog(
            this,
            "",
            getString(R.string.discard_vehicle_name_change),
            getString(R.string.yes_text),
            getString(R.string.no_text),
            object : DialogActions {
                override fun onNegativeClick() {}
                override fun onPositiveClick() {
                    returnResult()
                }
            }, false
        )
    }

    private fun showIconChangeDialog() {
        // The tag identifies the dialog in the fragment manager. The checkbox label offers
        // applying the icon to all vehicles.
        CheckboxDialogFragment.newInstance(
            getString(R.string.sure_change_the_vehicle_icon),
            getString(R.string.apply_to_all_vehicles),
            getString(R.string.yes_text),
            getString(R.string.cancel_text).toUpperLocale()
        )
            .show(
                supportFragmentManager, "vehicle_icon_change_dialog"

            )
    }

    override fun onPositiveClick(isChecked: Boolean) {
        // The position is committed before the request runs, so a failed request still moves
        // displayedPosition.
        displayedPosition = pendingPosition
        // If no icon was selected, only the position is committed and no request is sent.
        selectedIcon?.let { iconData ->
            currentCustomIconData = iconData
            // A ticked checkbox sends the all-vehicles request. Otherwise only this vehicle's icon
            // changes.
            if (isChecked) applyIconToAllVehicles(iconData) else changeVehicleIconById(iconData)

        }
    }

    override fun onNegativeClick() {
        // Without an adapter, cancelling does nothing.
        val adapter = viewModel.selectIconAdapter ?: return
        drataLioBinding.vehicleRecyclerView.smoothScrollToPosition(displayedPosition)
        adapter.setSelectedPosition(displayedPosition)
        // Resetting the data redraws the list so the highlight returns to the confirmed icon.
        adapter.setData(viewModel.iconList as List<VehicleIconDetail?>)
    }

    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(activityBinding.rootLayout, this)
        // Unsaved changes exist only between tapping the edit icon and tapping save.
        if (hasUnsavedChanges()) {
            showDiscardDialog()
        } else {
            returnResult()
        }
    }

    private fun updateTitle(displayName: String) {
        val title =
            getString(R.string.details_vehicle_display_name, displayName)
        // If an action bar already exists only its title changes. Otherwise a child toolbar is
        // created with that title.
        supportActionBar?.let {
            setToolbarTitle(title)
        } ?: run {
            initializeChildToolbar(title, true)
        }
    }

    private fun setLoaderVisible(value: Boolean) {
        // The header binding's root view serves as the loader.
        activityBinding.headerBinding.root.applyVisibility(value)
    }

    private fun onVehicleDetailsLoaded(host: VehicleIconDetailActivity, resource: Resource<VehicleDetails>) {
        host.viewModel.showLoader.postValue(false)
        // Error is checked first, so a resource with both error and data only shows the toast.
        when {
            resource.error != null ->  ToastUtils.showGenericErrorToast()
            resource.data != null -> {
                val vehicleDetails = resource.data
                host.viewModel.vehicleDetails = vehicleDetails
                host.viewModel.arrangeIconList()
                // The list is re-sorted after the new vehicle details are stored, then pushed to
                // the adapter.
                host.viewModel.selectIconAdapter?.setData(host.viewModel.iconList as List<VehicleIconDetail?>)
            }
        }
    }

    private fun onDeviceDetailsLoaded(host: VehicleIconDetailActivity, resource: Resource<DeviceDetails>) {
        host.viewModel.showLoader.postValue(false)
        when {
            resource.error != null -> ToastUtils.showGenericErrorToast()
            resource.data != null -> {
                val oldDetails = resource.data
                // The details are stored in the view model before binding, so that
                // changeDisplayNumber can later update the same object.
                oldDetails?.let {
                    host.viewModel.deviceDetails = oldDetails
                    oldDetails.displayNumber?.let { displayNumber ->
                        updateTitle(displayNumber)
                    }
                    bindDeviceDetails(oldDetails)
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. It is received only between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(iconEvent: IconEvent) {
        // Only the manager-initialised message triggers setup. Any other message of this type is
        // ignored.
        if (iconEvent.message == "vehicle_icon_manager_initialised") {
            init()
        }
    }

    override fun onStart() {
        super.onStart()
        registerToBus(this)
        // This covers readiness that was reached while the activity was unregistered from the bus
        // after onStop.
        if (!isIconSetUpDone && VehicleIconManager.getInstance().isInitialised) {
            init()
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEvent) {
        if (selectIconEventBus.message.equals("icon_selected_event")) {
            // The event carries the tapped list position in its object field, which is used as an
            // index into the view model's icon list.
            val position = selectIconEventBus.`object` as Int
            selectedIcon = viewModel.iconList[position]
            drataLioBinding.vehicleRecyclerView.smoothScrollToPosition(position)
            // An icon without a serviceUrl is still scrolled to and stored as selectedIcon, but
            // opens no dialog and leaves pendingPosition unchanged.
            selectedIcon?.serviceUrl?.let { url ->
                pendingPosition = position
                // Choosing the icon that is already applied, judged by serviceUrl, scrolls the
                // list without asking.
                if (viewModel.currentCustomIconData?.serviceUrl != url) {
                    showIconChangeDialog()
                }
            }

        }
    }

    private fun onSaveClick(host: VehicleIconDetailActivity) {
        KeyboardUtils.hideKeyboard(host.vehicleDetailsBinding.inputField, host)
        // Puts the footer back in read-only state, reversing onDisplayNumberEditClick.
        host.vehicleDetailsBinding.inputField?.isEnabled = false
        host.vehicleDetailsBinding.iconImage?.show()
        host.vehicleDetailsBinding.divider?.background = ContextCompat.getDrawable(host, R.color.border)
        host.vehicleDetailsBinding.actionButton?.hide()

        // The text is sent even when it matches the current display number.
        host.changeDisplayNumber(
            host.vehicleDetailsBinding.inputField.text.toString()
        )
    }

    private fun onDisplayNumberEditClick(permissionMask: Long, host: VehicleIconDetailActivity, view: View) {
        // The permission is checked again from the mask captured when the listener was attached.
        val canUpdate = PermissionsManager.hasPermission(PermissionType.UPDATE_PERMISSION, permissionMask)
        if (!canUpdate) return

        val detail = host.vehicleDetailsBinding
        val input = detail.inputField
        input.isEnabled = true

        KeyboardUtils.focusAndShowKeyboard(host, input)
        input.requestFocus()
        // Moves the cursor to the end of the existing text.
        host.vehicleDetailsBinding.inputField.setSelection(host.vehicleDetailsBinding.inputField.length())
        host.vehicleDetailsBinding.divider.setBackgroundColor(ColorHelper.getPrimaryColor())
        host.vehicleDetailsBinding.iconImage.hide()
        host.vehicleDetailsBinding.actionButton.show()
    }

    private fun hasUnsavedChanges(): Boolean {
        // Both conditions hold only in editing state. Saving disables the field and hides the
        // button, which clears the check.
        return vehicleDetailsBinding.inputField.isEnabled
                && vehicleDetailsBinding.actionButton.visibility == View.VISIBLE
    }

    companion object Navigation
}
