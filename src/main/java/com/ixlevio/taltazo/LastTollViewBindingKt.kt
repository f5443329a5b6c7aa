/*
 * Fills the last-toll view from a transaction detail. A null detail hides the whole root.
 * Otherwise it shows the toll name, or a no-value fallback, and shows the time row only when a
 * reader time exists.
 */
package com.ixlevio.taltazo

import app.binding.LastTollBinding
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.taltazo.model.TaltazoTransactionDetail
import java.util.Date
import format.DateFormats

fun LastTollBinding.bindLastToll(taltazoTransactionDetail: TaltazoTransactionDetail?) {
    taltazoTransactionDetail?.let {
        show(root)
        lastTollNameText.text = String.format(
            root.context.getString(R.string.last_toll_name),
            taltazoTransactionDetail.lastTransactionInfo?.tollName ?: root.context.getString(R.string.no_value)
        )
        // tollReaderTime goes through toLong() into Date(long), which reads it as milliseconds
        // since the epoch, so 0 would format as the epoch instant.
        taltazoTransactionDetail.lastTransactionInfo?.tollReaderTime?.let { tollTime ->
            show(lastTollTimeText)
            lastTollTimeText.text = DateFormats.instance.timeFormat().format(Date(tollTime.toLong()))
        } ?: hide(lastTollTimeText)
    } ?: hide(root)
}
