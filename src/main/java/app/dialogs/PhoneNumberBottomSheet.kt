/*
 * Shows a bottom sheet that collects a phone number through LocoPhoneNumberController, optionally
 * prefilled. newInstance copies the number and country code into the arguments only when both are
 * non-blank, so partial details give an empty form. onViewCreated creates the controller,
 * registers it as a lifecycle observer and wires the submit button. Submit validates, sends the
 * result through onResult and dismisses; every dismissal then calls onAccept, so a submit delivers
 * onResult followed by onAccept.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ContactDetailBottomSheetBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.tint.capitalizeWords
import callbacks.SelectionListener
import com.ixlevio.R
import com.ixlevio.common.controller.LocoPhoneNumberController
import com.ixlevio.helpdesk.models.PhoneNumberDetails

class PhoneNumberBottomSheet : BaseBottomSheetFragment() {

    private var binding: ContactDetailBottomSheetBinding? = null

    /**
     * Null until onViewCreated runs setupController.
     */
    private var controller: LocoPhoneNumberController? = null

    private var callbackInterface: SelectionListener? = null

    companion object {
        fun newInstance(phoneNumberDetails: PhoneNumberDetails?): PhoneNumberBottomSheet {
            val args = Bundle()

            // Both values are required; if either is null or blank, neither is stored.
            if (!phoneNumberDetails?.phoneNumber.isNullOrBlank()
                && !phoneNumberDetails?.countryCode.isNullOrBlank()) {
                args.putString("PHONE_NUMBER", phoneNumberDetails?.phoneNumber)
                args.putString("COUNTRY_CODE", phoneNumberDetails?.countryCode)
            }

            return PhoneNumberBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        binding = ContactDetailBottomSheetBinding.inflate(inflater)
        view = binding?.root
        initView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for any dismissal, including back press, outside tap and submit, and before the
        // superclass handles it.
        callbackInterface?.onAccept()
        super.onDismiss(dialog)
    }

    fun setCallback(callbackInterface: SelectionListener) {
        this.callbackInterface = callbackInterface
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        setupController()
        setupSubmitClick()
        binding?.submitButton?.text = getString(R.string.submit).capitalizeWords()
    }

    override fun getTheme() = R.style.LocoBottomSheetDialogTheme

    override fun getPeekHeight() = 0

    private fun setupSubmitClick() {
        binding?.submitButton?.setOnClickListener {
            // If validation returns null, both onResult arguments are null and the sheet still
            // closes.
            val phoneNumberDetails = controller?.validatePhoneNumber(false)
            callbackInterface?.onResult(phoneNumberDetails?.third, phoneNumberDetails?.second?.country_code)
            dismiss()
        }
    }

    private fun setupController() {
        controller = LocoPhoneNumberController(
            childFragmentManager,
            arguments?.getString("PHONE_NUMBER"),
            arguments?.getString("COUNTRY_CODE"),
            R.string.enter_phone_number,
            binding?.phoneNumberSection
        ).also {
            // Registering the controller ties it to this sheet's lifecycle.
            lifecycle.addObserver(it)
        }
    }
}
