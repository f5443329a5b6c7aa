/*
 * Fetches a convenience fee for an amount and exposes the result as LiveData. The request is fired
 * through DashboardHttpService, and the answer comes back as a DashboardEventMessage on EventBus,
 * delivered on the main thread to receivePgPreferences. The ViewModel registers on the bus when
 * created and unregisters in onCleared.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.events.DashboardEventMessage
import app.di2.AppComponent
import dashboard.service.DashboardHttpService
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectPaymentModeViewModel : ViewModel() {

    @Inject
    lateinit var dashboardHttpApiService: DashboardHttpService

    var convenienceFeeLiveData: MutableLiveData<ConvenienceFeeResponse?> = MutableLiveData()

    init {
        // Injection must come before getConvenienceFeeData, which reads the lateinit service.
        AppComponent.getInstance().getComponent().inject(this)
        if (!EventBus.getDefault()
                .isRegistered(this)
        )
            EventBus.getDefault()
                .register(this)

    }

    fun getConvenienceFeeData(fullAmount: Long) {
        dashboardHttpApiService.fetchConvenienceFee(fullAmount)
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault()
                .isRegistered(this)
        ) EventBus.getDefault()
            .unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgPreferences(event: DashboardEventMessage) {
        when (event.message) {
            "PG_CONVENIENCE_FEE_SUCCESS" -> {
                // A success payload of another type throws ClassCastException, while failure and
                // other messages leave the LiveData unchanged.
                convenienceFeeLiveData.value = event.`object` as ConvenienceFeeResponse
            }
            "PG_CONVENIENCE_FEE_FAILURE" -> {
            }
            else -> {
            }
        }
    }
}
