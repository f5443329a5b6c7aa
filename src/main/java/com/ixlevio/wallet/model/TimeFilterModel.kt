/*
 * Mutable time filter option whose flags mark custom-date entries and the current selection.
 */
package com.ixlevio.wallet.model

class TimeFilterModel {
    var name: String? = null
    var value: String? = null
    var isCustomDate: Boolean =false
    var isSelectedDate: Boolean =false
}
