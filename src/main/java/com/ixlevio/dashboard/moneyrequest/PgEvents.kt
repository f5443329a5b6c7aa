/*
 * Turns add-money result codes into analytics strings and logs the add-money click event.
 * getEventValue maps a code to one of the string constants. sendLoadMoneyClick puts that string, a
 * fixed action label and the caller's entity into EventProperties, then sends them to the Flurry
 * platform through AnalyticsTracker.
 */
package com.ixlevio.dashboard.moneyrequest

import app.core.common.analytics.AnalyticsConstants
import app.core.common.analytics.AnalyticsTracker
import app.core.common.analytics.EventProperties
import app.moneyrequest.AddMoneyLimitError

class PgEvents {
    companion object {

        /**
         * Each string is built once, on first access through lazy. The two limit constants carry
         * "breached" wording in their strings, and analytics receives the string, not the constant
         * name.
         */
        val VALUE_SUCCESS by lazy { "success" }
        val VALUE_FAILED by lazy { "failed" }
        val VALUE_PROCESSING by lazy { "processing" }
        val NO_AMOUNT_ENTERED by lazy { "no_amount_entered" }
        val AMOUNT_ZERO by lazy { "amount_zero" }
        val DAILY_LIMIT_EXCEEDED by lazy { "daily_limit_breached" }
        val PER_TXN_LIMIT_EXCEEDED by lazy { "transaction_limit_breached" }
        val VALUE_TRANSACTION_PROCESSING by lazy { "transaction_processing" }
        val VALUE_BLOCKED by lazy { "blocked" }
        val VALUE_DISABLED by lazy { "disabled" }
        val VALUE_ENABLED by lazy { "enabled" }


        /**
         * Maps an AddMoneyLimitError code to its analytics string. Codes with no branch here,
         * including any processing or blocked state, return null.
         */
        fun getEventValue(value: Int) : String? {

            return when (value) {
                AddMoneyLimitError.NO_AMOUNT_ENTERED.enumvalue -> {
                    NO_AMOUNT_ENTERED
                }
                AddMoneyLimitError.AMOUNT_ZERO.enumvalue -> {
                    AMOUNT_ZERO
                }
                AddMoneyLimitError.DAILY_LIMIT_EXCEEDED.enumvalue -> {
                    DAILY_LIMIT_EXCEEDED
                }
                AddMoneyLimitError.PER_TXN_LIMIT_EXCEEDED.enumvalue -> {
                    PER_TXN_LIMIT_EXCEEDED
                }
                // A successful add reports the same generic success string as other success
                // events.
                AddMoneyLimitError.ADD_MONEY_SUCCESS.enumvalue -> {
                    VALUE_SUCCESS
                }
                else -> null
            }
        }

        /**
         * The status goes through getEventValue, so a code with no branch there passes a null
         * status to put, and entity may be null as well.
         */
        fun sendLoadMoneyClick(status: Int, entity: String?) {
            AnalyticsTracker.logEvent(
                AnalyticsConstants.loadMoneyClickEvent(),
                EventProperties()
                    .put(AnalyticsConstants.actionKey(), "Add Money")
                    .put(AnalyticsConstants.statusKey(), getEventValue(status))
                    .put(AnalyticsConstants.entityKey(), entity),
                AnalyticsTracker.Platform.FLURRY)
        }

    }
}
