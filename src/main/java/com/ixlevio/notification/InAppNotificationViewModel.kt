package com.ixlevio.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.feature.timer.TimerManager

/**
 * View model class for the In app notification view
 */
class InAppNotificationViewModel : ViewModel() {

    /**
     * Timer text is produced by TimerManager; this view model only holds the live data it returns.
     */
    var timerLiveData: MutableLiveData<String> = TimerManager.createTimerLiveData()
}
