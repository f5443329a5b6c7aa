/*
 * Builds the requested ViewModel by reflection, calling its public constructor that takes a
 * TimeFormatter, Resources and String with the stored values. getConstructor throws if the
 * requested class lacks that exact signature.
 */
package com.ixlevio.datetimepicker

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DateTimePickerViewModelFactory(
    val timeFormatter: TimeFormatter,
    val resources: Resources,
    val userTimezone: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(
            TimeFormatter::class.java,
            Resources::class.java,
            String::class.java
        )
            .newInstance(timeFormatter, resources, userTimezone)
    }
}
