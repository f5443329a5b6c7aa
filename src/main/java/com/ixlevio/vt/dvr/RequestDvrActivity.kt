package com.ixlevio.vt.dvr

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import vt.lookup.VTLookupDataManager
import app.helpers.ToastUtils
import app.binding.RequestDvrBinding
import app.deeplink.ActivityNavigator
import app.dvr.RequestDvrViewModel
import app.bottomsheet.BaseBottomSheetFragment
import app.bottomsheet.SelectionListener
import app.bottomsheet.SingleSelectBottomSheet
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setTextErrorState
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import format.DateFormats
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Activity that lets the user create a DVR request for the vehicle passed in via intent extras.
 * The start date/time, video format, resolution and duration are chosen by the user. On success
 * the activity finishes with `RESULT_OK`.
 */
class RequestDvrActivity : BaseActivity() {

    private var binding: RequestDvrBinding? = null

    private val viewModel: RequestDvrViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before any picker can be opened so date_selected events reach
        // onDateTimeReceived; onDestroy unregisters it.
        registerToBus(this)

        binding = RequestDvrBinding.inflate(layoutInflater)
        val view = binding?.root
        setContentView(view)

        setupToolbar(getString(R.string.request_dvr), true)
        observeRequestState()

        setupListeners()
    }

    /**
     * Wires every click on the form.
     */
    private fun setupListeners() {
        binding?.startDateTimeEt?.setOnClickListener { onStartTimeClicked(it) }
        setupVideoFormatField()
        setupResolutionField()
        binding?.dualButtons?.primaryButton?.setOnClickListener { onSubmitClicked(it) }
        binding?.dualButtons?.secondaryButton?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onStartTimeClicked(view: View) {

        // viewModel.startTimeMillis holds the chosen start time in epoch millis; with none chosen
        // yet the picker opens one minute before now (60000 ms), and the -59000 argument is passed
        // alongside as the picker's offset.
        ActivityNavigator.openDateTimePicker(
            this, viewModel.startTimeMillis ?: ((Date().time) - 60000L),
            null,
            -59000,
            true
        )

    }

    private fun onSubmitClicked(view: View) = submitRequest()

    private fun onCancelClicked(view: View) = finish()

    /** Preselects the first resolution from the lookup data and wires the resolution dropdown. */
    private fun setupResolutionField() {
        val lookupData = VTLookupDataManager.getInstance().lookupData?.resolutions?.map {
            VTLookupDataBottomSheetModel(
                it.label,
                it.value
            )
        }
        // The first lookup entry is preselected, so selectedResolution stays null only when the
        // lookup has no resolutions.
        viewModel.selectedResolution = lookupData?.firstOrNull()
        binding?.resolutionDd?.setText(viewModel.selectedResolution?.label)

        binding?.resolutionDd?.setOnClickListener {
            showSingleSelect(
                lookupData,
                viewModel.selectedResolution,
                getString(R.string.resolution)
            ) {
                viewModel.selectedResolution = it
                binding?.resolutionDd?.setText(it.label)
            }
        }
    }

    /** Wires the video format dropdown with the formats from the lookup data. */
    private fun setupVideoFormatField() {

        // selectedFormat has no default, so the user must pick a video format before submitting.
        val lookupData = VTLookupDataManager.getInstance().lookupData?.videoFormat?.map {
            VTLookupDataBottomSheetModel(
                it.label,
                it.value
            )
        }
        binding?.videoFormatDd?.setHintText(
            getString(
                R.string.select_entity,
                getString(R.string.video_format)
            )
        )
        binding?.videoFormatDd?.setOnClickListener { showSingleSelect(
            lookupData,
            viewModel.selectedFormat,
            getString(R.string.video_format)
        ) {
            viewModel.selectedFormat = it
            binding?.videoFormatDd?.setText(it.label)
        } }
    }

    /** Validates the form, then asks [RequestDvrViewModel] to create the DVR request. */
    private fun submitRequest() {
        // A missing vehicle_id extra reads as 0, and submission then stops silently with no inline
        // error.
        val vehicleId = intent.getLongExtra("vehicle_id", 0)
        if (vehicleId == 0L || !validateInputs())
            return
        binding?.loaderView?.loaderLayout?.show()

        viewModel.createDvrRequest(
            vehicleId,
            binding?.durationEt?.getValue()
        )
    }

    /**
     * Returns true if resolution, start time, video format and duration are valid. Sets inline
     * errors otherwise.
     */
    private fun validateInputs(): Boolean {
        // Checks run in form order and stop at the first failure, so only one field shows an error
        // per submit.
        if (viewModel.selectedResolution == null) {
            binding?.resolutionDd?.setError(
                getString(
                    R.string.filter_required_validation,
                    binding?.resolutionDd?.getTitleText() ?: null
                )
            )

            return false
        }
        if (viewModel.startTimeMillis == null) {
            binding?.startDateTimeEt?.showFieldError(true)
            return false
        }

        if (viewModel.selectedFormat == null) {
            binding?.videoFormatDd?.setError(
                getString(
                    R.string.filter_required_validation,
                    binding?.videoFormatDd?.getTitleText() ?: null
                )
            )
            return false
        }
        // Duration only blocks submission when the field reports an error; a null binding counts
        // as valid here.
        return binding?.durationEt?.hasError() != true
    }

    /**
     * Shows a single-select bottom sheet of [VTLookupDataBottomSheetModel] items.
     */
    private fun showSingleSelect(
        items: List<VTLookupDataBottomSheetModel>?,
        selected: VTLookupDataBottomSheetModel?,
        title: String,
        onSelected: (VTLookupDataBottomSheetModel) -> Unit
    ) {
        val bottomSheetSingleSelect: BaseBottomSheetFragment = SingleSelectBottomSheet(
            items,
            object : SelectionListener<VTLookupDataBottomSheetModel> {
                override fun onItemSelected(selectedItem: VTLookupDataBottomSheetModel) {
                    onSelected(selectedItem)
                }
            },
            selected,
            title
        )
        // The sheet is shown under one fixed tag for both dropdowns.
        bottomSheetSingleSelect.show(supportFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    /**
     * Tints the start date/time picker tile red when invalid or grey when valid, and toggles the
     * paired error label.
     */
    private fun View.showFieldError(isError: Boolean) {
        val strokeColor = ContextCompat.getColor(this@RequestDvrActivity, if (isError) R.color.red_01 else R.color.grey_05)
        // The stroke is changed only when the background is a GradientDrawable; any other
        // background keeps its look while the label still toggles.
        val strokeWidth = resources.getDimension(R.dimen.dimen_01_dp).toInt()
        (background as? GradientDrawable)?.setStroke(strokeWidth, strokeColor)
        binding?.startDateTimeErrorTv?.setTextErrorState(isError)
        binding?.startDateTimeErrorTv?.text = getString(
            R.string.filter_required_validation,
            binding?.dateStartTimeTv?.text
        )
    }

    /**
     * Observes the create-DVR result from the view model and either closes the activity or shows
     * an error toast.
     */
    private fun observeRequestState() {
        // The observer is added only when none exists yet, so a repeat call never registers a
        // second observer that would finish the activity or toast twice per result.
        viewModel.successLiveData.run {
            if (!hasObservers()) {
                observe(this@RequestDvrActivity) { success ->
                    binding?.loaderView?.loaderLayout?.hide()
                    if (success) {
                        // RESULT_OK is set only on success; the error branch keeps the form open
                        // so the user can resubmit.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.showToast(getString(R.string.error_something_went_wrong))
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateTimeReceived(event: DateTimePickerEventBus) {
        when (event.message) {
            "date_selected" -> {
                // The picker posts its result as an untyped object; anything that is not a Long
                // clears startTimeMillis, so validation then flags the start time as missing.
                viewModel.startTimeMillis = event.`object` as? Long
                // The tile's error tint is cleared and the text set only when a Long timestamp
                // arrived, formatted through DateFormats.dateFormat().
                viewModel.startTimeMillis?.let {
                    binding?.startDateTimeEt?.showFieldError(false)
                    binding?.startDateTimeEt
                        ?.setText(DateFormats.dateFormat().format(Date(it)))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared so late callbacks see null and skip their view updates.
        binding = null
        unregisterFromBus(this)
    }
}
