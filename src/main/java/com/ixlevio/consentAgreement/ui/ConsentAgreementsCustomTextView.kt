/*
 * Turns the text given to this view into an agreement sentence whose three document titles are
 * links that download the matching legal PDF. Any non-null text is treated as a format string.
 * setText injects the dependencies, then buildAgreementText fills in the titles, resolves the
 * document URLs and attaches click handlers. A flag stops the build from recursing when link setup
 * sets the text again. On detach, the downloader is unregistered and the spans, text and movement
 * method are cleared.
 */
package com.ixlevio.consentAgreement.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.di2.AppComponent
import app.helpers.ColorHelper
import app.helpers.DimensionUtils
import app.helpers.TimeUtils
import app.ui.tint.setClickableLinks
import com.ixlevio.R
import com.ixlevio.taltazo.FileDownloader
import javax.inject.Inject
import dagger.Lazy

class ConsentAgreementsCustomTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * setText calls injectDependencies before every build, so this is set before
     * buildAgreementText reads it.
     */
    @Inject
    lateinit var appUtils: Lazy<DimensionUtils>
    /**
     * Kept so that onDetachedFromWindow can strip the clickable spans.
     */
    private var spannableText: SpannableStringBuilder? = null
    // Set while the links are built: setClickableLinks sets the movement method, which sets the
    // current text again through setText.
    private var buildingText = false
    /**
     * The downloader is created on first access, which is either a link click or the unregister
     * call on detach.
     */
    private val downloadManagerLazy = lazy { FileDownloader(context) }
    private val downloadManager get() = downloadManagerLazy.value

    /**
     * Links and their press highlight both use the primary color.
     */
    init {
        ColorHelper.getPrimaryColor().let {
            setLinkTextColor(it)
            setHighlightColor(it)
        }
    }

    private fun buildAgreementText(text: String): CharSequence {
        val termsOfUseUrl =
                appUtils.get().getLegalDocUrl(context, context.getString(R.string.termsofuse_pdf_suffix, ""))
        val privacyPolicyUrl =
                appUtils.get().getLegalDocUrl(context, context.getString(R.string.privacypolicy_pdf_suffix, ""))
        val masterServiceAgreementUrl =
                appUtils.get().getLegalDocUrl(context, context.getString(R.string.serviceagreement_pdf_suffix, ""))
        val termsOfUseText = context.getString(R.string.terms_of_use)
        val privacyPolicyText = context.getString(R.string.privacy_policy)
        val serviceAgreementText = context.getString(
            R.string.service_agreement
        )
        // The titles fill the specifiers in order: terms, privacy, then service agreement. For
        // example, "Accept %s, %s and %s" yields the three titles in that order. Extra arguments
        // are ignored, but a fourth specifier makes String.format throw.
        val formattedText =
                String.format(text, termsOfUseText, privacyPolicyText, serviceAgreementText)
        // The date is captured once per build, so each downloaded file name carries the date the
        // text was set, not the date of the click.
        val currentDate = TimeUtils.formatDateOrOriginal(System.currentTimeMillis().toString())
        spannableText = this.setClickableLinks(arrayOf(
            Pair(termsOfUseText, View.OnClickListener { view -> downloadTermsOfUse(this, termsOfUseUrl, currentDate, view) }),
            Pair(privacyPolicyText, View.OnClickListener { view -> downloadPrivacyPolicy(this, privacyPolicyUrl, currentDate, view) }),
            Pair(serviceAgreementText, View.OnClickListener { view ->
                downloadServiceAgreement(
                    this,
                    masterServiceAgreementUrl,
                    currentDate,
                    view
                )
            })),
            formattedText
        )
        return spannableText!!
    }

    /**
     * Each link handler passes its URL, a PDF type, a file name built from the captured date and
     * an event name to the shared downloader.
     */
    private fun downloadTermsOfUse(
            customTextView: ConsentAgreementsCustomTextView,
            termsOfUseUrl: String,
            currentDate: String,
            view: View
    ) {
        customTextView.downloadManager.startDownload(
                termsOfUseUrl,
                "type_doc_pdf",
                resources.getString(R.string.termsofuse_filename, currentDate),
                "event_download_terms_of_use"
        )
    }

    private fun downloadPrivacyPolicy(
            customTextView: ConsentAgreementsCustomTextView,
            privacyPolicyUrl: String,
            currentDate: String,
            view: View
    ) {
        customTextView.downloadManager.startDownload(
                privacyPolicyUrl,
                "type_doc_pdf",
                resources.getString(R.string.privacypolicy_filename, currentDate),
                "event_download_privacy_policy"
        )
    }

    private fun downloadServiceAgreement(
            customTextView: ConsentAgreementsCustomTextView,
            masterServiceAgreementUrl: String,
            currentDate: String,
            view: View
    ) {
        customTextView.downloadManager.startDownload(
                masterServiceAgreementUrl,
                "type_doc_pdf",
                resources.getString(R.string.serviceagreement_filename, currentDate),
                "event_download_service_agreement"
        )
    }

    private fun injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        downloadManager.unregister()
        spannableText?.clearSpans()
        // This assignment runs through the overridden setText and builds again from an empty
        // format string, so the movement method is cleared only after it.
        text = ""
        movementMethod = null
        spannableText = null
    }

    // Non-null text is used as a format string for the three clickable agreement titles
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Nested calls made while building pass straight through, so the spanned result is not
        // formatted a second time.
        if (buildingText) return super.setText(text, type)
        injectDependencies()
        text?.toString()?.let {
            buildingText = true
            // The finally block resets the flag even when formatting throws, so later setText
            // calls still build links.
            val built = try { buildAgreementText(it) } finally { buildingText = false }
            super.setText(built, BufferType.SPANNABLE)
        } ?: super.setText(text, type)
    }
}
