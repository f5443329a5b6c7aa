/*
 * Declares the taltazo event type and the message names for list loading, single and batch
 * updates, transaction fetches, blocking and unblocking, certificate checks, downloads and
 * generation, storage permission and screen navigation. A sender builds an instance with one of
 * these messages and, where needed, a payload, and both are handed to BaseEvent.
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

/**
 * Taltazo events; the message string is the only thing subscribers can tell them apart by, so every
 * value must stay unique.
 */
public class TaltazoManagerNotifier : BaseEvent {

    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {

        // The value says "fastags" rather than "taltazo", unlike the other values here, so
        // listeners must match it exactly.
        public const val NOTIFY_FASTAGS_INITIALISED: String =
            "notify_fastags_initialised"

        public const val NOTIFY_SINGLE_TALTAZO_UPDATED_SUCCESS: String =
            "notify_single_taltazo_updated_success"

        public const val NOTIFY_TALTAZO_BATCH_UPDATED_SUCCESS: String =
            "notify_taltazo_batch_updated_success"


        // Transaction-fetch, block and unblock results come as success and failure pairs. A
        // listener handling one outcome should also handle its counterpart.
        public const val TALTAZO_TRANSACTION_FETCH_SUCCESS: String =
            "taltazo_transaction_fetch_success"


        public const val TALTAZO_TRANSACTION_FETCH_FAILURE: String =
            "taltazo_transaction_fetch_failure"

        public const val TALTAZO_BLOCK_SUCCESS: String =
            "taltazo_block_success"

        public const val TALTAZO_BLOCK_FAILURE: String =
            "taltazo_block_failure"

        public const val TALTAZO_UNBLOCK_FAILURE: String =
            "taltazo_unblock_failure"

        public const val TALTAZO_UNBLOCK_SUCCESS: String =
            "taltazo_unblock_success"

        // The certificate values are upper case while most others are lower case, and the exact
        // case must be used when comparing.
        public const val TALTAZO_CERTI_EXISTS_SUCCESS: String =
            "TALTAZO_CERTI_EXISTS_SUCCESS"

        public const val TALTAZO_CERTI_EXISTS_FAILURE: String =
            "TALTAZO_CERTI_EXISTS_FAILURE"

        // These two permission messages carry no taltazo prefix in their values, even though they
        // are declared on this taltazo event type.
        public const val CHECK_STORAGE_PERMISSION: String =
            "check_storage_permission"

        public const val EXTERNAL_STORAGE_PERMISSION_GRANTED: String =
            "external_storage_permission_granted"

        public const val TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS: String =
            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS"

        public const val TALTAZO_CERTI_DOWNLOAD_URL_FAILURE: String =
            "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE"

        public const val TALTAZO_CERTI_DOWNLOAD_SUCCESS: String =
            "TALTAZO_CERTI_DOWNLOAD_SUCCESS"

        public const val TALTAZO_CERTI_GENERATE_FAILURE: String =
            "TALTAZO_CERTI_GENERATE_FAILURE"

        public const val TALTAZO_CERTI_GENERATE_SUCCESS: String =
            "TALTAZO_CERTI_GENERATE_SUCCESS"

        public const val TALTAZO_CERTI_USER_FAILURE: String =
            "TALTAZO_CERTI_USER_FAILURE"

        public const val TALTAZO_CERTI_USER_SUCCESS: String =
            "TALTAZO_CERTI_USER_SUCCESS"

        // The constant name is spelled differently from its value "block_taltazo"; search by value
        // when tracing senders and listeners.
        public const val BLOCK_FATSAG: String =
            "block_taltazo"
        public const val BLOCK_CANCEL: String =
            "block_cancel"

        public const val UPDATE_TALTAZO_UI: String =
            "update_taltazo_ui"

        public const val UNBLOCK_CANCEL: String =
            "unblock_cancel"
        public const val UNBLOCK_TALTAZO: String =
            "unblock_taltazo"

        public const val TALTAZO_APPLICATION_SENT_SUCCESS: String =
            "taltazo_application_sent_success"

        // The value ends in "_data", which the constant name leaves out, so search by the value
        // when tracing senders and listeners.
        public const val FETCH_TALTAZO_BANNER_AND_CAMPAIGN: String = "fetch_taltazo_banner_and_campaign_data"
        // The constant name is spelled differently from its value "open_taltazo_list".
        public const val OPEN_FASATAGS_LIST = "open_taltazo_list"
        public const val OPEN_TALTAZO_CARDS_SCREEN = "open_taltazo_cards_screen"

    }
}
