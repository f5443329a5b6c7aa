package app.detailpages

/** Module of the DetailPageCallbacks that DetailsComponent.createDetailPageCallbacks builds; it adds no bindings. */
class DetailPageModule
