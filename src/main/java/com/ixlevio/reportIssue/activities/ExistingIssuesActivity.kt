/*
 * Lists the existing issues of one vehicle in a recycler view, with a loader and a filter popup.
 * onCreate binds the layout to the view model, sets the toolbar and back click, attaches the
 * recycler adapter and observes the loader flag. Each onResume fetches the issues again. Each
 * result is handed to the view model before the filter is built or refreshed from the view model's
 * list. onStart and onStop bracket the visit so that the time spent is sent as a screen event.
 */
package com.ixlevio.reportIssue.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel
import app.core.feature.filter.listener.FilterListener
import app.core.common.analytics.AnalyticsEventBuilder
import app.core.common.analytics.AnalyticsSender
import app.core.common.analytics.AppConstants
import app.core.common.analytics.ScreenTracker
import app.core.common.viewmodel.IssueViewModelFactory
import app.core.common.widget.FilterPopup
import app.core.common.base.BaseActivity
import app.core.common.util.hide
import app.core.common.util.show
import app.core.databinding.ActivityExistingIssuesBinding
import app.core.issues.tracking.EventTracker
import app.core.issues.filter.IssueFilter
import app.core.issues.mapper.FilterItemBuilder

class ExistingIssuesActivity : BaseActivity() {
    /**
     * Built lazily by IssueViewModelFactory from the intent's "vehicle_id" extra, which falls back
     * to 0 when the extra is absent.
     */
    private val viewModel: ExistingIssueActivityViewModel by viewModels {
        IssueViewModelFactory(
            intent.getLongExtra(
                "vehicle_id",
                0L
            )
        )
    }
    lateinit var binding: ActivityExistingIssuesBinding
    private var issueFilter: IssueFilter? = null
    /**
     * Set in onStart and read in onStop to work out the time spent on the screen.
     */
    private var startTime = 0L

    /*
    Fetch and observe the response of the existing issue api call
     */
    private fun observeExistingIssues() {
        viewModel.fetchExistingIssues()?.observe(this, Observer {
            // This must run before setupFilter, because the filter items are built from
            // getExistingIssuesList, which should already hold the new response.
            viewModel.onReceiveExistingIssues(
                it
            )
            setupFilter()
        })
    }

    private fun sendScreenAnalytics() {
        // The time spent is the current time minus startTime. For example, onStart at 10,000 ms
        // and onStop at 25,000 ms send 15,000.
        AnalyticsSender.sendEvent(
            AppConstants.getExistingIssuesScreenEvent(),
            ScreenTracker.getLastScreen(),
            AnalyticsEventBuilder().putLong(
                AppConstants.getTimeSpentKey(), System.currentTimeMillis() - startTime
            )
                .putString(AppConstants.getVehicleNameKey(), viewModel.getVehicleName())
        )
        // The screen name is recorded after sending, so the event just sent carries the previous
        // screen as its origin.
        ScreenTracker.setLastScreen("Existing_Issues")
    }

    private fun setupRecyclerView() {
        binding.rvIssues.layoutManager = LinearLayoutManager(this)
        binding.rvIssues.adapter = viewModel.getExistingIssueAdapter()
    }

    private fun observeShowLoader() {
        viewModel.getShowLoaderLiveData()
            .observe(this, Observer {
                // A null value counts as false, so the loader is hidden.
                if (it == true) binding.llLoader.show() else binding.llLoader.hide()

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_existing_issues)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val headerTitle = getString(R.string.existing_issues)
        setupToolbar(
            headerTitle, true
        )
        setupClickListeners()
        setupRecyclerView()
        observeShowLoader()
    }

    override fun onResume() {
        super.onResume()
        observeExistingIssues()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()

    }

    override fun onStop() {
        super.onStop()
        sendScreenAnalytics()
    }

    /**
     * to handle the click listeners
     */
    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            EventTracker.logEvent(AppConstants.getExistingIssuesBackEvent())
            finish()
        }
    }

    /**
     * Sets the filter model to respective filter list which is to be displayed.
     */
    private fun setupFilter() {
        // When a filter already exists, only its items are rebuilt and the method returns early.
        // The popup and listener are therefore created once, on the first response.
        issueFilter?.apply {
            updateFilterItems(FilterItemBuilder(this@ExistingIssuesActivity, viewModel.getExistingIssuesList()).build())
            return
        }
        val filterPopup = FilterPopup(this, binding.ivFilter)
        issueFilter = IssueFilter(
            FilterItemBuilder(this, viewModel.getExistingIssuesList()).build(),
            filterPopup, object : FilterListener {
                override fun onFilterUnselected(position: Int) {
                    //Not Required
                }

                override fun onFilterSelected(position: Int) {
                    // The selected position is passed to the view model. Unselecting does nothing.
                    viewModel.onFilterClicked(position)
                }
            }
        )
        // On the first build, position 0 starts out selected.
        issueFilter?.setSelectedPosition(0)
    }

    override fun onViewClicked(view: View) {
    }

}
