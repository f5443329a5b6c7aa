/*
 * Shows one campaign as a blocking in-app notice and hands its call-to-action clicks to a host.
 * The campaign travels in the arguments bundle under the DATA_CAMPAIGN key: newInstance or
 * setCampaign writes it, onCreate reads it back, and bindViews copies it into the inflated layout
 * after onViewCreated or on each setCampaign call.
 */
package app.campaign

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.InAppNotificationFragmentBinding
import app.ui.tint.hide
import app.ui.tint.loadUrl
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.model.Campaign

class CampaignBlockerFragment : BaseFragment() {
    private lateinit var binding: InAppNotificationFragmentBinding
    private var campaign: Campaign? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, so the fragment must be built through
        // newInstance or given arguments first; a stored value of another type becomes null
        // through the safe cast.
        campaign = requireArguments().getParcelable<Parcelable>("DATA_CAMPAIGN") as? Campaign
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InAppNotificationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun setupComponents() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun setViewId(): Int = 0

    override fun onFragmentViewInflated() {}

    private fun bindViews() {
        binding.iconImage.loadUrl(campaign?.image_path)
        binding.messageText.text = campaign?.title
        binding.titleText.text = campaign?.description
        binding.actionButton.text = campaign?.cta?.text
        binding.actionButton.setOnClickListener { onCtaClicked(it) }
        binding.brandText.hide()
        binding.timeText.hide()
    }

    private fun onCtaClicked(v: View?) {
        // The parent fragment is asked before the activity; when neither implements
        // CtaClickListener the click is dropped.
        val listener = (parentFragment as? CtaClickListener)
            ?: (activity as? CtaClickListener)
        listener?.onCtaClick(campaign?.cta)
    }

    override fun getScreenName(): String = "CAMPAIGN_BLOCKER"

    fun getCampaign(): Campaign? = campaign

    /**
     * Must run after onCreateView, because bindViews reads the lateinit binding; the arguments are
     * rewritten so a recreated fragment reads this campaign back in onCreate.
     */
    fun setCampaign(campaign: Campaign) {
        this.campaign = campaign
        arguments = newArgs(campaign)
        bindViews()
    }

    interface CtaClickListener {
        fun onCtaClick(cta: Campaign.Cta?)
    }

    private fun newArgs(campaign: Campaign): Bundle = Bundle().apply {
        putParcelable("DATA_CAMPAIGN", campaign)
    }

    companion object Factory {
        /**
         * Inside apply the receiver is the new fragment, so its own private newArgs builds the
         * bundle.
         */
        fun newInstance(campaign: Campaign): CampaignBlockerFragment = CampaignBlockerFragment().apply { arguments = newArgs(campaign) }
    }
}
