/*
 * Pairs each state constant with the name shown to the user. Because a state's id is its ordinal,
 * the list is in name order, and inserting or reordering an entry shifts the id of every entry
 * after it.
 */
package com.ixlevio.taltazo_new.model

/**
 * The states and union territories offered in the KYC form; a state's id is its ordinal.
 */
enum class CountryStateEnum(val stateName: String) {
    /**
     * Ordinal 0; counting on, DELHI is 8 and WEST_BENGAL, the last of the 36 entries, is 35.
     */
    ANDAMAN_AND_NICOBAR_ISLANDS("Andaman and Nicobar Islands"),
    ANDHRA_PRADESH("Andhra Pradesh"),
    ARUNACHAL_PRADESH("Arunachal Pradesh"),
    ASSAM("Assam"),
    BIHAR("Bihar"),
    CHANDIGARH("Chandigarh"),
    CHHATTISGARH("Chhattisgarh"),
    DADRA_AND_NAGAR_HAVELI_AND_DAMAN_AND_DIU("Dadra and Nagar Haveli and Daman and Diu"),
    DELHI("Delhi"),
    GOA("Goa"),
    GUJARAT("Gujarat"),
    HARYANA("Haryana"),
    HIMACHAL_PRADESH("Himachal Pradesh"),
    JAMMU_AND_KASHMIR("Jammu and Kashmir"),
    JHARKHAND("Jharkhand"),
    KARNATAKA("Karnataka"),
    KERALA("Kerala"),
    LADAKH("Ladakh"),
    LAKSHADWEEP("Lakshadweep"),
    MADHYA_PRADESH("Madhya Pradesh"),
    MAHARASHTRA("Maharashtra"),
    MANIPUR("Manipur"),
    MEGHALAYA("Meghalaya"),
    MIZORAM("Mizoram"),
    NAGALAND("Nagaland"),
    ODISHA("Odisha"),
    PUDUCHERRY("Puducherry"),
    PUNJAB("Punjab"),
    RAJASTHAN("Rajasthan"),
    SIKKIM("Sikkim"),
    TAMIL_NADU("Tamil Nadu"),
    TELANGANA("Telangana"),
    TRIPURA("Tripura"),
    UTTAR_PRADESH("Uttar Pradesh"),
    UTTARAKHAND("Uttarakhand"),
    WEST_BENGAL("West Bengal")
}
