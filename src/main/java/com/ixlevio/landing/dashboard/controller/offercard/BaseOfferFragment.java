/*
 * Base class for offer screens that have a call-us button and a banner card. Once the fragment
 * view is inflated, a tap on call-us sends a callback request through eventTracker for the
 * subclass's offer type, and a tap on the banner is handed to the subclass's onOfferAction. Both
 * views must be bound and eventTracker injected before onFragmentViewInflated runs.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixlevio.R;

import app.main.common.fragment.BaseFragment;
import app.main.common.tracking.Tracker;

import javax.inject.Inject;

public abstract class BaseOfferFragment extends BaseFragment {
	@BindView(R.id.button_call_us)
	public CardView callUs;
	@BindView(R.id.card_view)
	public CardView banner;

	@Inject
	public Tracker eventTracker;

	@Override
	public void onFragmentViewInflated() {

		callUs.setOnClickListener(v -> onCallUsClicked(v));
		banner.setOnClickListener(v -> onBannerClicked(v));
	}

	private void onCallUsClicked(View v) {
		openOffer(getOfferType());
	}

	private void onBannerClicked(View v) {
		onOfferAction();
	}

	public final void openOffer(String offer) {
		// The offer string passed in becomes the second argument of the callback request.
		eventTracker.requestCallBack(m(), offer);
	}

	public abstract void onOfferAction();

	public abstract String getOfferType();


}
