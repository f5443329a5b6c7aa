package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import com.ixlevio.user.data.model.UnitModel

/**
 * Each call returns a new empty MutableLiveData with no initial value.
 */
internal object UnitModelLiveDataProvider : () -> MutableLiveData<UnitModel> {
    override fun invoke(): MutableLiveData<UnitModel> = MutableLiveData()
}
