/*
 * Pairs a request's UUID with a view provider as a disposable handle.
 */
package app.imageload

import java.util.UUID
import ui.bindings.ViewProvider

internal class RequestTarget(
    private val requestId: UUID,
    private val target: ViewProvider<*>
) : RequestDisposable
