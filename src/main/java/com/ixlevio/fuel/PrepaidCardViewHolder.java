/*
 * Renders one prepaid card row: card number, balance, last-use time, the linked vehicle, and a
 * state line, in grey or black styling. bindItem derives every view from the CardItemResult and
 * looks up the vehicle in the repository. It then stores the item so that a row tap posts a
 * CardDetailEvent carrying that card's unique ID. Both transaction branches set the visibility of
 * the balance group and the state line, so a recycled row keeps neither from its previous card.
 */
package com.ixlevio.fuel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixlevio.R;

import com.bumptech.glide.request.RequestOptions;
import com.app.fleet.event.card.CardDetailEvent;
import com.app.fleet.data.store.VehicleRepository;
import com.app.common.di.component.AppComponentHolder;
import com.app.common.util.DateFormatter;
import com.app.common.util.CurrencyFormatter;
import format.DateFormats;
import com.app.common.viewholder.BaseViewHolder;
import com.app.vehicle.model.VehicleInfo;
import com.app.fuel.CardItemResult;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PrepaidCardViewHolder extends BaseViewHolder<CardItemResult> {

    @BindView(R.id.card_image)
    public ImageView cardImage;

    @BindView(R.id.card_number)
    public TextView cardNumber;

    @BindView(R.id.vehicle_img)
    public ImageView vehicleImage;

    @BindView(R.id.vehicle_number)
    public TextView vehicleNumber;

    @BindView(R.id.card_balance)
    public TextView cardBalance;

    @BindView(R.id.last_txn_time)
    public TextView lastTxnTime;

    @BindView(R.id.card_state)
    public TextView cardState;

    @BindView(R.id.group_card_balance)
    public Group groupCardBalance;

    public CardItemResult item;
    public RequestOptions imageRequest;
    public PrepaidCardViewHolder(View itemView, boolean enablePermissionLayout) {
        super(itemView);
        AppComponentHolder.getInstance().vehicleEvents().register(this);
    }

    private void onCardClicked(View view) {
        // Uses the item saved at the end of bindItem, so the tap opens the card most recently
        // bound to this row.
        EventBus.getDefault().post(new CardDetailEvent("open_card_detail_fragment",item.getUniqueId()));
    }

    @Override
    public void setupListeners() {
        itemView.setOnClickListener(view -> onCardClicked(view));
    }

    /**
     * Sets the vehicle icon, card icon, vehicle number, card number and balance text.
     * applyBlackTint sets the same five views, so whichever runs last fully decides their styling.
     */
    public final void applyGreyTint() {
        vehicleImage.setImageResource(R.drawable.ic_truck_icon_grey);
        cardImage.setImageResource(R.drawable.ic_prepaid_grey);
        vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.smalltext_lightgrey));
        cardNumber.setTextColor(cardNumber.getResources().getColor(R.color.smalltext_lightgrey));
        cardBalance.setTextColor(cardNumber.getResources().getColor(R.color.smalltext_lightgrey));
    }

    public final void applyBlackTint() {
        vehicleImage.setImageResource(R.drawable.ic_truck_icon_black);
        cardImage.setImageResource(R.drawable.ic_prepaid_black);
        vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.listprimary_black));
        cardNumber.setTextColor(cardNumber.getResources().getColor(R.color.listprimary_black));
        cardBalance.setTextColor(cardNumber.getResources().getColor(R.color.listprimary_black));
    }

    @Override
    public void bindItem(CardItemResult cardItemResult) {
        Context context = itemView.getContext();
        Double balance = cardItemResult.getBalance();
        String lastTransactionTime = "";
        String vehicleNum = "";
        Long vehicleId = cardItemResult.getVehicleId();
        VehicleInfo vehicleInfo = null;

        // A null vehicle ID and a null VehicleInfo from the repository both fall back to the
        // no_vehicle text.
        if (vehicleId != null) {
            vehicleInfo = VehicleRepository.Companion.getInstance().getVehicleInfo(vehicleId);
        }

        if (vehicleInfo != null) {
            vehicleNum = vehicleInfo.getVehicleNumber();
        } else {
            vehicleNum = context.getString(R.string.no_vehicle);
        }

        // A timestamp of zero or less means the card has never been used, so the balance group is
        // hidden and the state line shows the no-transactions text. Otherwise the last-used text
        // is the last_used string, a space, the formatted date and time, a newline, then the
        // relative time.
        if(cardItemResult.getLastTxnTs() > 0) {
            lastTransactionTime = context.getString(R.string.last_used) + " " +
                    DateFormats.getDateTimeFormat().format(new Date(cardItemResult.getLastTxnTs())) + "\n"
                    + DateFormatter.formatRelative(cardItemResult.getLastTxnTs());
            groupCardBalance.setVisibility(View.VISIBLE);
            cardState.setVisibility(View.GONE);
        } else {
            groupCardBalance.setVisibility(View.GONE);
            cardState.setVisibility(View.VISIBLE);
            cardState.setText(R.string.no_txns);
            cardState.setTextColor( context.getResources().getColor(R.color.listprimary_black));
        }

        // Checked after the transaction state so the red blocked text replaces the no-transactions
        // text. For example, a blocked card with timestamp 0 shows no balance and the blocked
        // message. A blocked card with a timestamp shows both the balance group and the blocked
        // message.
        if(cardItemResult.isBlocked()) {
            applyGreyTint();
            cardState.setVisibility(View.VISIBLE);
            cardState.setText(R.string.blocked_text);
            cardState.setTextColor( context.getResources().getColor(R.color.cherry_red));
        } else {
            applyBlackTint();
        }

        // Keeps the tint's vehicle icon; a missing vehicle is greyed on any card.
        int vehicle_drawable = cardItemResult.isBlocked() ? R.drawable.ic_truck_icon_grey : R.drawable.ic_truck_icon_black;
        // For example, an active card with no vehicle keeps black card number and balance texts
        // but gets a grey truck and a grey vehicle number, overriding applyBlackTint for those two
        // views.
        if(vehicleInfo == null) {
            vehicle_drawable = R.drawable.ic_truck_icon_grey;
            vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.smalltext_lightgrey));
        }

        vehicleImage.setImageResource(vehicle_drawable);
        cardNumber.setText(cardItemResult.getCardNumber());
        vehicleNumber.setText(vehicleNum);
        // CurrencyFormatter formats the balance, and the result is inserted into the rupee_s_str
        // format string.
        cardBalance.setText(String.format(context.getString(R.string.rupee_s_str),CurrencyFormatter.format(balance.doubleValue())));
        lastTxnTime.setVisibility(View.VISIBLE);
        lastTxnTime.setText(lastTransactionTime);
        // Saved last so that onCardClicked posts this card's ID.
        item = cardItemResult;
    }
}
