package listener

/** Told once every filter tab of the vehicle list has been added. */
fun interface AllFiltersAddedListener {
    fun onAllFiltersAdded()
}
