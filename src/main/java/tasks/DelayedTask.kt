package tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs the task on the main thread when asked to, else at once on the calling thread.
 */
class DelayedTask(task: () -> Unit, onMainThread: Boolean) {
    init {
        if (onMainThread) Handler(Looper.getMainLooper()).post(task) else task()
    }
}
