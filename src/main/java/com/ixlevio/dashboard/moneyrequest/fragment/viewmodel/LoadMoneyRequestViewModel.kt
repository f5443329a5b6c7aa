package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel

import dashboard.service.DashboardHttpService
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import app.di2.AppComponent
import app.ui.tint.getAppString
import app.helpers.ClipboardUtils
import app.helpers.ToastUtils

class LoadMoneyRequestViewModel : ViewModel() {

    /**
     * Set by the inject call in init; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dashboardHttpApiService: DashboardHttpService

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * viewId is unused here; the toast is shown before the text is copied.
     */
    fun copyText(text: String?, viewId: Int) {
        ToastUtils.showToast(getAppString(R.string.text_copied))
        ClipboardUtils.copyToClipboard(LocoApplication.getInstance(), text)
    }

    fun getPgPreferences() {
        // The result of fetchPaymentPreferences is not read here.
        dashboardHttpApiService.fetchPaymentPreferences()
    }
}
