package listeners

typealias InjectableScreen = viewmodel.InjectableScreen
