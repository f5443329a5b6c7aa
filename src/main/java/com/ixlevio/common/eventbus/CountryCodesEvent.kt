/*
 * Bus event carrying an optional, mutable list of country code models with its message.
 */
package com.ixlevio.common.eventbus

import com.ixlevio.common.model.CountryCodesModel

class CountryCodesEvent(message: String, val countryCodes: MutableList<CountryCodesModel>?) : BaseEvent(message) {
    companion object {

    }
}
