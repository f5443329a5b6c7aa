/*
 * A form for reporting an issue on one vehicle. onCreate binds the layout, creates a
 * PhoneNumberController with the phone field disabled and the inactive overlay shown, then wires
 * the clicks and the view model observers. A submit click validates the phone number and then
 * builds a terms dialog. Either dialog button calls submitIssue, which validates again, collects
 * the selected files and sends them through the view model, whose response it observes. View model
 * LiveData decide whether the overlay and loader are shown and when the screen closes. onStart and
 * onStop time the visit for analytics.
 */
package com.ixlevio.reportIssue.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel
import app.core.common.navigation.VehicleNavigator
import app.core.common.analytics.AnalyticsEventBuilder
import app.core.common.analytics.AnalyticsSender
import app.core.common.analytics.AppConstants
import app.core.common.analytics.ScreenTracker
import app.core.common.viewmodel.IssueViewModelFactory
import app.core.common.widget.dialog.ConfirmDialog
import app.core.common.widget.dialog.ConfirmListener
import app.core.common.base.BaseFormActivity
import app.core.common.util.hide
import app.core.common.util.show
import app.core.databinding.ActivityReportIssueBinding
import app.core.issues.tracking.ClickTracker

class ReportIssueActivity : BaseFormActivity() {
    /**
     * Created by IssueViewModelFactory from the "vehicle_id" extra, which defaults to 0.
     */
    private val viewModel: ReportIssueActivityViewModel by viewModels {
        IssueViewModelFactory(
            intent.getLongExtra(
                "vehicle_id",
                0L
            )
        )
    }
    lateinit var binding: ActivityReportIssueBinding
    private var phoneNumberController: PhoneNumberController? = null

    /**
     * Set in onStart and used in onStop to compute the time spent.
     */
    private var startTime = 0L

    private fun submitIssue() {
        // The returned triple's first value is the pass flag. Its second value supplies
        // country_code, and its third value is passed on as it is.
        val phoneNoIncorrect = phoneNumberController?.validatePhoneNumber(true)
        // Nothing is submitted when validation fails or when the controller is null.
        if (phoneNoIncorrect?.first == true) {
            // The files come from the fragment found by the report_issue_frag_tag tag. If that
            // fragment is absent, null is passed on.
            val fileSelectorFragment =
                getFileSelectorFragment(getString(R.string.report_issue_frag_tag))
            val fileList = fileSelectorFragment?.getSelectedFiles()
            // Each submit adds a new observer on the LiveData that is returned. Every response is
            // passed, together with the fragment manager, to onReceiveSubmitIssueResponse.
            viewModel.onClickSubmitIssue(
                phoneNoIncorrect.second?.country_code,
                phoneNoIncorrect.third,
                fileList
            )
                .observe(this, Observer { dataWrapper ->
                    viewModel.onReceiveSubmitIssueResponse(
                        dataWrapper,
                        supportFragmentManager
                    )
                }
                )
        }
    }


    /*
    Fetch and observe the response of the select issue api call
     */
    private fun observeSelectIssueList() {
        // When fetchSelectIssueList returns null, no observer is added and the issue list is never
        // set.
        viewModel.fetchSelectIssueList()
            ?.observe(
                this, Observer {
                viewModel.setSelectIssueList(it)
            })

    }

    private fun sendScreenAnalytics() {
        AnalyticsSender.sendEvent(
            AppConstants.getReportIssueScreenEvent(),
            ScreenTracker.getLastScreen(),
            AnalyticsEventBuilder().putLong(
                AppConstants.getTimeSpentKey(), System.currentTimeMillis() - startTime
            )
                .putString(AppConstants.getVehicleNameKey(), viewModel.getVehicleName())
        )
        // The screen name is recorded after the event, so that event still reports the previous
        // screen.
        ScreenTracker.setLastScreen("Report_An_Issue")
    }

    private fun setupIssueList() {
        binding.rvIssueList.layoutManager = LinearLayoutManager(this)
        binding.rvIssueList.adapter = viewModel.getIssueListAdapter()
    }

    private fun observeCloseActivity() {
        viewModel.getCloseActivityLiveData().observe(
            this, Observer {
                // Any emission closes the screen, and the emitted value is ignored.
                finish()
            }
        )
    }

    private fun observeFormActive() {
        viewModel.getFormActiveListenerLiveData().observe(
            this, Observer {
                // True hides the overlay. False or null shows it, leaving the form covered.
                if (it == true) {
                    binding.viewInactive.hide()
                } else {
                    binding.viewInactive.show()
                }
            }
        )
    }

    private fun observeShowLoader() {
        viewModel.getShowLoaderLiveData().observe(
            this, Observer {
                // The value is used directly as a Boolean to show or hide the loader layout.
                if (it)
                    binding.layoutViewLoader.root.show()
                else
                    binding.layoutViewLoader.root.hide()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_issue)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupToolbar(
            getString(R.string.report_an_issue),
            true
        )
        // The controller receives the fragment manager, the view model's phone number, the hint
        // string and the phone layout root. It is then registered as a lifecycle observer.
        phoneNumberController = PhoneNumberController(
            this@ReportIssueActivity.supportFragmentManager,
            viewModel.getPhoneNo(), null,
            R.string.enter_phone_number,
            binding.clPhoneNo.root
        ).apply {
            lifecycle.addObserver(this)
            // The phone field starts disabled and the overlay starts visible. The edit click later
            // enables the field, and the form active LiveData later controls the overlay.
            binding.clPhoneNo.etPhoneNo.isEnabled = false
            binding.viewInactive.show()
        }
        setupSubmitClick()
        setupPhoneEditListener()
        setupVehicleClick()
        setupIssueList()
        observeFormActive()
        observeShowLoader()
        observeCloseActivity()
        observeSelectIssueList()

    }


    /**
     * Enable phone editing on click
     */
    private fun setupPhoneEditListener() {
        // The field is enabled and focused, and the cursor is placed at the end. For example, a 10
        // character number gets its selection at 10.
        binding.ivEditPhone.setOnClickListener {
            binding.clPhoneNo.etPhoneNo.isEnabled = true
            binding.clPhoneNo.etPhoneNo.requestFocus()
            binding.clPhoneNo.etPhoneNo.setSelection(binding.clPhoneNo.etPhoneNo.length())
        }
    }

    /**
     * Implement click listener for vehicle details
     */
    private fun setupVehicleClick() {
        // The click is logged before the vehicle details are opened for the view model's vehicle
        // id.
        binding.btnVehicleDetails.setOnClickListener {
            ClickTracker.logEvent(AppConstants.getVehicleDetailsClickEvent())
            VehicleNavigator().openVehicleDetails(this, viewModel.getVehicleId())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info_tnc, menu)
        return true
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendScreenAnalytics()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_info opens the terms. Every item returns true, so all menu selections count
        // as handled.
        if (item.itemId == R.id.action_info) {
            VehicleNavigator.openTermsAndConditions(this)
        }
        return true

    }

    /**
     * Implements on click listener for the submit button
     */
    private fun setupSubmitClick() {
        binding.btnSubmit.setOnClickListener {
            // Validation runs here before the dialog and again inside submitIssue.
            val phoneNoIncorrect = phoneNumberController?.validatePhoneNumber(true)
            if (phoneNoIncorrect?.first == true) {
                showTermsDialog()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /*
     This method shows terms dialog when user clicks on submit
    */
    private fun showTermsDialog() {
        // The positive button opens the terms and then submits. The negative button submits
        // directly, so both buttons lead to submitIssue.
        ConfirmDialog(
            this,
            getString(R.string.terms_of_service),
            getString(R.string.please_read_properly),
            getString(R.string.open),
            getString(R.string.submit_anyway),
            object : ConfirmListener {
                override fun onPositiveClicked() {
                    VehicleNavigator.openTermsAndConditions(this@ReportIssueActivity)
                    submitIssue()
                }

                override fun onNegativeClicked() {
                    submitIssue()
                }
            }
        );
    }

    override fun onViewClicked(view: View) {
    }
}
