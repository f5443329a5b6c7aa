/*
 * Each call returns a new, empty Int LiveData, the same as IntegerLiveDataProvider.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData

internal object IntegerLiveDataSupplier : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
