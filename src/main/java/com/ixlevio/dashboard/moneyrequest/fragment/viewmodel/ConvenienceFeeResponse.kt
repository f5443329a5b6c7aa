/*
 * Models a JSON reply that splits payment methods into an enabled group and a disabled group,
 * alongside the HTTP method and URL. Each group has its own error code and method list, and Gson
 * fills the nested classes by the keys named in their annotations.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class ConvenienceFeeResponse(
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods? = null,

    @SerializedName("request_method")
    val requestMethod: String? = null,

    @SerializedName("request_url")
    val requestUrl: String? = null
) {
    data class PaymentMethods(
        @SerializedName("disabled")
        val disabled: Disabled? = null,

        @SerializedName("enabled")
        val enabled: Enabled? = null
    ) {
        /**
         * The disabled group reuses Enabled.Method for its entries, so both lists share one shape.
         * The JSON key max_amount lands in the property named amount.
         */
        data class Disabled(
            @SerializedName("error_code")
            val errorCode: Int? = null,

            @SerializedName("methods")
            val methods: List<Enabled.Method>? = null,

            @SerializedName("max_amount")
            val amount: Int? = null

        )

        data class Enabled(
            @SerializedName("error_code")
            val errorCode: Int? = null,

            @SerializedName("methods")
            val methods: List<Method>? = null
        ) {
            /**
             * A method carries its fee both as a number and as display text, plus a total amount.
             */
            data class Method(
                @SerializedName("fee_amount")
                val feeAmount: Double? = null,

                @SerializedName("fee_string")
                val feeString: String? = null,

                @SerializedName("payment_method_sub_title")
                val paymentMethodSubTitle: String? = null,

                @SerializedName("payment_method_title")
                val paymentMethodTitle: String? = null,

                @SerializedName("total_amount")
                val totalAmount: Double? = null
            )
        }
    }
}
