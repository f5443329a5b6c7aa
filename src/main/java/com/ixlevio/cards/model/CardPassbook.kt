/*
 * Gson model holding a card's transactions from the "transactions" field, or null when absent.
 */
package com.ixlevio.cards.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.cardfragment.model.CardTransaction

class CardPassbook{
    @SerializedName("transactions")
    var cardTransactionList:List<CardTransaction>? = null
}
