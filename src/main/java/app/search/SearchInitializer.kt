package app.search

internal interface SearchInitializer {
    /**
     * Initializes the search functionality in the provided [SearchView].
     *
     * @param searchView The [SearchView] instance to initialize.
     */
    fun initSearch(searchView: androidx.appcompat.widget.SearchView)
}
