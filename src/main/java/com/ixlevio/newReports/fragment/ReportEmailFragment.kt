/*
 * Shows the report's name and a choice of format, then sends the typed addresses and the chosen
 * format to the view model. The response observer hides the loader for every outcome; success
 * shows a toast and closes the activity, and failures only toast. Sending needs a "report_token"
 * argument and at least one valid address, otherwise the click does nothing.
 */
package com.ixlevio.newReports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ReportEmailBinding
import app.helpers.ToastUtils
import app.network.result.Outcome
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.newReports.model.ReportEmailRequestModel
import reports.viewmodel.ReportEmailViewModel

/**
 * Emails a generated report, reached through ReportNavigationActivity's "report_email_destination":
 * the addresses typed as chips and the chosen format go to the server with the report's token.
 */
class ReportEmailFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the pending response is bound to this screen.
     */
    private val viewModel: ReportEmailViewModel by viewModels()

    private var binding: ReportEmailBinding? = null

    override fun setupComponents() {}

    override fun setViewId() = 0

    override fun getScreenName(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ReportEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            reportNameText.text = arguments?.getString("report_name")
            // PDF starts checked, which matches the else branch in sendEmail.
            pdfRadio.isChecked = true
            dualButtons.setButtonTexts(getAppString(R.string.submit), getAppString(R.string.cancel_text))
            dualButtons.primaryButton.setOnClickListener { sendEmail() }
            // Cancel closes the whole activity, not just this fragment.
            dualButtons.secondaryButton.setOnClickListener { activity?.finish() }
        }
        viewModel.getEmailResponse().observe(viewLifecycleOwner) { outcome ->
            binding?.reportEmailLoader?.loaderLayout?.hide()
            when (outcome) {
                is Outcome.Success -> {
                    ToastUtils.postShortToastResource(R.string.success)
                    activity?.finish()
                }
                is Outcome.ServerFailure -> ToastUtils.postShortToast(outcome.message)
                is Outcome.RandomFailure -> ToastUtils.postErrorToast()
            }
        }
    }

    private fun sendEmail() {
        // Without a token nothing is sent and no message is shown.
        val token = arguments?.getString("report_token") ?: return
        // null means the typed text is not an address; the field already shows it as invalid.
        val emails = binding?.emailInput?.getAllEmails()
        // An empty list stops here just as null does.
        if (emails.isNullOrEmpty()) return
        // The checked button picks the format: csv_rb gives "csv", xlsx_rb gives "xlsx", and
        // anything else gives "pdf".
        val fileType = when (binding?.radioGroup?.checkedRadioButtonId) {
            R.id.csv_rb -> "csv"
            R.id.xlsx_rb -> "xlsx"
            else -> "pdf"
        }
        binding?.reportEmailLoader?.loaderLayout?.show()
        // The addresses go to the server as one comma-separated string.
        viewModel.sendReportEmail(ReportEmailRequestModel(token, emails.joinToString(","), fileType))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
