package subfilter

/** Sub-filter codes that mean more than one value: ALL stands for every option of its category. */
enum class SubFilterType(val code: String) {
    ALL("all")
}
