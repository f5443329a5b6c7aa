package feature

import app.cardlist.fragment.CardListFragment

/** Whether the TaltaZo (FASTag) feature is open to this user: the check the card list makes. */
object FastagFeature {
    fun isTaltazoFeatureEnabled() = CardListFragment.canShowTaltazoCards()
}
