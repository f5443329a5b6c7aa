/*
 * Shows an in-app notification whose content comes from shared state in InAppNotificationHelper:
 * an image, a title, a description and up to two call-to-action buttons. A view model supplies the
 * timer text, and when that text reads "X" a tap removes the fragment. Removing the fragment marks
 * the helper as dismissed, seen and not showing. Every button tap reports a click to
 * InAppNotifEvents. The elapsed time in that report is measured from the helper's shown time, and
 * the screen name is the value newInstance stored.
 */
package com.ixlevio.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixlevio.R
import com.ixlevio.campaign.helper.InAppNotificationHelper
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.core.ImagePathModel
import app.di2.AppComponent
import app.deeplink.ActivityNavigator
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import javax.inject.Inject

class InAppNotificationFragment : Fragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private var inAppNotificationViewModel: InAppNotificationViewModel? = null
    var inAppNotifData: InAppNotifResponse? = null
    var count: Long = 0

    /**
     * Injection runs at construction, so activityNavigator is set before any lifecycle callback or
     * click.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.in_app_notification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This view model is scoped to this fragment.
        inAppNotificationViewModel = ViewModelProvider(this).get(InAppNotificationViewModel::class.java)

        //setting up data
        inAppNotifData = InAppNotificationHelper.getInAppNotifResponse()
        // When the response carries a visibility limit, it is written back to the helper as a
        // Long.
        inAppNotifData?.apply {
            maxTimesScreenVisiblity?.let {
                InAppNotificationHelper.setMaxTimesScreenVisibility(it.toLong())
            }
        }

        //setting up timer
        inAppNotificationViewModel?.timerLiveData?.observe(viewLifecycleOwner, Observer {
            // The timer label shows whatever the view model emits, and the click handler below
            // compares against that text.
            requireView().findViewById<TextView>(R.id.timerTv).text = it
        })

        requireView().findViewById<TextView>(R.id.timerTv).setOnClickListener {
            // Taps only close the fragment when the label is exactly "X", so taps during the
            // countdown do nothing.
            if (requireView().findViewById<TextView>(R.id.timerTv).text == "X") {
                removeInAppFragment()
                sendButtonClickEvent("close")
            }
        }

        //setting up views
        with(inAppNotifData) {
            this?.imagePath?.let {
                Glide.with(requireContext()).load(ImagePathModel(it))
                    .into(requireView().findViewById<ImageView>(R.id.inAppNotifIv))
            }

            requireView().findViewById<TextView>(R.id.inAppNotifTitle).text = this?.title
            requireView().findViewById<TextView>(R.id.inAppNotifDesc).text = this?.description

            this?.cta?.let {
                // An empty CTA list yields no first CTA.
                it.getOrNull(0)?.let { cta1 ->
                    requireView().findViewById<LocoButton>(R.id.cta1).text = cta1.text
                    requireView().findViewById<LocoButton>(R.id.cta1).setOnClickListener {
                        // The list is read again from the field at click time rather than from the
                        // captured item.
                        inAppNotifData?.cta?.get(0)?.let { cta ->

                            cta.kind?.let { kind ->
                                onCtaClick(
                                    kind.toInt(),
                                    cta.landing,
                                    requireView().findViewById<LocoButton>(R.id.cta1).text.toString()
                                )
                                // Only a notification with id 10 closes after the first CTA; for
                                // any other id the fragment stays on screen after the action.
                                if (inAppNotifData?.id != null && inAppNotifData?.id == 10) {
                                    removeInAppFragment()
                                }
                            }
                        }
                    }
                }
            }


            // A null list counts as -1, so the second button shows only for two or more CTAs.
            // Example: a size of 1 gives 1 > 1, which is false, so the button is hidden.
            if ((this?.cta?.size ?: -1) > 1) {
                this?.cta?.get(1)?.let { cta2 ->
                    requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).text = cta2.text
                }
                requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).setOnClickListener {
                    inAppNotifData?.let {
                        // The item at index 1 exists here, because the button is wired only when
                        // the size check above passed.
                        it.cta?.get(1)?.let { cta ->

                            cta.kind?.let { kind ->
                                onCtaClick(
                                    kind.toInt(),
                                    cta.landing,
                                    requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).text.toString()
                                )
                            }
                        }
                    }
                }
            } else {
                requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).visibility =
                    View.GONE
            }
        }

    }

    /**
     * The click is logged first, so a kind outside 0, 1 and 2 is still reported but opens nothing.
     */
    private fun onCtaClick(kind: Int, landing: String?, buttonName: String) {
        sendButtonClickEvent(buttonName)
        when (kind) {
            KIND_PHONE -> activityNavigator.openDialer(context, landing)
            KIND_EMAIL -> activityNavigator.openEmailComposer(context, landing)
            KIND_MOBILE_DEEP_LINK -> activityNavigator.openDeepLink(context, landing, false)
        }
    }

    private fun removeInAppFragment() {
        // If fragmentManager is null, no removal happens, but the helper flags below are still
        // set.
        val transaction = fragmentManager?.beginTransaction()
        transaction?.remove(this)?.commit()
        InAppNotificationHelper.apply {
            setDismissed(true)
            setSeen(true)
            setShowing(false)
        }
    }

    /**
     * The screen name falls back to "" when no argument exists. A missing visibility limit becomes
     * 0, which InAppNotifEvents reports as "optional".
     */
    fun sendButtonClickEvent(buttonName: String) {
        val logMessage =
            "sending clickEvent : ${System.currentTimeMillis() - InAppNotificationHelper.getShownTime()}" +
                    " , screenName : ${arguments?.getString(SCREEN_NAME)} , buttonName : $buttonName"

        InAppNotifEvents.buttonClickEvent(
            buttonName,
            inAppNotifData?.campaignName,
            System.currentTimeMillis() - InAppNotificationHelper.getShownTime(),
            inAppNotifData?.maxTimesScreenVisiblity ?: 0,
            arguments?.getString(SCREEN_NAME) ?: ""
        )
    }


    companion object {
        const val SCREEN_NAME = "screenName"
        /**
         * These values are matched against each CTA's kind in onCtaClick.
         */
        const val KIND_PHONE = 0
        const val KIND_EMAIL = 1
        const val KIND_MOBILE_DEEP_LINK = 2
        fun newInstance(screenName: String): InAppNotificationFragment {
            val inAppNotificationFragment = InAppNotificationFragment()
            val bundle = Bundle()
            bundle.putString(SCREEN_NAME, screenName)
            inAppNotificationFragment.arguments = bundle
            return inAppNotificationFragment
        }
    }
}
