/*
 * A non-cancellable popup that shows the in-app campaign held in InAppNotifHelper.currentNotif:
 * image, title, description and up to two call-to-action buttons. When the popup is set up, the
 * campaign data is bound and a view event is logged. An optional countdown fills the timer view,
 * and the close tap on that view works only once InAppNotifHelper.isReady is false. The popup
 * shares that flag, plus suppressed and isActive, with the helper: it sets them on start, finish,
 * dismissal and destroy. CTA taps route by kind through ActivityNavigator and may dismiss the
 * popup or deactivate the campaign through DashboardHttpService.
 */
package campaign

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.analytics.EventParams
import app.binding.CampaignDialogBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.landing2.InAppNotifHelper
import app.landing2.RequestKind
import app.ui.tint.getAppString
import app.ui.tint.hide
import app.ui.tint.insertImageAt
import app.ui.tint.loadUrl
import app.ui.tint.setDiagonalCornerRadius
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import dashboard.service.DashboardHttpService
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ui.dialog.BaseFilterDialog

class InAppCampaignDialogFragment : BaseFilterDialog() {
    lateinit var binding: CampaignDialogBinding

    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    /**
     * Read once when the fragment is constructed, so a later change to currentNotif does not
     * affect this instance.
     */
    private var campaignResponse: InAppNotifResponse? = InAppNotifHelper.currentNotif

    init {
        // Dependencies are injected at construction, so activityNavigator and dashboardHttpService
        // are set before any lifecycle callback uses them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {
        fun newInstance(screenName: String): InAppCampaignDialogFragment {
            val fragment = InAppCampaignDialogFragment()
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_in_app_campaign

    override fun isFullScreen(): Boolean = false

    override fun isCancellable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate; setupDialog and createContentView both
        // read this lateinit property, and reading it before this assignment would throw.
        binding = CampaignDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setupDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createContentView(): View = binding.root

    private fun setupDialog() {
        // Nothing is bound or tracked when no dialog exists yet, and the view event is then not
        // logged.
        dialog?.let { dlg ->
            dlg.window?.setBackgroundDrawableResource(android.R.color.transparent)

            applyHorizontalMargins(binding.dialogCardLayout)
            (binding.timerTv.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                0,
                0,
                getHorizontalMargin(),
                0,
            )
            binding.campaignBannerImage.setDiagonalCornerRadius(R.dimen.dimen_16_dp)

            bindCloseButton()
            bindCampaignData()
            trackEvent("in_app_popup_campaign_view")
        }
    }

    private fun bindCampaignData() {
        campaignResponse?.let { response ->
            response.imagePath?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                binding.campaignBannerImage.loadUrl(imageUrl)
            }
            binding.campaignTitle.text = response.title
            binding.campaignDescription.text = response.description
            // The first CTA always goes to the primary button; a null list leaves both buttons in
            // their layout state.
            response.cta?.firstOrNull()?.let { ctaData ->
                binding.campaignPrimaryButton.bindCtaButton(ctaData)
            }
            response.cta?.let {
                binding.campaignSecondaryButton.run {
                    // The secondary button appears only with two or more CTAs, using the second
                    // one; any further entries are ignored.
                    if (it.size > 1) {
                        bindCtaButton(it[1])
                        show()
                    } else {
                        hide()
                    }
                }
            }
            // The value is passed on as the timer's total duration in milliseconds.
            response.maxTimesScreenVisiblity?.let { startCountdown(it.toLong()) }
        }
    }

    private fun bindCloseButton() {
        binding.timerTv.setOnClickListener {
            // The dialog can only be closed while no countdown is running
            if (!InAppNotifHelper.isReady) {
                dismissDialog()
                trackEvent("in_app_popup_campaign_dismiss")
            }
        }
    }

    private fun startCountdown(visibilityTime: Long) {
        // A new timer starts only if no countdown is already marked running. Afterwards, the flag
        // is set true for any positive duration and false for zero or less, so a zero duration
        // leaves the popup closable at once.
        if (!InAppNotifHelper.isReady) {
            countDownTimer =
                CampaignCountDownTimer(
                    visibilityTime,
                    this,
                    TimeUnit.SECONDS.toMillis(1),
                ).start()
        }
        InAppNotifHelper.isReady = visibilityTime > 0
    }

    private fun AppCompatButton.bindCtaButton(cta: InAppNotifResponse.Cta) {
        text = cta.text
        setOnClickListener {
            handleCtaClick(cta)
        }
    }

    private fun handleCtaClick(cta: InAppNotifResponse.Cta) {
        // The event is logged before routing, so it is recorded even for a kind that matches no
        // branch.
        trackEvent("in_app_popup_campaign_CTA", cta.kind)
        // Any kind other than phone, email or deep link opens nothing, but the dismiss and
        // deactivate checks below still run.
        when (cta.kind) {
            RequestKind.REQUEST_KIND_PHONE.enumValue -> {
                activityNavigator.dialNumber(requireContext(), cta.landing)
            }

            RequestKind.REQUEST_KIND_EMAIL.enumValue -> {
                activityNavigator.chooseEmailApp(requireContext(), cta.landing)
            }

            RequestKind.REQUEST_KIND_MOBILE_DEEP_LINK.enumValue -> {
                activityNavigator.openUrlInBrowser(context, cta.landing, false)
            }
        }

        if (cta.dismissable == true) {
            dismissDialog()
        }

        if (cta.deactivate == true) {
            campaignResponse?.id?.toInt()?.let {
                dashboardHttpService.deactivateCampaign(it)
            }
        }
    }

    override fun dismissDialog() {
        // On dismissal the shared flags are updated: the notification is marked suppressed and
        // active, and the countdown lock is cleared before the timer is stopped.
        InAppNotifHelper.suppressed = true
        InAppNotifHelper.isActive = true
        InAppNotifHelper.isReady = false
        countDownTimer?.cancel()
        countDownTimer = null
        dismiss()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Clearing the flag here lets a later popup start its own countdown, even if this one was
        // destroyed mid-count.
        InAppNotifHelper.isReady = false
        super.onDestroy()
    }

    private fun trackEvent(
        event: String,
        ctaKind: Int? = null,
    ) {
        Analytics.logEvent(
            event,
            createAnalyticsEvent(event, ctaKind),
            Analytics.Provider.FIREBASE,
        )
    }

    private fun createAnalyticsEvent(
        event: String,
        ctaKind: Int?,
    ): EventParams {
        // Every event carries the campaign name and id. The view event also adds the sub-FP flag
        // as text, where a null value becomes "null". The CTA event adds the readable CTA kind,
        // and the dismiss event adds nothing more.
        return EventParams().apply {
            putString(
                "Campaign_name",
                campaignResponse?.campaignName,
            )
            putInt(
                "Campaign_id",
                campaignResponse?.id,
            )
            when (event) {
                "in_app_popup_campaign_view" -> {
                    putString(
                        "Partner_Distribution_SubFP",
                        campaignResponse?.includeSubFps.toString(),
                    )
                }
                "in_app_popup_campaign_CTA" -> {
                    putString(
                        "CTA_response_type",
                        RequestKind.getStringForEnumValue(ctaKind),
                    )
                }
            }
        }
    }

    class CampaignCountDownTimer(
        millisInFuture: Long,
        private val cDialog: InAppCampaignDialogFragment,
        countDownInterval: Long,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            cDialog.binding.timerTv.run {
                // At the finish, the count shows zero and the close drawable is inserted at that
                // text with small padding. Clearing isReady then makes the timer view's close tap
                // work.
                text = getAppString(R.string.zero_int)
                insertImageAt(
                    getAppString(R.string.zero_int),
                    R.drawable.ic_close_round,
                )
                val padding = resources.getDimension(R.dimen.dimen_04_dp).toInt()
                setPaddingRelative(
                    padding,
                    padding,
                    padding,
                    padding,
                )
            }
            InAppNotifHelper.isReady = false
        }

        override fun onTick(millisUntilFinished: Long) {
            // For example, 125000 ms gives min 2 and sec 5, shown as the colon format with "2" and
            // "05". With 45000 ms, min is 0, so only "45" is shown.
            val min = (millisUntilFinished / 60000L) % 1000L
            val sec = ((millisUntilFinished / 1000L) % 60)
            // The "00" pattern pads single-digit seconds to two characters.
            val diffTime = DecimalFormat("00").format(sec)

            // Shows "minutes:seconds" while at least a minute remains, otherwise only seconds
            cDialog.binding.timerTv.text =
                if (min > 0) {
                    cDialog.getString(R.string.str_colon_str, min.toString(), diffTime)
                } else {
                    diffTime
                }
        }
    }
}
