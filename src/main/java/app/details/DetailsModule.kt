package app.details

/** Module of the DetailsComponent that MemberInjector.injectIdBDependency builds; it adds no bindings. */
class DetailsModule
