/*
 * A factory object that builds a new VehicleStore on every invocation.
 */
package app.ixdetix

import app.store.VehicleStore

internal object VehicleStoreFactory : () -> VehicleStore {
    override fun invoke(): VehicleStore = VehicleStore()
}
