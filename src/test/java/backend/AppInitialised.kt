package backend

import app.di2.AppComponent
import com.ixlevio.common.manager.AppInitialiser
import kotlin.concurrent.thread

/**
 * The app as its initialiser leaves it once its managers are ready (screens on BaseActivity go back
 * to the splash on resume until then): the initialiser's own work, its injection and postInit, runs
 * off the main thread as the managers' callbacks run it. Undo with [appNotInitialised].
 */
fun appInitialised() = thread {
    AppInitialiser.getInstance().run {
        AppComponent.getInstance().getComponent().inject(this)
        setInitialised(true)
    }
}.join()

fun appNotInitialised() = AppInitialiser.getInstance().setInitialised(false)
