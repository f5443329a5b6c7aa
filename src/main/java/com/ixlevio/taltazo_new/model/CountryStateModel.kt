package com.ixlevio.taltazo_new.model

/**
 * The class is used for storing the country state details.
 */
data class CountryStateModel(val id: Int, val stateName: String) {
    /**
     * Returns only the state name, so adapters using toString show it directly.
     */
    override fun toString(): String {
        return stateName
    }
}
