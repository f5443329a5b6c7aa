package drivermodel

/**
 * The licence details scraped from the verification page, with the phone number the user adds.
 */
data class AfterScrapConfig(
    val status: String?,
    val name: String?,
    val dateOfIssue: String?,
    val initialIssuingOffice: String?,
    val endDate: String?,
    val startDate: String?,
    val licenseNumber: String?,
    val dateOfBirth: String?,
    var phoneNumber: String? = null
)
