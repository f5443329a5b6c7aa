package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.GalleryCameraActivity
import attachments.Attachment
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.solbeTo.ChipGroupController
import com.ixlevio.solbeTo.models.MaintenanceReminderEvent
import com.ixlevio.solbeTo.models.ServiceRecordModel
import com.ixlevio.solbeTo.models.ServiceRecordScreenMode
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import app.binding.AddServiceRecordBinding
import format.DateFormats
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.documents2.DocumentRefreshEvent
import app.ui.tint.capitalizeFirst
import app.ui.tint.hide
import app.ui.tint.millisToSeconds
import app.ui.tint.registerToBus
import app.ui.tint.secondsToMillis
import app.ui.tint.setEnabledWithListener
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.helpers.DatePickerHelper
import app.helpers.ToastUtils
import accesscontrol.PermissionsManager
import app.solbeTo.repository.MaintenanceReminderDataManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddServiceRecordFragment : BaseNavigationFragment() {

    internal val viewModel: ServiceRecordActivityViewModel by activityViewModels()
    lateinit var binding: AddServiceRecordBinding
    var attachments: ArrayList<Attachment> = ArrayList()
    private var chipGroupController: ChipGroupController? = null
    private var dataInViewsJob: Job? = null

    init {
        AppComponent.getInstance().getAppComponent().injectAddServiceRecordFragment(this)
    }

    override fun getScreenName(): String {
        return "Maintenance Fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddServiceRecordBinding.inflate(layoutInflater)
        // Registered with the view and unregistered in onDestroyView, so bus events only arrive
        // while the binding is valid.
        registerToBus()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        when (viewModel.screenModeLiveData.value) {
            ServiceRecordScreenMode.ADD_NEW_RECORD -> {
                menu.removeItem(R.id.edit)
            }

            ServiceRecordScreenMode.RECORD_DETAILS -> {

            }

            ServiceRecordScreenMode.RECORD_EDIT -> {
                menu.removeItem(R.id.edit)
            }

            ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                menu.removeItem(R.id.edit)
            }

            else -> {

            }
        }
        // Checked separately from the mode so that entering edit through setFieldsEnabled hides
        // the edit item even before the mode observer runs.
        if (viewModel.isEditMode) {
            menu.removeItem(R.id.edit)
        }
        // A record that has never been saved has no id, so there is nothing to delete.
        if (viewModel.serviceRecordModel?.id == null) {
            menu.removeItem(R.id.delete)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is rebuilt from scratch each time and only inflated when document permissions
        // are writable. onPrepareOptionsMenu then removes items that do not apply.
        menu.clear()
        if (PermissionsManager.documentPermissions?.isWritable == true)
            inflater.inflate(R.menu.menu_document_detail, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                setFieldsEnabled(true)
                viewModel.screenModeLiveData.value = ServiceRecordScreenMode.RECORD_EDIT
            }

            R.id.delete -> {
                showConfirmDialog("delete dialog")
            }

            else -> {

            }
        }
        return true
    }

    private fun updateToolbarTitle() {
        val screenTitle =
            viewModel.serviceRecordModel?.id?.let { getString(R.string.service_record) }
                ?: kotlin.run { getString(R.string.new_service_record) }
        setHostTitle(screenTitle)
    }

    private fun observeVehicle() {
        // Observed with the view as owner, so updates stop when the view is destroyed and each
        // recreated view has a single observer.
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, FunctionObserver { vehicle ->
            binding.layoutEditableVehicle.etSelectedVehicle.setText(vehicle.vehicleNumber)
            binding.layoutNonEditableVehicle.etSelectedVehicle.setText(vehicle.vehicleNumber)
        })
    }

    private fun observeShowLoader() {
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner, FunctionObserver { isShow ->
            binding.progressView.llLoader.setVisible(isShow)
        })
    }

    private fun setFieldsEnabled(enable: Boolean) {
        // Forces onPrepareOptionsMenu to run again so the edit item follows the new isEditMode
        // value.
        requireActivity().invalidateOptionsMenu()
        viewModel.isEditMode = enable
        binding.serviceTitle.isEnabled = enable
        binding.serviceDate.isEnabled = enable
        binding.serviceDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (enable) R.drawable.ic_datepicker_grey else 0, 0
        )
        binding.odometerReading.isEnabled = enable
        binding.serviceTask.isEnabled = enable
        binding.vendor.isEnabled = enable
        binding.serviceTimeTaken.isEnabled = enable
        binding.serviceExpense.isEnabled = enable
        binding.serviceRemarks.isEnabled = enable
        fileSelectorFragment()?.setAttachmentEnabled(enable)
        binding.attachmentHeadingTv.setVisible(enable)
    }

    private fun showConfirmDialog(entitySource: String) {
        var dialogTitle = ""
        var yesBtnText = ""
        var noBtnText = ""
        var actionListener: DialogActions
        if (entitySource == "mark as complete dialog") {
            dialogTitle = getString(R.string.mark_as_complete_confirmation_text)
            yesBtnText = getString(R.string.yes_iam_ok)
            noBtnText = getString(R.string.cancel_text)
            actionListener = object : DialogActions {
                override fun onPositiveClick() {
                    // Confirming only closes the activity. No record is saved from this dialog.
                    requireActivity().finish()
                }

                override fun onNegativeClick() {

                }
            }
        } else {
            dialogTitle = getString(R.string.delete_service_record_title)
            yesBtnText = getString(R.string.delete)
            noBtnText = getString(R.string.cancel_text)
            actionListener = object : DialogActions {
                override fun onPositiveClick() {
                    deleteServiceRecord()
                }

                override fun onNegativeClick() {

                }
            }
        }
        ConfirmDialog(
            context = requireContext(),
            title = "",
            message = dialogTitle,
            positiveText = yesBtnText,
            negativeText = noBtnText,
            callback = actionListener
        )
    }

    private fun openDatePicker() {
        val now: Calendar = Calendar.getInstance()
        val fm = (binding.root.context as GalleryCameraActivity).supportFragmentManager
        DatePickerHelper.showDatePicker(
            fm = fm,
            todayInMillis = now.timeInMillis,
            validators = listOf(
                DateValidatorPointBackward.before(
                    now.timeInMillis
                )
            )
        ) {
            showServicedOnDate(it)
            // The model keeps seconds while the picker gives milliseconds. For example,
            // 1,700,000,000,000 ms is stored as 1,700,000,000.
            viewModel.serviceRecordModel?.servicedOn = millisToSeconds(it)
        }
    }

    private fun onViewAllClicked() {
        // The flag flips on each tap. When it is true the list is capped at 5 and the link reads
        // "view all", and when it is false the cap is 50 and the link reads "view less".
        viewModel.isFirstLoad = !viewModel.isFirstLoad
        if (viewModel.isFirstLoad) {
            updateAttachmentLimit(5, getString(R.string.view_all))
        } else {
            updateAttachmentLimit(50, getString(R.string.view_less))
        }
    }

    private fun updateAttachmentLimit(attachmentCount: Int, textToShow: String) {
        fileSelectorFragment()?.setSelectionLimit(attachmentCount)
        binding.attachmentViewMoreTv.text = textToShow
    }

    private fun onSelectServiceTask() {
        val bundle = Bundle().apply {
            putString("category", getString(R.string.service_tasks))
            putString(
                "entry_source",
                "SOURCE_SELECT_SERVICE_TASK"
            )
            putIntegerArrayList(
                "MULTIPLE_SELECTED_ITEM_LIST", viewModel.serviceRecordModel?.taskIds
            )
        }
        navigateToDestination(
            R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment, bundle
        )
    }

    private fun onSelectVendor() {
        navigateToDestination(
            R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment,
            Bundle().apply {
                putString("category", requireContext().getString(R.string.title_vendor))
                putString("entity_type", "SELECT_VENDOR")
                putString(
                    "entry_source", "SOURCE_SELECT_SERVICE_VENDOR"
                )
            }
        )
    }

    private fun onSelectVehicle() {
        navigateToDestination(
            R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment,
            Bundle().apply {
                putString("category", requireContext().getString(R.string.select_vehicle))
                putString("entity_type", "vehicle")
                putString(
                    "entry_source", "SOURCE_SERVICE_RECORD_VEHICLE"
                )
            })
    }

    private fun validateInputs(): Boolean {
        if (binding.serviceTitle.text.isNullOrEmpty()) {
            ToastUtils.showToast(getString(R.string.please_enter_service_title))
            return false
        }
        // The vehicle field holds the "select vehicle" placeholder text until a vehicle is found,
        // so matching that text means none was chosen.
        if (binding.layoutEditableVehicle.etSelectedVehicle.text == getString(R.string.select_vehicle)) {
            ToastUtils.showToast(getString(R.string.please_select_a_vehicle))
            return false
        }else
        if (binding.serviceDate.text?.isEmpty() == true) {
            ToastUtils.showToast(getString(R.string.please_select_service_date))
            return false
        } else if (binding.layoutTasksChips.chipGroup.childCount == 0) {
            ToastUtils.showToast(getString(R.string.please_select_service_task))
            return false
        }
        return true
    }

    private fun createServiceRecord() {
        if (!validateInputs()) return

        // Runs on the main thread because the block reads the input views and then observes
        // LiveData, and both must happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Empty optional fields leave the model's existing values as they are. Text that does
            // not parse as a number stores null.
            viewModel.serviceRecordModel?.let { model ->
                model.title = binding.serviceTitle.text.toString()
                if (binding.odometerReading.text?.isNotEmpty() == true) {
                    model.odometerReading =
                        binding.odometerReading.text.toString().toIntOrNull()
                }
                if (binding.serviceTimeTaken.text?.isNotEmpty() == true) {
                    model.daysTaken = binding.serviceTimeTaken.text.toString().toIntOrNull()
                }
                if (binding.serviceExpense.text?.isNotEmpty() == true) {
                    model.totalCost = binding.serviceExpense.text.toString().toFloatOrNull()
                }
                if (binding.serviceRemarks.text?.isNotEmpty() == true) {
                    model.remarks = binding.serviceRemarks.text.toString()
                }

            }
            // A null result from the view model means nothing is observed, so the save callback
            // never runs for that tap.
            viewModel.createReminderRecord()?.let { responseLiveData ->
                responseLiveData.observe(
                    this@AddServiceRecordFragment,
                    FunctionObserver(ServiceRecordSaveCallback(this@AddServiceRecordFragment))
                )
            }
        }
    }

    internal fun postReminderUpdate() {
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
            )
        )
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
            )
        )
    }

    private fun deleteServiceRecord() {
        val recordId = viewModel.serviceRecordModel?.id ?: return
        val deleteLiveData = viewModel.deleteServiceRecord(recordId)
        // Skips adding another observer while one is already active, so tapping delete again does
        // not stack callbacks that would finish the activity twice.
        if (!deleteLiveData.hasActiveObservers()) {
            deleteLiveData.observe(this@AddServiceRecordFragment, Observer {
                viewModel.showLoaderLiveData.value = false
                // Any non-null data counts as a finished delete, whatever its value. Both reminder
                // lists are told to refresh before the activity closes.
                it.data?.let { isDeleted ->
                    postReminderUpdate()
                    requireActivity().finish()
                }
                it.error?.let { error ->
                    ToastUtils.showToast(error.message)
                }
            })
        }
    }

    private fun fileSelectorFragment(): FileSelectorFragment? {  // file attachments
        val galleryCameraActivity = requireActivity() as GalleryCameraActivity
        return galleryCameraActivity.findFileSelectorFragment(
            childFragmentManager, getString(R.string.add_service_record_tag)
        )
    }

    private suspend fun addChipGroupView() { // sets the service tasks in the editable chips group view
        val model = viewModel.serviceRecordModel ?: return
        val taskIds = model.taskIds ?: return
        val serviceTitles: MutableList<String> = mutableListOf()
        taskIds.forEach { taskId ->
            MaintenanceReminderDataManager.getInstance().getServiceTaskTitle(taskId)
                ?.let { taskTitle ->
                    serviceTitles.add(taskTitle)
                }
        }
        chipGroupController?.setChipNames(serviceTitles)
    }

    private fun observeServiceReminder(entryId: Int) {
        viewModel.getServiceReminder(entryId).observe(viewLifecycleOwner, FunctionObserver {
            viewModel.showLoaderLiveData.value = false
            it.data?.let { serviceReminder ->
                requireActivity().invalidateOptionsMenu()
                applyReminder(serviceReminder)
            }
            it.error?.let {
                ToastUtils.showToast(it.message)
            }
        })
    }

    private fun applyReminder(serviceReminder: ServiceReminder) {
        // The reminder's task ids are copied into a fresh list, and a null list becomes empty, so
        // the later null check on taskIds passes.
        val taskIds = kotlin.collections.ArrayList<Int>()
        taskIds.addAll(serviceReminder.serviceTaskIds ?: emptyList())
        // A record built from a reminder has a null id, so the title reads "new service record"
        // and the delete item is removed from the menu.
        val serviceRecord = ServiceRecordModel(
            null,
            serviceReminder.title,
            serviceReminder.truckId?.toLong(),
            serviceReminder.id?.toLong(),
            null,
            null,
            serviceReminder.originalServiceDate,
            taskIds
        )
        viewModel.serviceRecordModel = serviceRecord
        setDataInViews()
    }

    private fun observeServiceRecord(recordId: Int) {
        viewModel.getServiceRecord(recordId).observe(viewLifecycleOwner, FunctionObserver {
            viewModel.showLoaderLiveData.value = false
            it.data?.let { data ->
                requireActivity().invalidateOptionsMenu()
                viewModel.serviceRecordModel = data
                // Attachments are loaded off the main thread through AttachmentsLoader, while the
                // other fields are filled at once.
                data.attachments?.let { attachments ->
                    CoroutineScope(Dispatchers.Default).launch(
                        block = AttachmentsLoader(attachments, this@AddServiceRecordFragment)
                    )
                }
                setDataInViews()
            }
            it.error?.let {
                ToastUtils.showToast(it.message)
            }
        })
    }

    private fun updateAttachments() {
        viewModel.attachments?.let { savedAttachments ->
            if (!(fileSelectorFragment()?.getAttachments()?.isNotEmpty() == true)) {
                fileSelectorFragment()?.setAttachments(savedAttachments)
                // The heading is hidden only when the screen is read-only and there are no
                // attachments. In edit mode it stays visible so files can be added.
                binding.attachmentHeadingTv.setVisible(!(!viewModel.isEditMode && savedAttachments.isEmpty()))
                fileSelectorFragment()?.setAttachmentEnabled(viewModel.isEditMode)

                if (viewModel.isFirstLoad) {
                    updateAttachmentLimit(5, getString(R.string.view_all))
                } else {
                    updateAttachmentLimit(50, getString(R.string.view_less))
                }
            }
        }
        updateAttachmentsCount()
    }

    private fun handleEntrySource() {
        // Without an entry source nothing is loaded and the screen mode is not set from the
        // arguments either.
        val entrySource = requireArguments().getString("entry_source") ?: return
        if (entrySource == "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM") {
            // A reminder id takes priority. A reminder opens a new record prefilled from it,
            // otherwise an existing record is loaded by id.
            if (requireArguments().containsKey("key_service_reminder_id")) {
                observeServiceReminder(
                    requireArguments().getInt(
                        "key_service_reminder_id"
                    )
                )
            } else {
                observeServiceRecord(requireArguments().getInt("KEY_SERVICE_RECORD"))
            }
        }

        // The view model is scoped to the activity, so the mode survives a recreated view. The
        // launch arguments only choose the mode when none has been set yet, which keeps an edit in
        // progress from being reset.
        if (viewModel.screenModeLiveData.value == null) {

            requireArguments().getString("KEY_ACTION")?.let {
                when (it) {
                    "ACTION_SERVICE_REMINDER_DETAILS" -> {
                        viewModel.screenModeLiveData.value =
                            ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE
                    }

                    "ACTION_ADD_RECORD" -> {
                        viewModel.screenModeLiveData.value = ServiceRecordScreenMode.ADD_NEW_RECORD
                    }

                    "ACTION_VIEW_DETAILS" -> {
                        viewModel.screenModeLiveData.value =
                            ServiceRecordScreenMode.RECORD_DETAILS
                    }

                    "ACTION_EDIT" -> {
                        viewModel.screenModeLiveData.value = ServiceRecordScreenMode.RECORD_EDIT
                    }
                }
            }
        }
    }

    private fun setupBackPressHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val currentMode = viewModel.screenModeLiveData.value
                    if (currentMode == ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE) {
                        showConfirmDialog("mark as complete dialog")
                    } else {
                        requireActivity().finish()
                    }

                }
            })
    }

    /*
    * Renders the UI for the current screen mode:
    * add new record
    * view details
    * edit record
    * mark as complete
    * */
    private fun observeScreenMode() {
        viewModel.screenModeLiveData.observe(viewLifecycleOwner, FunctionObserver {
            when (it) {
                ServiceRecordScreenMode.RECORD_EDIT -> {
                    // Editing an existing record shows the vehicle as read-only, since only a new
                    // record can choose a vehicle.
                    binding.layoutEditableVehicle.root.hide()
                    binding.layoutNonEditableVehicle.root.show()
                    binding.submitButton.text = getString(R.string.save_caps).capitalizeFirst()
                    binding.submitButton.show()
                    setFieldsEnabled(true)
                }

                ServiceRecordScreenMode.RECORD_DETAILS -> {
                    binding.submitButton.hide()
                    binding.layoutEditableVehicle.root.hide()
                    setFieldsEnabled(false)
                }

                ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                    binding.submitButton.show()
                    binding.layoutEditableVehicle.root.hide()
                    binding.submitButton.text = getString(R.string.done).capitalizeFirst()
                    setFieldsEnabled(true)
                }

                ServiceRecordScreenMode.ADD_NEW_RECORD -> {
                    // The vehicle picker click is only attached in add mode, which is the one mode
                    // where the editable vehicle layout is shown.
                    binding.layoutEditableVehicle.vehicleSelector.setOnClickListener {
                        onSelectVehicle()
                    }
                    binding.layoutEditableVehicle.root.show()
                    binding.layoutNonEditableVehicle.root.hide()
                    binding.submitButton.show()
                    setFieldsEnabled(true)
                }

                else -> {
                }
            }
        })
    }

    private fun showServicedOnDate(timestamp: Long) {
        val date = Date(timestamp)
        val myDateFormat = DateFormats.getDateFormat()
        val formattedDate = myDateFormat.format(date)
        binding.serviceDate.setText(formattedDate)
    }

    private fun setDataInViews() {
        // Waits until the fragment is at least started before touching views. The vehicle lookup
        // is awaited before both vehicle fields are filled; a fill still awaiting the last model's
        // vehicle is cancelled, so it cannot overwrite the new model's fields.
        dataInViewsJob?.cancel()
        dataInViewsJob = lifecycleScope.launchWhenStarted {
            // Get service record model and update ui in not editable vehicle container
            val model = viewModel.serviceRecordModel
            updateToolbarTitle()
            val vehicle = VehicleFragmentDataManager.getInstance()
                .getVehicleByIdAsync(model?.truckId).await()
            // With no matching vehicle both fields show the placeholder that validateInputs treats
            // as "no vehicle chosen".
            binding.layoutEditableVehicle.etSelectedVehicle.setText(
                vehicle?.vehicleNumber ?: getString(R.string.select_vehicle)
            )
            binding.layoutNonEditableVehicle.etSelectedVehicle.setText(
                vehicle?.vehicleNumber ?: getString(R.string.select_vehicle)
            )
            // Disable non editable vehicle not clickable or focus able
            binding.layoutNonEditableVehicle.etSelectedVehicle.setEnabledWithListener(false, null)
            // Chips are filled from task ids that resolve to a title. Ids with no title are
            // dropped without notice.
            addChipGroupView()
            model?.let {
                it.servicedOn?.let { servicedOn ->
                    showServicedOnDate(servicedOn.secondsToMillis())  // setting date to date field
                }
                it.vendorId?.let { vendorId ->
                    binding.vendor.setText(
                        MaintenanceReminderDataManager.getInstance().getVendorName(vendorId)
                    )
                }
                it.title?.let { title ->
                    binding.serviceTitle.setText(title)
                }
                it.odometerReading?.let { odometer ->
                    binding.odometerReading.setText(odometer.toString())
                }
                it.daysTaken?.let { daysTaken ->
                    binding.serviceTimeTaken.setText(daysTaken.toString())
                }
                it.totalCost?.let { totalCost ->
                    binding.serviceExpense.setText(totalCost.toString())
                }
                it.remarks?.let { remarks ->
                    binding.serviceRemarks.setText(remarks)
                }
            }
            updateAttachments()  // file attachment updated
        }
        // keep the model in sync with the fields when they lose focus
        binding.serviceTitle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.serviceTitle.text.isNullOrEmpty()) {
                viewModel.serviceRecordModel?.title = binding.serviceTitle.text.toString()
            }
        }
        binding.odometerReading.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.odometerReading.text.isNullOrEmpty()) {
                viewModel.serviceRecordModel?.odometerReading =
                    binding.odometerReading.text.toString().toIntOrNull()
            }
        }
        binding.serviceTimeTaken.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.serviceTimeTaken.text.isNullOrEmpty()) {
                viewModel.serviceRecordModel?.daysTaken =
                    binding.serviceTimeTaken.text.toString().toIntOrNull()
            }
        }
        binding.serviceExpense.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.serviceExpense.text.isNullOrEmpty()) {
                viewModel.serviceRecordModel?.totalCost =
                    binding.serviceExpense.text.toString().toFloatOrNull()
            }
        }
        binding.serviceRemarks.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.serviceRemarks.text.isNullOrEmpty()) {
                viewModel.serviceRecordModel?.remarks = binding.serviceRemarks.text.toString()
            }
        }
    }

    override fun initViews2() {
        // initViews calls handleEntrySource, which can start loading, before setDataInViews shows
        // what is already in the model. Results then arrive through the observers.
        setHasOptionsMenu(true)
        initViews()
        setDataInViews()
        observeShowLoader()  // shows or hides the loader
        observeScreenMode() // renders the UI for the current screen mode
        setupBackPressHandler() // handles back press
    }

    private fun updateAttachmentsCount() {
        val selectedAttachments = fileSelectorFragment()?.getAttachments() ?: return
        if (selectedAttachments.isEmpty()) {
            binding.attachmentViewMoreTv.hide()
        } else {
            // The "view more" link only appears above 5 files, which matches the collapsed limit
            // used in onViewAllClicked.
            binding.attachmentViewMoreTv.setVisible(selectedAttachments.size > 5)
        }
        // For example, with 3 files the heading is the attachments label formatted through
        // str_braces with the count 3.
        binding.attachmentHeadingTv.text =
            if (selectedAttachments.isEmpty()) getString(R.string.attachments) else
                String.format(
                    getString(R.string.str_braces),
                    getString(R.string.attachments),
                    selectedAttachments.size
                )
    }

    fun initViews() {
        // Runs first so the screen mode and the data loading are set before the observers and
        // listeners below are attached.
        handleEntrySource()
        chipGroupController = ChipGroupController(binding.layoutTasksChips).apply {
            bind()
        }
        fileSelectorFragment()?.setItemClickListener { _, _, tag ->
            val galleryCameraActivity = requireActivity() as GalleryCameraActivity
            // This cast assumes the selector's list is an ArrayList. A different list type would
            // throw here.
            attachments = fileSelectorFragment()?.getAttachments() as ArrayList<Attachment>
            galleryCameraActivity.uploadAttachments(
                attachments,
                viewModel.isEditMode,
                tag
            )  // uploading file attachments
        }
        fileSelectorFragment()?.setAttachmentAddedListener {
            viewModel.serviceRecordModel?.attachments?.forEach { savedAttachment ->
                if (it.uri?.contains(savedAttachment.url ?: return@forEach) == true) {
                    if (savedAttachment.id != null && savedAttachment.url != null) {
                        viewModel.dropAttachments?.set(
                            savedAttachment.id.toInt().toString(),
                            savedAttachment.url
                        )
                    }
                }
            }
            updateAttachmentsCount()
        }
        fileSelectorFragment()?.setAttachmentRemovedListener {
            // A saved attachment carries its id as size (AttachmentsLoader); a new file has none.
            it.size?.let { attachmentId -> viewModel.dropAttachments?.set(attachmentId.toString(), null) }
            updateAttachmentsCount()
        }
        binding.attachmentViewMoreTv.setOnClickListener {
            onViewAllClicked()
        }
        binding.serviceTask.setOnClickListener {
            onSelectServiceTask()
        }
        binding.vendor.setOnClickListener {
            onSelectVendor()
        }
        binding.serviceDate.setOnClickListener {
            openDatePicker()
        }
        // the units are stored as JSON; an unreadable value shows as null
        val distancePrefs = viewModel.sharedPref.get()
        val distanceUnitJson = distancePrefs.getStringOrDefault("distance_unit", "")
        binding.odometerReadingLayout.hint = getString(
            R.string.odometer_reading_in_kms_optional,
            try {
                distancePrefs.gson.fromJson(distanceUnitJson, Any::class.java)
            } catch (e: Exception) {
                null
            }
        )  // odometer hint shows the user's distance unit
        val currencyPrefs = viewModel.sharedPref.get()
        val currencyJson = currencyPrefs.getStringOrDefault("user_currency", "")
        binding.serviceExpenseLayout.hint = getString(
            R.string.expenses_in_currency_optional,
            try {
                currencyPrefs.gson.fromJson(currencyJson, Any::class.java)
            } catch (e: Exception) {
                null
            }
        )  // expense hint shows the user's currency
        binding.submitButton.setOnClickListener {
            createServiceRecord()
        }
        observeVehicle()
    }

    override fun onPause() {
        super.onPause()
        // Hands the selector's own list to the view model, so a file that comes back after the
        // pause is sent too and updateAttachments can restore the files after the view is recreated.
        viewModel.attachments = fileSelectorFragment()?.getAttachments() as MutableList<Attachment>?
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentRefreshEvent) {
        when (documentEvent.message) {
            "document_delete_position" -> {
                val data = documentEvent.`object` as? DeleteDocumentEventModel
                data?.attachment?.size?.let { attachmentId ->
                    viewModel.dropAttachments?.set(attachmentId.toInt().toString(), null)
                }
                data?.position?.let { position ->
                    fileSelectorFragment()?.removeAttachment(position)  // remove selected file attachment from this position
                }
                updateAttachmentsCount()
            }
        }
    }

    companion object
}
