/*
 * Each call returns a new, empty LiveData of a nullable Int and Long pair, with no value set.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData

internal object PairLiveDataProvider : () -> MutableLiveData<Pair<Int, Long>?> {
    override fun invoke(): MutableLiveData<Pair<Int, Long>?> = MutableLiveData<Pair<Int, Long>?>()
}
