/*
 * Shows a Toast for fuel offer events: a long confirmation when the fuel call request message
 * arrives, a short denial when the declined message arrives, and nothing for any other message.
 * context must be set, and the object registered on the EventBus, before any event can be handled.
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

public class FuelOfferCardController {
    @BindView(R.id.card_view)
    public CardView offerCard;
    public Context context;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(OfferEvent offerEvent) {
        // The message is compared with equals, so a null message throws NullPointerException.
        if (offerEvent.getMessage().equals("psot_request_fuel_call_recieved"))
            Toast.makeText(context, context.getString(R.string.req_received), Toast.LENGTH_LONG).show();
        else if (offerEvent.getMessage().equals("psot_request_fuel_call_declined"))
            Toast.makeText(context, context.getString(R.string.call_req_denied), Toast.LENGTH_SHORT).show();
    }
}
