/*
 * Describes the onboarding cards for devices: each card bundles Android resource ids for an icon,
 * a background, a title and a description with a DeviceCardType. The companion object holds a
 * fixed set of three cards (add a device, buy a device, learn how to install one), and
 * findCardByType picks one of them by its type.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep
import com.ixlevio.R
import app.taltazo.devicecard.DeviceCardType

/**
 * icon and background hold drawable ids, and title and description hold string ids, so each must
 * be resolved through Android resources before it is shown.
 */
@Keep
data class OnBoardingCardsData(
    val icon: Int,
    val background: Int,
    val title: Int,
    val description: Int,
    val cardType: DeviceCardType
) {
    companion object {
        /**
         * Builds a new list on every call, in the order add, buy, install, so nothing is cached
         * between lookups.
         */
        private fun buildCards() = mutableListOf<OnBoardingCardsData>().apply {
            add(
                OnBoardingCardsData(
                    icon = R.drawable.ic_got_new_gps_tracker,
                    background = R.drawable.bg_for_got_a_new_gps_tracker_card,
                    title = R.string.got_a_new_gps_tracker_question_mar,
                    description = R.string.add_your_new_device_to_start_tracking,
                    cardType = DeviceCardType.ADD_DEVICE_CARD
                )
            )
            add(
                OnBoardingCardsData(
                    icon = R.drawable.ic_amazon,
                    background = R.drawable.bg_for_buy_devices_from_amazon_card,
                    title = R.string.buy_world_class_gps_trackers,
                    description = R.string.all_ixlevio_devices_now_available_on_amazon,
                    cardType = DeviceCardType.BUY_DEVICE_CARD
                )
            )
            add(
                OnBoardingCardsData(
                    icon = R.drawable.ic_how_to_install_device,
                    background = R.drawable.bg_for_how_to_install_device_card,
                    title = R.string.how_to_install_device_question_mark,
                    description = R.string.view_step_by_step_guide_to_install_the_device,
                    cardType = DeviceCardType.HOW_TO_INSTALL_DEVICE_CARD
                )
            )
        }

        /**
         * Returns the first built card whose type equals cardType, e.g. HOW_TO_INSTALL_DEVICE_CARD
         * yields the third card in the list.
         */
        fun findCardByType(cardType: DeviceCardType): OnBoardingCardsData {
            // first throws NoSuchElementException when no card has the requested type, so only the
            // three types built above can be looked up.
            return buildCards().first { it.cardType == cardType }
        }
    }
}
