/*
 * Returns fixed English label strings for company, parent, onlooker and unknown through getters
 * over private constants.
 */
package format

object Labels {
    fun getCompanyLabel(): String {
        return COMPANY
    }

    fun getIsParentLabel(): String {
        return IS_PARENT
    }

    fun getOnlookerLabel(): String {
        return ONLOOKER
    }

    fun getUnknownLabel(): String {
        return UNKNOWN
    }

    private val UNKNOWN = "unknown"
    private val ONLOOKER = "Onlooker"
    private val COMPANY = "Company"
    private val IS_PARENT = "Is Parent"
}
