package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.callback2.IndexedCompanyListener
import com.ixlevio.vehicle1.duty.model.Company

/**
 * The duty dialog's company list: one name a row, narrowed by filter; a tap hands the company and
 * its index in the full list to the listener.
 */
class CompanyAdapter(
    private val context: Context,
    private val companies: MutableList<Company>,
    private val listener: IndexedCompanyListener
) : BaseAdapter() {

    private var shown: List<Company> = companies

    fun filter(query: String) {
        shown = if (query.isBlank()) companies
        else companies.filter { it.name?.contains(query.trim(), ignoreCase = true) == true }
        notifyDataSetChanged()
    }

    override fun getCount() = shown.size

    override fun getItem(position: Int) = shown[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        val company = shown[position]
        (view as TextView).text = company.name
        view.setOnClickListener { listener.onCompanySelected(companies.indexOf(company), company) }
        return view
    }
}
