/*
 * Gson request body holding an amount, which may be null, and a comment, serialized as "amount"
 * and "comments".
 */
package com.ixlevio.cards.model

import com.google.gson.annotations.SerializedName

class CardTransactionRequest(@SerializedName("amount")
                             var amount: Double?,
                             @SerializedName("comments")
                             var comment: String)
