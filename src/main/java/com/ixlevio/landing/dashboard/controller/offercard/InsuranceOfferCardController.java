/*
 * Shows a Toast for insurance offer events: a long confirmation when the insurance call request
 * message arrives, a short denial when the declined message arrives, and nothing for any other
 * message. context must be set before an event is delivered on the main thread.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.content.Context;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixlevio.R;

import app.main.dashboard.offers.events.OfferEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsuranceOfferCardController {

	@BindView(R.id.card_view)
	public CardView offerCard;


	public Context context;


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusReceived(OfferEvent eventTracker) {
		// A null message throws NullPointerException at this equals call.
		if (eventTracker.getMessage().equals("post_request_call_for_insurance")) {
			Toast.makeText(context, context.getString(R.string.req_received), Toast.LENGTH_LONG).show();

		} else if (eventTracker.getMessage().equals("post_request_call_insurance_declined")) {
			Toast.makeText(context, context.getString(R.string.call_req_denied), Toast.LENGTH_SHORT).show();
		}

	}

}
