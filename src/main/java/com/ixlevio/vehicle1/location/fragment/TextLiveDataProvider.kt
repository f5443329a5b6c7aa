/*
 * Each call returns a new, empty nullable-String LiveData, the same as MessageLiveDataProvider.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData

internal object TextLiveDataProvider : () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> = MutableLiveData<String?>()
}
