/*
 * Fails a pending Update message's ack with the given cause, or with a CancellationException when
 * the cause is null, so its waiting caller is released; other messages are ignored.
 */
package datastore

import datastore.SingleProcessDataStore.Message
import java.util.concurrent.CancellationException

internal object CancelHandler : (Message<*>, Throwable?) -> Unit {
    override fun invoke(msg: Message<*>, cause: Throwable?) {
        if (msg is Message.Update<*>) {
            msg.ack.completeExceptionally(
                cause ?: CancellationException(
                    "DataStore scope was cancelled before updateData could complete"
                )
            )
        }
    }
}
