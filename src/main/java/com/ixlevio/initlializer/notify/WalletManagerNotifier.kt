/*
 * Event type and message names for wallet-manager initialisation and wallet UI refresh; each
 * instance holds one message and, optionally, a payload passed to BaseEvent.
 */
package com.ixlevio.initlializer.notify

import com.ixlevio.common.eventbus.BaseEvent

public class WalletManagerNotifier : BaseEvent {

    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {

        public const val NOTIFY_WALLET_MANAGER_INITIALISED = "notify_wallet_manager_initialised"

        public const val WALLET_UI_REFRESH_SUCCESS = "wallet_ui_refresh_success"

        public const val UPDATE_WALLET_UI = "update_wallet_ui"

    }
}
