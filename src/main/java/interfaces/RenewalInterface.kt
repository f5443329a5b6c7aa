package interfaces

/**
 * What the renewal steps (list, contact, success) ask of the renewal sheet that hosts them.
 */
interface RenewalInterface {
    fun getErrorMessage(): String?
    fun getRenewalPeriod(): Pair<Int, Int>?
    fun setTitle(title: String)
    fun getOperationType(): String
    fun setSingleActionMode(visible: Boolean)
    fun getVehicleIds(): List<Long>?
    fun setButtonEnabled(enabled: Boolean)
    fun setPositiveButtonText(btnText: String)
    fun setNegativeButtonText(btnText: String)
}
