/*
 * Mutable pair of an optional sort type code and its text.
 */
package app.sorting3

data class SortingModel(
    var type: Int?,
    var text: String?
) {
    companion object
}
