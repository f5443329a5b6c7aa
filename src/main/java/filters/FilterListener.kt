package filters

import mapfragment.OnPositionChangedListener

/**
 * Told the filter id of the vehicle list filter that was chosen, and for a state the row it has in
 * the states spinner.
 */
interface FilterListener : OnPositionChangedListener {
    fun onStatusSelected(status: Int)
}
