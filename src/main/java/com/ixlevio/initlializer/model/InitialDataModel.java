/*
 * Holds the startup data Gson reads from JSON: wallets, vehicles, card configs and tags.
 * getPrepaidCards derives its list from the card configs the first time it is called and returns
 * that cached list afterwards.
 */
package com.ixlevio.initlializer.model;

import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.landing.cardfragment.model.CardConfig;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cards.CardItemResult;

import java.util.ArrayList;
import java.util.List;

public class InitialDataModel {

    @SerializedName("wallets")
    private List<Wallet> wallet;



    @SerializedName("vehicles")
    private VehicleSuperModel vehicleSuperModel;


    @SerializedName("cards")
    private List<CardConfig> cardConfigList;


    @SerializedName("fastags")
    private List<TaltaZo> fasTags;
    private List<CardItemResult> prepaidCards;


    public List<TaltaZo> getFasTags() {
        return fasTags;
    }

    /**
     * Builds the list only while the field is null, so later calls return the same list. A list
     * given to setPrepaidCards is returned unchanged. Passing null to it makes the next call
     * rebuild from cardConfigList.
     */
    public List<CardItemResult> getPrepaidCards() {

        if (prepaidCards == null) {

            prepaidCards = new ArrayList<>();


            // Only configs with card type 1 become prepaid entries; a null config list yields an
            // empty list.
            if (cardConfigList != null)
            for (CardConfig cardConfig : cardConfigList) {
                // For example, configs with types 1, 2 and 1 yield two CardItemResult entries, in
                // list order.
                if (cardConfig.getCardType() == 1) {
                    CardItemResult cardItemResult = new CardItemResult(cardConfig);
                    prepaidCards.add(cardItemResult);
                }
            }
        }

        return prepaidCards;
    }

    public VehicleSuperModel getVehicleSuperModel() {
        return vehicleSuperModel;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    public void setFasTags(List<TaltaZo> fasTags) {
        this.fasTags = fasTags;
    }

    public void setPrepaidCards(List<CardItemResult> prepaidCards) {
        this.prepaidCards = prepaidCards;
    }

    public void setVehicleSuperModel(VehicleSuperModel vehicleSuperModel) {
        this.vehicleSuperModel = vehicleSuperModel;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }
}
