/*
 * A bottom sheet that shows one service reminder: its title, vehicle number, linked service task
 * chips and conditions. It has buttons to open the reminder's schedule or, for users with
 * maintenance write permission, to go on to mark it complete. The factory methods put either the
 * whole reminder or only its id into the arguments. onViewCreated reads them, and an id starts a
 * load through the activity-scoped view model whose result fills the same views. That view model's
 * loader flag drives the progress view here, and each of the three buttons dismisses the sheet
 * before doing anything else.
 */
package com.ixlevio.solbeTo.fragments

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.zenlabex.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.solbeTo.ChipGroupController
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.solbeTo.viewModel.ServiceRecordActivityViewModel
import app.binding.DialogReminderDetailBinding
import app.di2.AppComponent
import app.ui.tint.hide
import app.ui.tint.show
import extensions.showIf
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import kotlinx.coroutines.launch
import app.maintenance.SolbeToController
import app.deeplink.ActivityNavigator
import accesscontrol.PermissionsManager
import app.solbeTo.repository.MaintenanceReminderDataManager
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class DialogReminderDetail : BottomSheetDialogFragment() {

    init {
        // Injection runs at construction, so activityNavigator is set before any lifecycle
        // callback or click handler reads it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private lateinit var binding: DialogReminderDetailBinding
    private var chipGroupController: ChipGroupController? = null
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Fills layoutConditions from the current reminder once its data is available.
     */
    private val conditionsBinder = SolbeToController()
    lateinit var localInflater: LayoutInflater
    private val viewModel: ServiceRecordActivityViewModel by activityViewModels()
    /**
     * Stays null until the arguments or the id load supply it; both navigation handlers read it,
     * and the schedule handler skips navigating while its ids are null.
     */
    var reminder: ServiceReminder? = null

    companion object Factory {
        /**
         * With a null reminder the key is left out, so handleArguments reads a null parcelable and
         * setReminderData shows nothing. A fromDetail of "source_schedule_detail" makes View
         * schedule only dismiss.
         */
        fun newInstance(reminder: ServiceReminder?, fromDetail: String? = null): DialogReminderDetail {
            val dialog = DialogReminderDetail()
            val bundle = Bundle()
            reminder?.let {
                bundle.putParcelable("key_service_reminder", reminder)
            }
            fromDetail?.let {
                bundle.putString("source", it)
            }
            dialog.arguments = bundle
            return dialog
        }

        /**
         * A null id yields an empty bundle, which ends up on the same path as newInstance(null).
         */
        fun newInstanceWithId(reminderId: Int?): DialogReminderDetail {
            val dialog = DialogReminderDetail()
            val bundle = Bundle()
            reminderId?.let {
                bundle.putInt("key_service_reminder_id", reminderId)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        // The content view is the binding's root returned from onCreateView rather than a layout id.
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextThemeWrapper = ContextThemeWrapper(
            requireActivity(),
            R.style.LocoThemeMaterial
        )
        // Cloning the inflater with a theme wrapper makes the inflated views use LocoThemeMaterial
        // whatever the activity's theme is.
        localInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = DialogReminderDetailBinding.inflate(localInflater)

        chipGroupController = ChipGroupController(binding.entityChipGroupLayout)

        // The controller follows this fragment's lifecycle and is then bound to the chip group
        // layout before any chip names arrive.
        lifecycle.addObserver(chipGroupController!!)

        chipGroupController?.bind()

        applyWindowStyle()
        return binding.root
    }

    override fun getThemeResId(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            // The content view's parent is taken as the bottom sheet container; forcing
            // STATE_EXPANDED shows the whole sheet at once instead of a peeking height.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        initViews()

        // initViews runs first so the loader observer is registered before an id load can change
        // the flag.
        arguments?.let {
            handleArguments(it)
        }
    }

    private fun initViews() {
        setupCloseButton()
        setupButtons()
        observeLoader()
    }

    private fun setupButtons() {

        binding.layoutButtonBar.cancelTv.apply {
            setText(R.string.view_schedule)
            setOnClickListener {
                onViewScheduleClicked()
            }
        }

        val rwPermissions = PermissionsManager.maintainancePermission

        // A null permission object or a non-writable one hides the confirm button.
        if (rwPermissions?.isWritable == true) {
            binding.layoutButtonBar.confirmBtn.apply {
                show()
                setText(R.string.mark_as_complete)
                isAllCaps = false
                setOnClickListener {
                    onMarkCompleteClicked()
                }
            }
        } else {
            binding.layoutButtonBar.confirmBtn.hide()
        }

    }

    private fun handleArguments(bundle: Bundle) {
        // When both keys are present the id wins, and the parcelable reminder is ignored.
        if(requireArguments().containsKey("key_service_reminder_id")){
            val reminderId = requireArguments().getInt("key_service_reminder_id")
            loadReminderById(reminderId)
        } else {
            reminder = bundle.getParcelable("key_service_reminder")
            setReminderData()
        }
    }


    private fun loadReminderById(reminderId: Int) {
        // Each emission hides the shared loader; a resource carrying both data and an error
        // updates the views and also shows the toast.
        val liveData = viewModel.getServiceReminder(reminderId)
        liveData.observe(viewLifecycleOwner) { resource ->
            viewModel.showLoaderLiveData.postValue(false)
            resource.data?.let { reminder ->
                this.reminder = reminder
                setReminderData()
            }

            resource.error?.let {
                ToastUtils.showToast(it.message)
            }
        }
    }

    private fun onViewScheduleClicked() {
        dismiss()
        val from = requireArguments().getString("source")
        // A missing source is null, which differs from the schedule-detail value, so navigation
        // still happens.
        if (from != "source_schedule_detail") {
            val scheduleId = reminder?.serviceScheduleId
            val truckId = reminder?.truckId?.toLong()
            if (scheduleId != null && truckId != null)
                navigateToSchedule(scheduleId, truckId)
        }
    }

    private fun onMarkCompleteClicked() {
        dismiss()
        navigateToRecordDetails()
    }

    private fun setBackgroundResource(drawable: Int) {
        if(view == null || context == null) return
        requireView().background = ContextCompat.getDrawable(
            requireContext(),
            drawable
        )
    }

    private fun setupCloseButton() {
        binding.closeIcon.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun setReminderData() {
        // Launched in the fragment's lifecycleScope because the vehicle lookup suspends; the title
        // shows at once, and the vehicle number appears after the await, left empty if no vehicle
        // is found.
        lifecycleScope.launch {
            reminder?.let {
                binding.reminderTitleTv.text = it.title
                val truckId = it.truckId.toString()
                val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(truckId).await()
                binding.vehicleNumberTv.text = vehicle?.vehicleNumber
                // A null serviceTaskIds leaves the chip group unchanged.
                it.serviceTaskIds?.let { taskIds -> addChipGroupView(taskIds) }

                conditionsBinder.bindReminder(binding.layoutConditions, it)

            }
        }

    }

    private suspend fun addChipGroupView(serviceTaskIds: List<Int>) {
        // Titles that could not be resolved are left out of the chip group
        val linkedChipsNames = mutableListOf<String>()
        // Titles are fetched one after another in id order, so ids [3, 3, 7] with all titles found
        // give three chips, two of them the same.
        serviceTaskIds.forEach {
            MaintenanceReminderDataManager.getInstance().getServiceTaskTitle(it)?.let { title ->
                linkedChipsNames.add(title)
            }
        }


        chipGroupController?.setChipNames(linkedChipsNames)

    }

    override fun applyWindowStyle() {
        dialog?.window?.let {
            KeyboardUtils.setAdjustResize(it)
        }
        // Set after adjustResize on the same window; both are skipped while the dialog has no
        // window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_savings_calculator_white)
    }


    private fun navigateToSchedule(
        scheduleId: Int,
        truckId: Long,
    ) {
        activityNavigator.openServiceSchedule(
            context, Bundle().apply {
                // If the fragment has no context here, the category value is stored as null.
                putString("category", context?.getString(R.string.service_schedule))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS")
                putInt("schedule_id", scheduleId)
                putLong("truck_id", truckId)
            }
        )
    }

    private fun navigateToRecordDetails() {
        activityNavigator.openServiceRecord(
            context, Bundle().apply {
                putString("category", requireContext().getString(R.string.service_record))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                putString("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
                // The record id is preferred. With serviceRecord id 12 the bundle gets
                // KEY_SERVICE_RECORD = 12; with no record but reminder id 5 it gets
                // key_service_reminder_id = 5, and with neither, no id is sent.
                reminder?.serviceRecord?.id?.let {
                    putInt("KEY_SERVICE_RECORD", it.toInt())
                } ?: reminder?.id?.let {
                    putInt("key_service_reminder_id", it)
                }
            }
        )
    }

    private fun observeLoader() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed while the
        // activity-scoped flag lives on.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) { isShow ->
            binding.progressView.llLoader.showIf(isShow)
        }
    }

}
