/*
 * Builds a collapsible vehicle-control panel and wires its clicks. The header text and the toggle
 * button both start a main-dispatcher coroutine that collapses the section if it is shown, or else
 * loads the vehicle for the stored id and expands it. The OTP text opens navigation for that id.
 * Callers set the id with setVehicleId, show getRootView, and register this as a lifecycle
 * observer so onDestroy cancels pending work.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.LayoutVehicleControlBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.landing2.FeatureManager
import app.ui.tint.animateExpand
import app.ui.tint.animateRotation
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class VehicleControlController(private val inflater: LayoutInflater) : DefaultLifecycleObserver {


    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    private val binding: LayoutVehicleControlBinding = LayoutVehicleControlBinding.inflate(inflater)
    /**
     * Stays null until setVehicleId is called; while null, onCallClick does nothing and expand
     * looks up a null id.
     */
    private var vehicleId: Long? = null
    private var expandJob: Job? = null

    init {
        // Injection runs before any click can fire, so mainCoroutineDispatcher is set before
        // expandCollapseView reads it.
        AppComponent.getInstance().getComponent().inject(this)
        setListeners()
    }

    private fun collapseView() {
        binding.llEvvelin.animateExpand(false)
        // Turning the button from 180 back to 0 undoes the turn made in expand.
        binding.ibExpandCollapse.animateRotation(180f, 0f)
    }

    /**
     * If the model is null, the type differs or read-only mode is on, the panel silently stays
     * collapsed.
     */
    private suspend fun expand() {
        val vehicleDataModel: VehicleDataModel? =
            VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId).await()

        // E-lock controls are only expanded for Dhanuka locks outside read-only mode
        if (vehicleDataModel != null &&
            vehicleDataModel.evvelinType == "dhanuka_lock" &&
            !FeatureManager.isReadOnly()) {
            binding.llEvvelin.animateExpand(true)
            binding.ibExpandCollapse.animateRotation(0f, 180f)
        }
    }

    private fun expandCollapseView() {
        // Every click cancels the previous coroutine and starts a new one; expandJob keeps it.
        expandJob?.cancel()
        // Only the Job is kept, not the scope, so cancelling expandJob is the only way to stop
        // this work.
        expandJob = CoroutineScope(mainCoroutineDispatcher).launch {
            // VISIBLE collapses; any other visibility tries to expand.
            if (binding.llEvvelin.visibility == View.VISIBLE) collapseView() else expand()
        }
    }

    private fun setListeners() {
        binding.ibExpandCollapse.setOnClickListener(this::onExpandButtonClick)
        binding.tvVehicleControl.setOnClickListener(this::onExpandIconClick)
        binding.evvelinGenerateOtpTv.setOnClickListener(this::onCallClick)
    }

    private fun onExpandButtonClick(view: View) {
        expandCollapseView()
    }

    private fun onExpandIconClick(view: View) {
        expandCollapseView()
    }

    private fun onCallClick(view: View) {
        vehicleId?.run {
            ActivityNavigator.openEvvelinNavigation(binding.root.context, this)
        }
    }

    fun getRootView(): View = binding.root

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops a lookup still waiting on await, so it cannot animate views after destruction.
        expandJob?.cancel()
        super.onDestroy(owner)
    }

    fun setVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }
}
