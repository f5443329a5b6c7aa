package viewmodel

/** Told when a list starts or stops loading, to show or hide its loader. */
interface LoaderListener {
    fun setLoading(loading: Boolean)
}
