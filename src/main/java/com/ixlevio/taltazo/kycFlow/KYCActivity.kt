/*
 * Collects identity and address details plus three document images, then either files a new
 * request or, when the launching intent carries the rejected status, loads the stored details,
 * locks the form and reopens only the fields the server flagged. onCreate builds the form, keeps
 * submit disabled until the agreement checkbox is switched on and, for a rejected status, observes
 * fetchKycDetails to fill the fields and apply the meta errors. The submit listener routes to
 * submitKyc, which sends every input directly, or to updateKycDetails, which first copies the
 * enabled inputs into the view model's field map and validates it. Either path posts an event on
 * the default EventBus and finishes the activity once a response carries data. View-model error
 * messages hide the loader and show a toast.
 */
package com.ixlevio.taltazo.kycFlow

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import attachments.Attachment
import app.binding.KycBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.taltazo.kycFlow.model.KycDetailsMeta
import com.ixlevio.taltazo.kycFlow.model.KycDetailsModel
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.helpers.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.sampledialog.KycErrorEvent
import app.sampledialog.KycStatus
import app.sampledialog.KycViewModel
import app.sampledialog.copyInputToFieldMap
import app.sampledialog.setLayoutError
import app.sampledialog.setTextAndShow
import viewmodel.Resource

class KYCActivity : BaseFilePickerActivity() {

    /**
     * Assigned in onCreate before any helper runs; as a lateinit, any earlier access throws.
     */
    private lateinit var kycBinding: KycBinding

    /**
     * viewModels() scopes the instance to this activity, so it outlives configuration changes
     * while the views are rebuilt.
     */
    private val viewModel: KycViewModel by viewModels()

    // A rejected KYC is corrected and re-submitted; otherwise a new request is made
    private val submitClickListener = View.OnClickListener {
        // A missing extra reads as 0 and takes the new-request path, unless REJECTED's statusValue
        // is itself 0.
        if (intent.getIntExtra("kyc_status", 0) == KycStatus.REJECTED.statusValue) {
            updateKycDetails()
        } else {
            submitKyc()
        }
    }

    companion object

    /**
     * Runs at the start of populateFields, so a rejected request begins read-only; showFieldErrors
     * later re-enables the spinner and the image selectors only for flagged keys.
     */
    private fun disableFormFields() {
        kycBinding.run {
            kycFirstNameEt.isEnabled = false
            kycLastNameText.isEnabled = false
            kycPanNumberText.isEnabled = false
            kycEmailIdText.isEnabled = false
            kycAdhaarNumberText.isEnabled = false
            kycAddressLine1Text.isEnabled = false
            kycAddressLine2Text.isEnabled = false
            kycPinCodeText.isEnabled = false
            kycCityText.isEnabled = false
            kycSpinnerStates.isEnabled = false
        }
        getPanFragment()?.setAttachmentEnabled(false)
        getAadharFrontFragment()?.setAttachmentEnabled(false)
        getAadharBackFragment()?.setAttachmentEnabled(false)
    }

    /**
     * Selectors are looked up by tag on every call rather than cached, and the result can be null,
     * so every caller uses safe calls and silently skips a selector that isn't found.
     */
    private fun getAadharBackFragment(): FileSelectorFragment? = findFileSelectorFragmentByTag(
        getString(R.string.aadhar_back_image_frag),
    )

    private fun getAadharFrontFragment(): FileSelectorFragment? = findFileSelectorFragmentByTag(
        getString(R.string.aadhar_front_image_frag),
    )

    private fun getPanFragment(): FileSelectorFragment? = findFileSelectorFragmentByTag(
        getString(R.string.pan_image_frag),
    )

    private fun submitKyc() {
        kycBinding.kycLoader.llLoader.show()
        // An empty or missing selector yields null instead of throwing from first(); a non-empty
        // one contributes only its first attachment.
        val panAttachment = getPanFragment()?.getAttachments()?.takeIf { it.isNotEmpty() }?.let {
            getPanFragment()?.getAttachments()?.first()
        }
        val frontAttachment = getAadharFrontFragment()?.getAttachments()?.takeIf { it.isNotEmpty() }?.let {
            getAadharFrontFragment()?.getAttachments()?.first()
        }
        val backAttachment = getAadharBackFragment()?.getAttachments()?.takeIf { it.isNotEmpty() }?.let {
            getAadharBackFragment()?.getAttachments()?.first()
        }
        // selectedStateId is the spinner position, the same index populateFields restores from
        // kyc.state. A null result attaches no observer here.
        val data = viewModel.submitKycDetails(
            firstName = kycBinding.kycFirstNameText.text.toString(),
            lastName = kycBinding.kycLastNameText.text.toString(),
            panNumber = kycBinding.kycPanNumberText.text.toString(),
            emailId = kycBinding.kycEmailIdText.text.toString(),
            aadharNumber = kycBinding.kycAdhaarNumberText.text.toString(),
            addressLine1 = kycBinding.kycAddressLine1Text.text.toString(),
            addressLine2 = kycBinding.kycAddressLine2Text.text.toString(),
            pinCode = kycBinding.kycPinCodeText.text.toString(),
            city = kycBinding.kycCityText.text.toString(),
            selectedStateId = kycBinding.kycSpinnerStates.selectedItemPosition,
            panCardAttachment = panAttachment,
            aadhaarFrontImage = frontAttachment,
            aadhaarBackImage = backAttachment,
        )
        if (data != null) {
            // The loader is hidden on every emission, but the screen closes only when an emission
            // carries data, so emissions without data leave the form open for another try.
            val observer = Observer<Resource<KycDetailResponse>> {
                kycBinding.kycLoader.llLoader.hide()
                if (it.data != null) {
                    notifyKycSuccess()
                    finish()
                }
            }
            // Skips observing when the LiveData already has an active observer, so a repeated
            // click that returns the same instance does not add a second observer that would
            // finish twice.
            if (!data.hasActiveObservers()) {
                data.observe(this, observer)
            }
        }
    }

    private fun notifyKycSuccess() {
        // The event class is shared with error reporting; the message string is what marks this
        // post as a success for subscribers.
        EventBus.getDefault().post(KycErrorEvent("kyc_req_success"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kycBinding = KycBinding.inflate(layoutInflater)
        setContentView(kycBinding.root)
        setImageClickListeners()
        setupStateSpinner()
        setupToolbar(getString(R.string.kyc_screen_title), true)
        observeErrors()
        // Submit starts disabled with no listener; only setupAgreementCheckbox attaches
        // submitClickListener.
        kycBinding.kycSubmit.setEnabledWithListener(false, null)
        val status = intent.getIntExtra("kyc_status", 0)
        if (status == KycStatus.REJECTED.statusValue) {
            // The form stays hidden behind the field loader until an emission with data arrives;
            // an emission without data leaves it hidden.
            kycBinding.kycFieldLoaderLl.show()
            kycBinding.kycFormLayout.hide()
            val data = viewModel.fetchKycDetails()
            val observer = Observer<Resource<KycDetailResponse>> {
                it.data?.let { response ->
                    kycBinding.kycFieldLoaderLl.hide()
                    kycBinding.kycFormLayout.show()
                    // Fields must be filled and disabled before meta errors are applied, because
                    // handleDetailsMeta re-enables flagged inputs; swapping the two calls would
                    // lock those inputs again.
                    populateFields(response.data)
                    handleDetailsMeta(response.meta)
                }
            }
            if (!data.hasActiveObservers()) {
                data.observe(this, observer)
            }
        }
        setSampleClickListeners()
        setupAgreementCheckbox()
    }

    private fun setupAgreementCheckbox() {
        // The local var, captured by the listener, holds the toggle state. Example: it starts
        // false, so the first click sets it to true and enables submit with the listener, and a
        // second click sets it to false and disables submit again.
        var isSelected = kycBinding.kycCheckbox.isSelected
        kycBinding.kycCheckbox.setOnClickListener {
            isSelected = !isSelected
            kycBinding.kycCheckbox.isSelected = isSelected
            kycBinding.kycSubmit.setEnabledWithListener(isSelected, submitClickListener)
        }
    }

    /**
     * With null details the inputs remain disabled and empty, and the notice text is left
     * unchanged.
     */
    private fun populateFields(details: KycDetailsModel?) {
        disableFormFields()
        details?.let { kyc ->
            kycBinding.noticeTv.text = getString(R.string.kyc_rejection_notice_text)
            kycBinding.noticeTv.setTextColor(ContextCompat.getColor(this, R.color.errortext_red))
            kycBinding.noticeTv.setBackgroundColor(ContextCompat.getColor(this, R.color.very_light_red))
            kycBinding.kycFirstNameText.setText(kyc.first_name)
            kycBinding.kycLastNameText.setText(kyc.last_name)
            kycBinding.kycPanNumberText.setText(kyc.pan_number)
            kycBinding.kycEmailIdText.setText(kyc.email)
            kycBinding.kycAdhaarNumberText.setText(kyc.aadhar_number)
            kycBinding.kycAddressLine1Text.setText(kyc.address_line_1)
            kycBinding.kycAddressLine2Text.setText(kyc.address_line_2)
            kycBinding.kycPinCodeText.setText(kyc.pin_code)
            kycBinding.kycCityText.setText(kyc.city)
            // The stored state is used as an adapter position; a null state passes -1.
            kycBinding.kycSpinnerStates.setSelection(kyc.state ?: -1)
            // Each selector receives a one-element list built from the stored URL, replacing
            // whatever it held.
            getPanFragment()?.setAttachments(listOf(Attachment(kyc.pan_url)))
            getAadharFrontFragment()?.setAttachments(listOf(Attachment(kyc.aadhar_front_url)))
            getAadharBackFragment()?.setAttachments(listOf(Attachment(kyc.aadhar_back_url)))
        }
    }

    private fun handleDetailsMeta(detailsMeta: KycDetailsMeta?) {
        // Applies errors only when the meta status equals the rejected value; a null meta or
        // status skips this.
        if (detailsMeta?.status?.equals(KycStatus.REJECTED.statusValue) == true) {
            viewModel.setFieldErrors(detailsMeta.errors)
            showFieldErrors()
        }
    }

    private fun observeErrors() {
        val data = viewModel.errorMessage
        // Every message hides the shared loader, which is what closes the loader shown by
        // submitKyc and updateKycDetails when an error is reported.
        val observer = Observer { msg: String? ->
            kycBinding.kycLoader.llLoader.hide()
            ToastUtils.showToast(msg)
        }
        // Guards against attaching a second observer to the same error LiveData.
        if (!data.hasActiveObservers()) {
            data.observe(this, observer)
        }
    }

    private fun showFieldErrors() {
        // Each key is checked on its own, so a response that flags only some keys leaves every
        // other input as populateFields left it. The keys match those written in bindInputFields.
        val fieldErrors = viewModel.getFieldErrors()
        "first_name".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycFirstNameEt.setLayoutError(fieldErrors[it])
        }
        "last_name".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycLastNameEt.setLayoutError(fieldErrors[it])
        }
        "pan_number".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycPanNumberEt.setLayoutError(fieldErrors[it])
        }
        "email".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycEmailIdEt.setLayoutError(fieldErrors[it])
        }
        "aadhar_number".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycAdhaarNumberEt.setLayoutError(fieldErrors[it])
        }
        "address_line_1".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycAddressLine1Et.setLayoutError(fieldErrors[it])
        }
        "address_line_2".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycAddressLine2Et.setLayoutError(fieldErrors[it])
        }
        "pin_code".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycPinCodeEt.setLayoutError(fieldErrors[it])
        }
        "city".takeIf { fieldErrors.containsKey(it) }?.let {
            kycBinding.kycCityEt.setLayoutError(fieldErrors[it])
        }
        "state".takeIf { fieldErrors.containsKey(it) }?.let {
            // Re-enabling the spinner is also what makes bindInputFields include the state
            // position in the field map.
            kycBinding.kycSpinnerStates.isEnabled = true
            kycBinding.kycStateSpinnerError.show()
            kycBinding.kycStateSpinnerError.text = fieldErrors[it]
        }
        "pan_url".takeIf { fieldErrors.containsKey(it) }?.let { image ->
            kycBinding.panImageFragError.setTextAndShow(fieldErrors[image])
            // Re-enabling the selector makes bindInputFields send its first attachment under the
            // same key.
            getPanFragment()?.run {
                setAttachmentEnabled(true)
                addAttchmentLayout()
            }
        }
        "aadhar_front_url".takeIf { fieldErrors.containsKey(it) }?.let { image ->
            kycBinding.aadharFrontImageFragError.setTextAndShow(fieldErrors[image])
            getAadharFrontFragment()?.run {
                setAttachmentEnabled(true)
                addAttchmentLayout()
            }
        }
        "aadhar_back_url".takeIf { fieldErrors.containsKey(it) }?.let { image ->
            kycBinding.aadharBackImageFragError.setTextAndShow(fieldErrors[image])
            getAadharBackFragment()?.run {
                setAttachmentEnabled(true)
                addAttchmentLayout()
            }
        }
    }

    private fun setImageClickListeners() {
        // All three selectors open the same full-screen viewer with the tapped uri; the other two
        // callback arguments are ignored.
        getPanFragment()?.setItemClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        getAadharFrontFragment()?.setItemClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        getAadharBackFragment()?.setItemClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
    }

    /**
     * Each link shows a sample through the view model with its own heading string and drawable.
     */
    private fun setSampleClickListeners() {
        kycBinding.panSampleImageTextLink.setOnClickListener {
            val title = getString(R.string.pan_front_sample_heading)
            val image = R.drawable.pan_card_front
            viewModel.showSampleImageDialog(title, image, supportFragmentManager)
        }
        kycBinding.adhaarBackSampleImageTextLink.setOnClickListener {
            val title = getString(R.string.aadhaar_back_sample_heading)
            val image = R.drawable.aadhar_card_back
            viewModel.showSampleImageDialog(title, image, supportFragmentManager)
        }
        kycBinding.adhaarFrontSampleImageTextLink.setOnClickListener {
            val title = getString(R.string.aadhaar_front_sample_heading)
            val image = R.drawable.aadhar_card_front
            viewModel.showSampleImageDialog(title, image, supportFragmentManager)
        }
    }

    private fun setupStateSpinner() {
        val spinner = kycBinding.kycSpinnerStates
        // The adapter wraps viewModel.countryStates directly, so spinner positions are indexes
        // into that list.
        val stateAdapter = ArrayAdapter(this, R.layout.spinner_view, viewModel.countryStates)
        spinner.setAdapter(stateAdapter)
    }

    /**
     * Writes through the map returned by getFieldValues, which must be mutable. The state and
     * image entries are written only for views left enabled. Example: if the meta flagged only
     * "pan_url", the map gets pan_url set to the first attachment's uri and no state entry.
     */
    private fun bindInputFields() {
        copyInputToFieldMap(
          kycBinding.kycFirstNameEt,
          viewModel.getFieldValues(),
          "first_name",
          kycBinding.kycFirstNameText,
        )
        copyInputToFieldMap(
            kycBinding.kycLastNameEt,
            viewModel.getFieldValues(),
            "last_name",
            kycBinding.kycLastNameText,
        )
        copyInputToFieldMap(
            kycBinding.kycPanNumberEt,
            viewModel.getFieldValues(),
            "pan_number",
            kycBinding.kycPanNumberText,
        )
        copyInputToFieldMap(
            kycBinding.kycEmailIdEt,
            viewModel.getFieldValues(),
            "email",
            kycBinding.kycEmailIdText,
        )
        copyInputToFieldMap(
            kycBinding.kycAdhaarNumberEt,
            viewModel.getFieldValues(),
            "aadhar_number",
            kycBinding.kycAdhaarNumberText,
        )
        copyInputToFieldMap(
            kycBinding.kycAddressLine1Et,
            viewModel.getFieldValues(),
            "address_line_1",
            kycBinding.kycAddressLine1Text,
        )
        copyInputToFieldMap(
            kycBinding.kycAddressLine2Et,
            viewModel.getFieldValues(),
            "address_line_2",
            kycBinding.kycAddressLine2Text,
        )
        copyInputToFieldMap(
            kycBinding.kycPinCodeEt,
            viewModel.getFieldValues(),
            "pin_code",
            kycBinding.kycPinCodeText,
        )
        copyInputToFieldMap(
            kycBinding.kycCityEt,
            viewModel.getFieldValues(),
            "city",
            kycBinding.kycCityText,
        )
        if (kycBinding.kycSpinnerStates.isEnabled) {
            viewModel.getFieldValues()["state"] =
                kycBinding.kycSpinnerStates.selectedItemPosition.toString()
        }
        getPanFragment()?.run {
            if (isAttachmentEnabled()) {
                // An empty selector stores a null uri rather than leaving the key absent.
                viewModel.getFieldValues()["pan_url"] = getAttachments().firstOrNull()?.uri
            }
        }
        getAadharFrontFragment()?.run {
            if (isAttachmentEnabled()) {
                viewModel.getFieldValues()["aadhar_front_url"] = getAttachments().firstOrNull()?.uri
            }
        }
        getAadharBackFragment()?.run {
            if (isAttachmentEnabled()) {
                viewModel.getFieldValues()["aadhar_back_url"] = getAttachments().firstOrNull()?.uri
            }
        }
    }

    /**
     * The loader is shown before validation, and the field map is filled before
     * validateFieldValues checks it.
     */
    private fun updateKycDetails() {
        kycBinding.kycLoader.llLoader.show()
        bindInputFields()
        if (viewModel.validateFieldValues()) {
            // The request body comes from buildKycDetailResponse over the view model's state, not
            // from the views directly.
            val data = viewModel.updateKycDetails(viewModel.buildKycDetailResponse())
            if (data != null) {
                val observer = Observer<Resource<KycDetailResponse>> {
                    // Unlike submitKyc, the loader is hidden here only on an emission that carries
                    // data.
                    if (it.data != null) {
                        kycBinding.kycLoader.llLoader.hide()
                        notifyKycSuccess()
                        finish()
                    }
                }
                if (!data.hasActiveObservers()) {
                    data.observe(this, observer)
                }
            }
        }
    }
}
