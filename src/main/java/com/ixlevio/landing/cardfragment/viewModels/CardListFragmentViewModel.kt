/*
 * Holds card-list screen state and returns the taltazo HTTP service's banner and campaign LiveData
 * unchanged.
 */
package com.ixlevio.landing.cardfragment.viewModels

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.common.model.Campaign
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import viewmodel.Resource
import app.di2.AppComponent

class CardListFragmentViewModel : ViewModel() {


    var selectedTaltazoFilerItemCount: Int = 0


    var kycStatus: Int? = null

    var taltazoBannerData: TaltazoBannerCampaignModel.Banner? = null
    var taltazoCampaignData: Campaign? = null

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    /**
     * Injection runs during construction, so the lateinit service is set before any fetch can use
     * it.
     */
    init {
        // Injects taltazoHttpApiService
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Each call asks the service again; nothing is cached in this ViewModel.
     */
    fun fetchTaltazoBannerCampaignData(): LiveData<Resource<TaltazoBannerCampaignModel>> {
        return taltazoHttpApiService.fetchTaltazoBannerData()
    }
}
