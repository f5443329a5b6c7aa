/*
 * Callback reporting a chosen company, which may be null.
 */
package app.callback2

import com.ixlevio.vehicle1.duty.model.Company

interface CompanyListener {
    fun onCompanySelected(item: Company?)
}
