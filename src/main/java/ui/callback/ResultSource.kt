package ui.callback

/** What DetailPageCallbacks.createPresenter builds a ResultListener for; callers use no members of it. */
interface ResultSource
