package app.injection

/** Module of the FragmentInjector that MemberInjector.injectAiDependency builds; it adds no bindings. */
class FragmentModule
