/*
 * Each call returns a new, empty LiveData for TaltazoTransactionDetail values, with no value set.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.taltazo.model.TaltazoTransactionDetail

internal object TaltazoTransactionLiveDataProvider : () -> MutableLiveData<TaltazoTransactionDetail> {
    override fun invoke(): MutableLiveData<TaltazoTransactionDetail> = MutableLiveData()
}
