/*
 * Holds the KYC form logic: it checks input, builds multipart parts and hands them to
 * KycRepository, whose LiveData it returns. A failed check posts a localized message to
 * errorMessage and returns false or null; it does not throw. fieldValues and fieldErrorsMap are
 * given out as the same mutable maps, so other code fills them, and validateFieldValues and
 * buildKycDetailResponse read fieldValues using the same snake_case keys as the request parts. The
 * repository is injected in init, so AppComponent must be ready before this ViewModel is created.
 */
package app.sampledialog

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import attachments.Attachment
import com.ixlevio.R
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.taltazo.kycFlow.model.KycDetailsModel
import com.ixlevio.taltazo.kycFlow.model.KycFieldErrorModel
import com.ixlevio.taltazo_new.model.CountryStateEnum
import com.ixlevio.taltazo_new.model.CountryStateModel
import app.di2.AppComponent
import app.ui.tint.getAppString
import extensions.toRequestPartBody
import app.helpers.EmailValidator
import app.helpers.FileUploadUtils
import java.util.EnumSet
import javax.inject.Inject
import okhttp3.RequestBody
import viewmodel.Resource

class KycViewModel : ViewModel() {

    /**
     * Set by the inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var kycRepository: KycRepository
    /**
     * Holds server reasons keyed by field name; setFieldErrors only adds or overwrites entries, so
     * keys from earlier calls remain.
     */
    private val fieldErrorsMap = HashMap<String, String?>()
    /**
     * Callers fill this through getFieldValues; its keys must match the request part names that
     * buildKycDetailResponse and validateFieldValues look up.
     */
    private val fieldValues = HashMap<String, String?>()
    /**
     * Built on first access and then reused for the life of the ViewModel.
     */
    val countryStates: List<CountryStateModel> by lazy { buildCountryStates() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Gives the display label used in the empty-field message; an unknown key gives null, which
     * String.format prints as the text "null".
     */
    private fun fieldLabel(key: String): String? {
        return when (key) {
            "pin_code" -> getAppString(R.string.pincode)
            "city" -> getAppString(R.string.city)
            "state" -> getAppString(R.string.state)
            "first_name" -> getAppString(R.string.first_name)
            "last_name" -> getAppString(R.string.last_name)
            "email" -> getAppString(R.string.email_id)
            "address_line_1" -> getAppString(R.string.address_line_1)
            "address_line_2" -> getAppString(R.string.address_line_2)
            "aadhar_number" -> getAppString(R.string.aadhaar_number)
            "aadhar_front_url" -> getAppString(R.string.aadhaar_front_image)
            "aadhar_back_url" -> getAppString(R.string.aadhaar_back_image)
            "pan_number" -> getAppString(R.string.pan_number)
            "pan_url" -> getAppString(R.string.pan_card_image)
            else -> null
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, posting only that message; for
     * example, a blank first name together with a bad email reports only the first-name error.
     */
    private fun validateInputs(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadharNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        selectedStateId: Int,
        panCardAttachment: Attachment?,
        aadhaarFrontImage: Attachment?,
        aadhaarBackImage: Attachment?
    ): Boolean {
        when {
            firstName.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_first_name_error))
                return false
            }
            lastName.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_last_name_error))
                return false
            }
            panNumber.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_pan_number_error))
                return false
            }
            emailId.isBlank() || !EmailValidator.isValidEmail(emailId) -> {
                errorMessage.postValue(getAppString(R.string.kyc_email_error))
                return false
            }
            // Only the length is checked: "1234" passes, "12345" fails, and the characters are not
            // tested for digits.
            aadharNumber.isBlank() || aadharNumber.length != 4 -> {
                errorMessage.postValue(getAppString(R.string.kyc_aadhaar_error))
                return false
            }
            addressLine1.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_address_line_1_error))
                return false
            }
            addressLine2.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_address_line_2_error))
                return false
            }
            // The PIN code must be exactly 6 characters; "56000" fails on length alone.
            pinCode.isBlank() || pinCode.length != 6 -> {
                errorMessage.postValue(getAppString(R.string.kyc_pin_code_error))
                return false
            }
            city.isBlank() -> {
                errorMessage.postValue(getAppString(R.string.kyc_city_error))
                return false
            }
            // -1 is the value that marks no state as selected.
            selectedStateId == -1 -> {
                errorMessage.postValue(getAppString(R.string.kyc_state_error))
                return false
            }
            // The attachments are only checked for null; an attachment whose uri is null still
            // passes and later produces a null file part.
            panCardAttachment == null -> {
                errorMessage.postValue(getAppString(R.string.kyc_pan_card_error))
                return false
            }
            aadhaarFrontImage == null -> {
                errorMessage.postValue(getAppString(R.string.kyc_aadhaar_front_image_error))
                return false
            }
            aadhaarBackImage == null -> {
                errorMessage.postValue(getAppString(R.string.kyc_aadhaar_back_image_error))
                return false
            }
        }
        return true
    }

    /**
     * EnumSet.allOf iterates in ordinal order, so the list follows CountryStateEnum's declaration
     * order and each id is the ordinal; reordering the enum changes the ids sent as state.
     */
    private fun buildCountryStates(): List<CountryStateModel> {
        return mutableListOf<CountryStateModel>().apply {
            EnumSet.allOf(CountryStateEnum::class.java).forEach { stateEnum ->
                add(CountryStateModel(stateEnum.ordinal, stateEnum.stateName))
            }
        }
    }

    /**
     * A key missing from fieldValues gives null for that field; state is parsed with toInt, so "7"
     * becomes 7 and a non-numeric value throws NumberFormatException.
     */
    fun buildKycDetailResponse(): KycDetailResponse {
        return KycDetailResponse(
            data = KycDetailsModel(
                first_name = fieldValues["first_name"],
                last_name = fieldValues["last_name"],
                pan_number = fieldValues["pan_number"],
                email = fieldValues["email"],
                pan_url = fieldValues["pan_url"],
                aadhar_number = fieldValues["aadhar_number"],
                address_line_1 = fieldValues["address_line_1"],
                address_line_2 = fieldValues["address_line_2"],
                pin_code = fieldValues["pin_code"],
                city = fieldValues["city"],
                state = fieldValues["state"]?.toInt(),
                aadhar_front_url = fieldValues["aadhar_front_url"],
                aadhar_back_url = fieldValues["aadhar_back_url"]
            )
        )
    }

    /**
     * Returns null when validation fails, after the message has been posted; otherwise it returns
     * the repository's LiveData for the submit call.
     */
    fun submitKycDetails(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadharNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        selectedStateId: Int,
        panCardAttachment: Attachment?,
        aadhaarFrontImage: Attachment?,
        aadhaarBackImage: Attachment?
    ): LiveData<Resource<KycDetailResponse>>? {
        val isSubmitEnabled = validateInputs(
            firstName, lastName, panNumber, emailId, aadharNumber, addressLine1,
            addressLine2, pinCode, city, selectedStateId, panCardAttachment, aadhaarFrontImage, aadhaarBackImage
        )

        if (isSubmitEnabled) {
            // Every text field is sent here; state goes as its id string, so id 3 is sent as "3".
            val partMap = HashMap<String, RequestBody>()
            partMap["first_name"] = firstName.toRequestPartBody()
            partMap["last_name"] = lastName.toRequestPartBody()
            partMap["pan_number"] = panNumber.toRequestPartBody()
            partMap["email"] = emailId.toRequestPartBody()
            partMap["aadhar_number"] = aadharNumber.toRequestPartBody()
            partMap["address_line_1"] = addressLine1.toRequestPartBody()
            partMap["address_line_2"] = addressLine2.toRequestPartBody()
            partMap["pin_code"] = pinCode.toRequestPartBody()
            partMap["city"] = city.toRequestPartBody()
            partMap["state"] = selectedStateId.toString().toRequestPartBody()
            // Each attachment's uri string is parsed into a Uri and sent as a file part named
            // after the matching field; a null uri yields a null part.
            return kycRepository.submitKycRequest(
                partMap,
                panCardAttachment?.uri?.let {
                    FileUploadUtils.createFilePart(
                        "pan_url",
                        Uri.parse(it)
                    )
                },
                aadhaarFrontImage?.uri?.let {
                    FileUploadUtils.createFilePart(
                        "aadhar_front_url",
                        Uri.parse(it)
                    )
                },
                aadhaarBackImage?.uri?.let {
                    FileUploadUtils.createFilePart(
                        "aadhar_back_url",
                        Uri.parse(it)
                    )
                }
            )
        }
        return null
    }

    /**
     * A null or empty list leaves the map unchanged; entries with a null field_name are skipped,
     * and a later entry with the same name replaces an earlier one.
     */
    fun setFieldErrors(fieldErrors: List<KycFieldErrorModel>?) {
        if (fieldErrors.isNullOrEmpty().not()) {
            fieldErrors?.forEach { fieldError ->
                fieldError.field_name?.let { fieldErrorsMap[it] = fieldError.reasons }
            }
        }
    }

    /**
     * Returns the backing map itself, so changes made by the caller affect this ViewModel.
     */
    fun getFieldErrors(): HashMap<String, String?> {
        return fieldErrorsMap
    }

    fun getFieldValues(): HashMap<String, String?> = fieldValues

    /**
     * Only keys present in fieldValues are checked, so an absent field passes. HashMap order is
     * not fixed, so when several fields fail, which message appears is not fixed either; for
     * example, {"pin_code": "12345"} posts the PIN code error.
     */
    fun validateFieldValues(): Boolean {
        fieldValues.entries.forEach { it ->
            when {
                // The blank check comes first, so the later checks only ever see non-blank values.
                it.value.isNullOrBlank() -> {
                    errorMessage.postValue(
                        String.format(
                            getAppString(
                                R.string.field_cannot_be_empty
                            ), fieldLabel(it.key)
                        )
                    )
                    return false
                }
                it.key == "email" && EmailValidator.isValidEmail(it.value).not() -> {
                    errorMessage.postValue(getAppString(R.string.kyc_email_error))
                    return false
                }
                it.key == "aadhar_number" && it.value?.length != 4 -> {
                    errorMessage.postValue(getAppString(R.string.kyc_aadhaar_error))
                    return false
                }
                it.key == "pin_code" && it.value?.length != 6 -> {
                    errorMessage.postValue(getAppString(R.string.kyc_pin_code_error))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Delegates straight to the repository; the result arrives later through the returned
     * LiveData.
     */
    fun fetchKycDetails(): LiveData<Resource<KycDetailResponse>> {
        return kycRepository.getKycDetails()
    }

    /**
     * The tag identifies this dialog in the given FragmentManager.
     */
    fun showSampleImageDialog(heading: String, imageId: Int, fragmentManager: FragmentManager) {
        SampleDialogFragment.newInstance(heading, imageId).show(fragmentManager, "kyc_sample_image_dialog")
    }

    /**
     * Runs no validation; null data returns null without posting any message.
     */
    fun updateKycDetails(kycDetailResponse: KycDetailResponse): LiveData<Resource<KycDetailResponse>>? {
        kycDetailResponse.data?.apply {
            // Only the fields that are present are sent
            val partMap = HashMap<String, RequestBody>()
            first_name?.let { partMap["first_name"] = it.toRequestPartBody() }
            last_name?.let { partMap["last_name"] = it.toRequestPartBody() }
            pan_number?.let { partMap["pan_number"] = it.toRequestPartBody() }
            email?.let { partMap["email"] = it.toRequestPartBody() }
            aadhar_number?.let { partMap["aadhar_number"] = it.toRequestPartBody() }
            address_line_1?.let { partMap["address_line_1"] = it.toRequestPartBody() }
            address_line_2?.let { partMap["address_line_2"] = it.toRequestPartBody() }
            pin_code?.let { partMap["pin_code"] = it.toRequestPartBody() }
            city?.let { partMap["city"] = it.toRequestPartBody() }
            // The Int state is sent as its decimal string, for example 12 as "12".
            state?.let { partMap["state"] = it.toString().toRequestPartBody() }
            // apply is inline, so this return exits updateKycDetails itself; the null return below
            // is reached only when data is null.
            return kycRepository.putKycRequest(
                partMap,
                pan_url?.let {
                    FileUploadUtils.createFilePart(
                        "pan_url",
                        Uri.parse(it)
                    )
                },
                aadhar_front_url?.let {
                    FileUploadUtils.createFilePart(
                        "aadhar_front_url",
                        Uri.parse(it)
                    )
                },
                aadhar_back_url?.let {
                    FileUploadUtils.createFilePart(
                        "aadhar_back_url",
                        Uri.parse(it)
                    )
                }
            )
        }
        return null
    }

}
