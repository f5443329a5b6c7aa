/*
 * Exposes add and update calls for a delivery address, each raising showLoader before handing the
 * request to the injected HTTP service and returning that service's LiveData of Resource for the
 * caller to observe. updateAddress and statesAdapter are public holders that this class never
 * writes.
 */
package com.ixlevio.taltazo_new.viewmodels


import app.di2.AppComponent
import android.widget.ArrayAdapter

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import viewmodel.Resource
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.model.CountryStateModel
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.request.DeliveryAddressRequest

import javax.inject.Inject

class AddDeliveryAddressViewModel : ViewModel(), LifecycleObserver {

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService
    var statesAdapter: ArrayAdapter<CountryStateModel>? = null
    val showLoader = MutableLiveData<Boolean>()
    val updateAddress = MutableLiveData<Resource<DeliveryAddressModel>>()

    /**
     * Injection runs in init, so taltazoHttpApiService is ready before any method is called.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    fun addAddressLiveData(deliveryAddressRequest: DeliveryAddressRequest): LiveData<Resource<DeliveryAddressModel>> {
        // Assigning value directly is only allowed on the main thread, so this method and
        // updateAddressLiveData must be called from it; neither sets the loader back to false.
        showLoader.value = true
        return taltazoHttpApiService.addAddress(deliveryAddressRequest)
    }

    /**
     * addressId picks which existing address the service updates with the request's contents.
     */
    fun updateAddressLiveData(
            deliveryAddressRequest: DeliveryAddressRequest,
            addressId: Int
    ): LiveData<Resource<DeliveryAddressModel>> {
        showLoader.value = true
        return taltazoHttpApiService.updateAddress(deliveryAddressRequest, addressId)
    }
}
