/*
 * Pairs the KYC detail payload with its meta block; both stay null unless set.
 */
package com.ixlevio.taltazo.kycFlow.model

data class KycDetailResponse(
    var data: KycDetailsModel? = null,
    var meta: KycDetailsMeta? = null
)
