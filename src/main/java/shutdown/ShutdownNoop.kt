/*
 * A Shutdownable that always reports active and ignores shutdown calls.
 */
package shutdown

internal object ShutdownNoop : Shutdownable {
    override val isActive: Boolean
        get() = true

    override fun shutdown() {
        // no-op
    }
}
