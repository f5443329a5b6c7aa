/*
 * Loads vehicle classes and an application status through the injected HTTP service, and splits a
 * class list into a private section and a commercial section, each shown by a title adapter and a
 * class adapter. Callers observe the LiveData returned by a fetch and then pass the class list to
 * refreshAdapter. Both class adapters share one listener that posts the tapped class to
 * selectedVehicleClassLiveData, and each fetch first raises showLoaderLiveData.
 */
package com.ixlevio.taltazo_new.viewmodels


import app.di2.AppComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevio.R
import viewmodel.Resource
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.adapter.VehicleClassAdapter
import com.ixlevio.taltazo_new.adapter.VehicleClassTitleAdapter
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.taltazo_new.model.NPCIClassModel

import javax.inject.Inject

class TaltazoVehicleClassFragmentViewModel : ViewModel() {

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    var npciClassList: List<NPCIClassModel>? = null
    val showLoaderLiveData = MutableLiveData<Boolean>()

    /**
     * Injection runs in init, before any fetch uses taltazoHttpApiService.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * The lambda reads selectedVehicleClassLiveData only when a class is picked, after
     * construction, so it may be declared before that property.
     */
    private val selectedVehicleClassListener = { npciClassModel: NPCIClassModel ->
        selectedVehicleClassLiveData.value = npciClassModel
    }
    val selectedVehicleClassLiveData = MutableLiveData<NPCIClassModel>()
    val privateVehicleClassTitleAdapter = VehicleClassTitleAdapter(emptyList())
    val privateVehicleClassAdapter = VehicleClassAdapter(emptyList(), selectedVehicleClassListener)
    val commercialVehicleClassTitleAdapter = VehicleClassTitleAdapter(emptyList())
    val commercialVehicleClassAdapter = VehicleClassAdapter(emptyList(), selectedVehicleClassListener)

    /**
     * Keeps the classes that have a cost_breakup and whose is_private equals the flag, so a null
     * is_private matches neither section. Example: given A private, B commercial and C private
     * with no cost_breakup, a call with true returns only A.
     */
    private fun getVehicleClassList(
            isPrivate: Boolean,
            classList: List<NPCIClassModel>
    ): List<NPCIClassModel> {
        val vehicleClassList = mutableListOf<NPCIClassModel>()
        for (vehicleClass in classList) {
            if (vehicleClass.cost_breakup != null) {
                if (vehicleClass.is_private == isPrivate) {
                    vehicleClassList.add(vehicleClass)
                }
            }
        }
        return vehicleClassList
    }

    /**
     * Returns a one-item list holding the localized section heading, read from the application's
     * resources.
     */
    private fun getVehicleTitle(isPrivate: Boolean): List<String> {
        val resources = LocoApplication.getInstance().resources
        val vehicleTitleList = mutableListOf<String>()
        if (isPrivate) {
            vehicleTitleList.add(resources.getString(R.string.buy_taltazo_for_private_vehicle))
        } else {
            vehicleTitleList.add(resources.getString(R.string.buy_taltazo_for_commercial_vehicle))
        }
        return vehicleTitleList
    }

    fun fetchFastVehicleClassList(): LiveData<Resource<List<NPCIClassModel>>> {
        showLoaderLiveData.value = true
        return taltazoHttpApiService.getNPCIClasses()
    }

    fun fetchTaltazoVehicleApplicationStatus(taltazoVehicleNumber: String): LiveData<Resource<TaltazoVehicleApplicationStatusModel>> {
        showLoaderLiveData.value = true
        return taltazoHttpApiService.getTaltazoApplicationStatus(taltazoVehicleNumber)
    }

    /**
     * Replaces the items of all four adapters, and sets the titles even when a section's filtered
     * list is empty.
     */
    fun refreshAdapter(list: List<NPCIClassModel>) {
        privateVehicleClassTitleAdapter.setItems(getVehicleTitle(true))
        commercialVehicleClassTitleAdapter.setItems(getVehicleTitle(false))
        privateVehicleClassAdapter.setItems(getVehicleClassList(true, list))
        commercialVehicleClassAdapter.setItems(getVehicleClassList(false, list))
    }
}
