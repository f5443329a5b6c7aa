/*
 * Callback that receives the chosen payment method and its list position.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse

interface ItemSelectListener {
    fun onItemClick(method: ConvenienceFeeResponse.PaymentMethods.Enabled.Method, position: Int)
}
