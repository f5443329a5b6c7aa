/*
 * Drives the first step of adding or editing a service schedule, where the user picks service
 * tasks, a vehicle and a title, and Continue moves on to the set-schedule step. initViews2 wires
 * the chip group, vehicle fields and listeners first. Then, only for an edit entry, it loads the
 * schedule by id and refills the same views in edit mode. The activity-scoped
 * ScheduleDetailViewModel holds the shared state: the schedule, the edit flag, the chosen vehicle,
 * and the loader and save-enabled flags. Tasks and vehicles are chosen on a search screen reached
 * by navigation, which is passed what is already selected.
 */
package com.ixlevio.solbeTo.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.AddScheduleSelectServiceBinding
import app.maintenance.reminder.ScheduleDetailViewModel
import app.maintenance.schedule.ServiceScheduleFragmentBase
import app.solbeTo.repository.MaintenanceReminderDataManager
import app.stepper.StepListener
import app.ui.tint.setEnabledWithListener
import app.ui.tint.setVisible
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.solbeTo.ChipGroupController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pairs.ResponseCallback

class AddScheduleSelectServiceFragment : ServiceScheduleFragmentBase() {

    /**
     * Scoped to the activity, so the schedule and its flags outlive this fragment's view across
     * trips to the search screen and back.
     */
    private val viewModel: ScheduleDetailViewModel by activityViewModels()
    lateinit var binding: app.binding.AddScheduleSelectServiceBinding
    /**
     * Kept in a field so the same listener is handed over every time the Continue button's state
     * is recomputed.
     */
    private val continueClickListener = View.OnClickListener {
        navigateToSetSchedule()
    }
    /**
     * Created in initViews over tasksCg; while it is null, addChipGroupView shows no task names.
     */
    private var chipGroupController: ChipGroupController? = null
    /**
     * Holds the running fill from setDataInViews so the next call can cancel it.
     */
    private var dataInViewsJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AddScheduleSelectServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: initViews creates the chip controller and listeners before the edit observer
     * can call setDataInViews and updateContinueButtonState on the same views.
     */
    override fun initViews2() {
        initViews()
        observeEditSchedule()
    }
    /**
     * Single place where Continue is enabled or disabled, always paired with the shared click
     * listener.
     */
    private val enableButtonCallback =
        ResponseCallback<Boolean> { enable ->
            binding.continueBtn.setEnabledWithListener(enable, continueClickListener)
        }

    /**
     * The activity is told the step is hidden only if it implements StepListener; otherwise this
     * call is skipped.
     */
    private fun navigateToSetSchedule() {
        (requireActivity() as? StepListener)?.onHidden()
        navigateToDestination(
            R.id.action_addScheduleSelectServiceFragment_to_addScheduleSetScheduleFragment,
            Bundle().apply {
                putString("category", this@AddScheduleSelectServiceFragment.getString(R.string.service_tasks))
                putString("entry_source", "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE")
            }
        )
    }

    private fun observeEditSchedule() {
        // Only the edit entry source loads a schedule, and any other entry returns here without
        // observing. A missing schedule_id falls back to 0.
        val data = if (requireArguments().getString("entry_source") ==
            "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE") {
            viewModel.showLoaderLiveData.postValue(true)
            viewModel.fetchScheduleById(
                requireArguments().getInt("schedule_id", 0)
            )
        }
        else return
        // Attach only once, the view may be recreated while the data is still observed
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner, Observer {
                // A response without data hides the loader and leaves the views untouched.
                viewModel.showLoaderLiveData.postValue(false)
                val schedule = it?.data ?: return@Observer
                viewModel.apply {
                    this.schedule = schedule
                    // In edit mode the vehicle becomes read-only and the options menu and title
                    // switch to the edit variant.
                    isEditMode = true
                    updateVehicleVisibility()
                    setDataInViews()
                    updateContinueButtonState()
                    // The options menu is shown only when isEditMode is true.
                    setHasOptionsMenu(isEditMode)
                    updateTitle(isEditMode)
                }
            })
        }
    }



    override fun getScreenName(): String {
        return "Add Schedule Schedule fragment"
    }

    override fun getFragmentScreenName(): String {
        return "Add Schedule select service fragment"
    }

    private fun observeVehicle() {
        // A vehicle picked on the search screen arrives through this shared LiveData, and the
        // guard keeps a second observer from being attached.
        val data = viewModel.vehicleLiveData
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner, Observer {
                showVehicleNumber(it)
            })
        }
    }

    /**
     * Both the editable and the read-only field get the number, so whichever one is visible shows
     * the same vehicle.
     */
    private fun showVehicleNumber(vehicleDataModel: VehicleDataModel) {
        binding.layoutEditableVehicle.etSelectedVehicle.setText(vehicleDataModel.vehicleNumber)
        binding.layoutNonEditableVehicle.etSelectedVehicle.setText(vehicleDataModel.vehicleNumber)
    }

    private fun setDataInViews() {
        // A fill still awaiting the last schedule's vehicle is cancelled, so it cannot overwrite
        // the new schedule's fields.
        dataInViewsJob?.cancel()
        dataInViewsJob = lifecycleScope.launch {
            viewModel.schedule.let {
                // If the lookup yields no vehicle, both fields show the please_select text, which
                // updateContinueButtonState treats as no vehicle chosen.
                val vehicle = VehicleFragmentDataManager.getInstance()
                    .getVehicleByIdAsync(it?.truckId)
                    .await()
                val vehicleNumber = vehicle?.vehicleNumber ?: getString(R.string.please_select)
                binding.layoutEditableVehicle.etSelectedVehicle.setText(vehicleNumber)
                binding.layoutNonEditableVehicle.etSelectedVehicle.setText(vehicleNumber)
                addChipGroupView()
                it?.title?.let { title ->
                    binding.etServiceTitle.setText(title)
                }
            }
        }

        // The title is copied into the schedule only when the field loses focus with text in it.
        // Clearing the field therefore leaves the previous title in the schedule.
        binding.etServiceTitle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.etServiceTitle.text?.let { it.length > 0 } == true) {
                viewModel.schedule?.title = binding.etServiceTitle.text.toString()
            }
        }

    }



    /**
     * Task ids without a title are dropped. For ids [3, 7] where only 3 has a title, a single chip
     * is shown. A null schedule or null taskIds leaves the chips unchanged.
     */
    private suspend fun addChipGroupView() {
        val schedule = viewModel.schedule ?: return
        val taskIds = schedule.taskIds ?: return
        val taskNames = mutableListOf<String>()
        for (id in taskIds) {
            val task = MaintenanceReminderDataManager.getInstance().getServiceTaskTitle(id)
            if (task != null) taskNames.add(task)
        }
        chipGroupController?.setChipNames(taskNames)
    }

    /**
     * Checks run in order, and the first failing one disables Continue. For example, title "Oil"
     * with the vehicle field still reading please_select stops at the second check.
     */
    private fun updateContinueButtonState() {
        if (binding.etServiceTitle.text.isNullOrEmpty()) {
            enableButtonCallback.onResponse(false)
            return
        }

        if (binding.layoutEditableVehicle.etSelectedVehicle.text == getString(R.string.please_select)) {
            enableButtonCallback.onResponse(false)
            return
        }
        // At least one task chip must be present in the group.
        if( binding.tasksCg.chipGroup.childCount == 0) {
            enableButtonCallback.onResponse(false)
            return
        }
        enableButtonCallback.onResponse(true)
    }

    private fun updateVehicleVisibility() {
        // Editing hides the vehicle selector and its label and shows the read-only field instead;
        // adding does the reverse.
        binding.layoutEditableVehicle.root.setVisible(!viewModel.isEditMode)
        binding.layoutEditableVehicle.serviceVehicleText.setVisible(!viewModel.isEditMode)
        binding.layoutNonEditableVehicle.etSelectedVehicle.setVisible(viewModel.isEditMode)
        // The read-only vehicle field is always disabled and has no click listener.
        binding.layoutNonEditableVehicle.etSelectedVehicle.setEnabledWithListener(false, null)
    }

    private fun initViews() {
        binding.apply {
            updateTitle(viewModel.isEditMode)
            chipGroupController = ChipGroupController(tasksCg)
            chipGroupController?.bind()
            updateVehicleVisibility()
            setDataInViews()
            updateContinueButtonState()
            observeVehicle()
            // Saving is allowed while this step is shown and turned off just before leaving for a
            // search screen.
            viewModel.saveEnabledLiveData.postValue(true)
            etServiceTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit, so clearing the title disables Continue at once.
                    updateContinueButtonState()
                }
            })
            selectServiceTaskCv.setOnClickListener {
                viewModel.saveEnabledLiveData.postValue(false)
                navigateToDestination(
                    R.id.action_addScheduleSelectServiceFragment_to_maintenanceSearchFragment,
                    Bundle().apply {
                        putString("category", this@AddScheduleSelectServiceFragment.getString(R.string.service_tasks))
                        putString("entry_source", "SOURCE_SERVICE_SCHEDULE_TASKS")
                        // Passes the current task ids so the search screen receives the existing
                        // selection. This may be null for a new schedule.
                        putIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST", viewModel.schedule?.taskIds)
                    }
                )
            }
            layoutEditableVehicle.vehicleSelector.setOnClickListener {
                viewModel.saveEnabledLiveData.postValue(false)
                navigateToDestination(
                    R.id.action_addScheduleSelectServiceFragment_to_maintenanceSearchFragment,
                    Bundle().apply {
                        putString("category", requireContext().getString(
                            R.string.select_vehicle
                        ))
                        // Goes to the same search destination as the task picker; entity_type and
                        // entry_source are what set this vehicle pick apart from a task pick.
                        putString("entity_type", "vehicle")
                        putString("entry_source", "SOURCE_SERVICE_SCHEDULE_VEHICLE")
                    }
                )
            }
        }
    }

    companion object
}
