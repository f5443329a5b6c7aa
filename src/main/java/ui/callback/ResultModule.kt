package ui.callback

/** The ResultSource that AppComponent hands to DetailPageCallbacks.createPresenter; it adds no bindings. */
class ResultModule : ResultSource
