/*
 * Callback reporting an index and a company, possibly null.
 */
package app.callback2

import com.ixlevio.vehicle1.duty.model.Company

interface IndexedCompanyListener {
    fun onCompanySelected(indx: Int, item: Company?)
}
