/*
 * Serves vehicle-number suggestions from an in-memory map rather than a cursor: the map is filled
 * once, asynchronously, when the adapter is built, and is keyed by vehicle number. Each filter
 * request cancels the pending search and schedules a new one on the IO scope. After 500 ms that
 * search hops to the main scope, matches map keys by case-insensitive substring, copies the result
 * into filteredList and notifies the view. performFiltering itself returns whatever filteredList
 * held at that moment, so the visible list changes only through that later notifyDataSetChanged.
 * getView draws each row from filteredList with a SortingItemBinding showing the vehicle number.
 */
package app.vehicles.ui

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.cursoradapter.widget.CursorAdapter
import app.binding.SortingItemBinding
import app.ui.tint.toLowerLocale
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuggestionsAdapter(
        private val context: Context,
        scope: Boolean? = false,
        private val allowEmpty: Boolean? = false,
) :
        CursorAdapter(context, null, 0) {
    /**
     * Keyed by vehicleNumber, so a later vehicle with the same number replaces an earlier one;
     * HashMap order decides the order of suggestions.
     */
    private val vehicleMap: MutableMap<String, VehicleDataModel> = HashMap()
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs in the scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var query: String? = null
    private var searchJob: Job? = null
    private var filteredList: MutableList<VehicleDataModel> = ArrayList()


    init {
        initMap(scope)
    }

    /**
     * The choice is made in this order: allowEmpty true loads the full data list whatever
     * onlyUnexpired says; otherwise true loads unexpired vehicles, and false or null loads
     * vehicles having GPS. A search that runs before this finishes sees only the entries added so
     * far.
     */
    private fun initMap(onlyUnexpired: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            val list = if (allowEmpty == true)
                VehicleFragmentDataManager.instance.getDataList().await()
            else {
                if (onlyUnexpired == true)
                    VehicleFragmentDataManager.instance.getUnexpiredVehicles().await()
                else
                    VehicleFragmentDataManager.instance.getAllVehiclesHavingGps().await()
            }
            // A null list adds nothing, and null entries are skipped.
            list?.forEach { vehicle ->
                if (vehicle != null)
                    vehicleMap.put(vehicle.vehicleNumber, vehicle)
            }

        }
    }

    private fun makeQuery(text: String) {
        uiScope.launch {
            val result = filterVehicles(text)
            updateList(result)
        }
    }

    /**
     * For example, text "ab" matches the key "XAB-123" because both sides are lowercased before
     * contains.
     */
    private fun filterVehicles(text: String): List<VehicleDataModel> {
        if (text.isNotEmpty())
            return vehicleMap.keys.filter {
                it.toLowerLocale().contains(text.toLowerLocale())
            }.mapNotNull {
                vehicleMap[it]
            }

        // Empty text returns every vehicle in the map.
        return vehicleMap.keys.mapNotNull { vehicleMap[it] }
    }

    private fun updateList(list: List<VehicleDataModel>?) {
        if (list == null) {
            clearList()
            return
        }
        // The list is copied, so a later clearList empties only the adapter's copy and not the
        // caller's list.
        filteredList = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * The count comes from filteredList, not from the cursor, which is always null here.
     */
    override fun getCount(): Int = filteredList.size


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                if (charSequence.isEmpty()) {
                    // Debounced reload of the full list
                    query = null
                    searchJob?.cancel()
                    searchJob = ioScope.launch {
                        // Each keystroke cancels the previous delayed job, so only the latest
                        // one fires after 500 ms and decides the list.
                        delay(500)
                        makeQuery("")
                    }
                } else {
                    // Characters up to and including space are trimmed before lowercasing, so "
                    // AB12 " becomes "ab12".
                    val text = charSequence.toString().trim { it <= ' ' }.toLowerLocale()
                    // A repeated query is dropped; an empty one schedules a reload and resets
                    // query, so typing the same text after clearing is searched again.
                    if (text != query) {
                        query = text
                        val queryText = query ?: ""
                        searchJob?.cancel()
                        searchJob = ioScope.launch {
                            delay(500)
                            makeQuery(queryText)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Left empty because updateList refreshes the view once the delayed search finishes.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            }
        }
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var vh: ViewHolder
        if (convertView == null) {
            val binding: SortingItemBinding =
                    SortingItemBinding.inflate(LayoutInflater.from(this.context))
            vh = ViewHolder(binding.root, binding)
            vh.root?.tag = vh
        } else {
            // Reuses the holder stored in the tag when the view was first inflated.
            vh = convertView.tag as ViewHolder
        }
        vh.run { bindTitle(getItem(position).vehicleNumber) }
        return vh.root
    }

    override fun getItem(position: Int): VehicleDataModel {
        return filteredList[position]
    }

    /**
     * Ids are positions, so they change whenever filteredList changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * getView is overridden without calling newView or bindView, so the cursor path does no work.
     */
    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View? = null

    override fun bindView(view: View, context: Context, cursor: Cursor) {}

    fun clearList() {
        filteredList.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val root: View?, private val binding: SortingItemBinding) {
        fun bindTitle(title: String) {
            binding.titleText.text = title
        }

    }

    companion object

}
