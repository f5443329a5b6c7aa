/*
 * Persists the signed-in user's profile in the SharedPrefs key-value store and rebuilds a partial
 * profile from it. saveUserData writes the auth token and a fixed set of keys, using defaults for
 * missing fields. getSavedUser reads back only a subset of those keys and returns defaults for any
 * key not yet written. clearSession empties the store.
 */
package app.user.session

import app.helpers.UserUtil
import app.prefs.SharedPrefs
import app.utils.AppTelemetry
import com.ixlevio.user.data.model.PhoneNumber
import com.ixlevio.user.data.model.UserDataResponse
import constants.ParentIds

object UserSession {


    /**
     * If SharedPrefs.getInstance() returns null, the result is a blank UserDataResponse with no
     * phone object. Otherwise absent keys fall back to empty strings, to 0 for the phone id and
     * kyc_status, and to false for phone verification.
     */
    fun getSavedUser(): UserDataResponse {
        val userDataResponse = UserDataResponse()
        val sharedPrefs = SharedPrefs.getInstance()
        if (sharedPrefs != null) {
            userDataResponse.loginId = sharedPrefs.getString("username", "")
            userDataResponse.name = sharedPrefs.getString("name", "")
            userDataResponse.alertEmail = sharedPrefs.getString("user_email", "")
            userDataResponse.timezone =
                sharedPrefs.getString("USER_TIMEZONE", "")
            userDataResponse.distanceUnit =
                sharedPrefs.getString("distance_unit", "")
            userDataResponse.phoneNumber = PhoneNumber()
            userDataResponse.phoneNumber?.id =
                sharedPrefs.getLong("user_phone_id", 0)
            userDataResponse.phoneNumber?.number =
                sharedPrefs.getString("user_number", "")
            userDataResponse.phoneNumber?.otpVerified =
                sharedPrefs.getBoolean("is_phone_no_verified", false)
            userDataResponse.kycStatus = sharedPrefs.getInt("kyc_status", 0)
        }
        return userDataResponse

    }

    fun clearSession() {
        SharedPrefs.getInstance().clear()
    }

    /**
     * Nothing is written when SharedPrefs.getInstance() is null. A null userDataResponse is still
     * saved: the token and the nullable strings are passed as null, and the other fields take the
     * defaults below. In that case login is set to true and last_login_time to the current time.
     */
    fun saveUserData(userDataResponse: UserDataResponse?, isSignedUp: Boolean) {
        val sharedPrefs = SharedPrefs.getInstance()
        if (sharedPrefs != null) {
            UserUtil.setAuthToken(userDataResponse?.authenticationToken)
            sharedPrefs.putBoolean(
                "IS_SIGN_UP", isSignedUp
            )
            sharedPrefs.putString(
                "USER_REGION_NAME", userDataResponse?.regionName
            )
            val phoneNum = userDataResponse?.phoneNumber
            // Phone keys are left untouched when the profile has no phone object, so values from
            // an earlier save remain.
            if (phoneNum != null) {
                sharedPrefs.putString(
                    "user_number",
                    phoneNum.number
                )
                sharedPrefs.putBoolean(
                    "is_phone_no_verified",
                    phoneNum.otpVerified
                )
                sharedPrefs.putLong(
                    "user_phone_id",
                    phoneNum.id
                )
            }

            val id = userDataResponse?.id
            val userName = userDataResponse?.loginId
            val entity = userDataResponse?.entity
            val noOfVehicles = userDataResponse?.vehiclesCount
            val company = userDataResponse?.name
            val email = userDataResponse?.alertEmail
            val userRole = userDataResponse?.transporterRole
            val transporterType = userDataResponse?.transporterType

            val kycStatus = userDataResponse?.kycStatus ?: 0

            val clientId = userDataResponse?.clientId

            // These fallbacks are resolved here so the later writes never pass null for these
            // keys: parentId falls back to ParentIds.DEFAULT, and entityName and countryCode fall
            // back to empty strings.
            val parentId = userDataResponse?.parentId ?: ParentIds.DEFAULT
            val entityName = userDataResponse?.entityName ?: ""
            val countryCode = userDataResponse?.countryCode ?: ""
            var fleetSize = 0
            var fleetType = -1

            // Missing fleetData keeps 0 and -1. Otherwise each field defaults separately; for
            // example, fleetSize null with fleetType 2 stores fleet_size 0 and fleet_type 2.
            userDataResponse?.fleetData?.let {
                fleetSize = it.fleetSize ?: 0
                fleetType = it.fleetType ?: -1
            }

            val partnerKind = userDataResponse?.partnerKind ?: ""
            val partnerId = userDataResponse?.partnerId ?: ""

            // user_id is written only for a non-null id, which is narrowed with toInt, so a
            // missing id keeps whatever user_id was stored before.
            if (id != null) {
                sharedPrefs.putInt(
                    "user_id",
                    id.toInt()
                )
            }
            // The profile's name field is stored under both the name key and the user_company_name
            // key.
            sharedPrefs.putString("name", company)
            sharedPrefs.putString("user_email", email)
            sharedPrefs.putString("username", userName)
            sharedPrefs.putString("user_company_name", company)
            sharedPrefs.putString("entity_type", entity)
            sharedPrefs.putInt(
                "vehicles_count",
                if (noOfVehicles == null) 0 else noOfVehicles
            )
            sharedPrefs.putString("login", "true")
            sharedPrefs.putLong(
                "last_login_time",
                System.currentTimeMillis()
            )

            sharedPrefs.putString(
                "USER_TIMEZONE",
                userDataResponse?.timezone
            )

            sharedPrefs.putString("TRANSPORTER_TYPE", transporterType)

            sharedPrefs.putInt("kyc_status", kycStatus)

            sharedPrefs.putString("distance_unit", userDataResponse?.distanceUnit)
            sharedPrefs.putString("user_currency", userDataResponse?.userCurrency)

            // ASSET_TYPE falls back to vehicle when the profile has none.
            val assetType = userDataResponse?.assetType ?: "vehicle"

            sharedPrefs.putString("ASSET_TYPE", assetType)

            sharedPrefs.putString("entity_name", entityName)

            sharedPrefs.putString("transporter_role", userRole)
            sharedPrefs.putString("client_id", clientId)

            sharedPrefs.putString("parentId", parentId)

            sharedPrefs.putString("country_code", countryCode)

            sharedPrefs.putInt("fleet_size", fleetSize)
            sharedPrefs.putInt("fleet_type", fleetType)

            sharedPrefs.putString("partner_kind", partnerKind)
            sharedPrefs.putString("partner_id", partnerId)
            AppTelemetry.logError(userName)
        }

    }
}
