/*
 * Pads a shared mutable list of TaltaZo entries with one placeholder for each vehicle whose
 * uniqueId matches no entry's assignedTo, then reports whether the list grew. It awaits the
 * vehicle list and then each vehicle's record from VehicleFragmentDataManager, so it has to run
 * inside a coroutine.
 */
package com.ixlevio.common.manager.data

import com.ixlevio.taltazo.model.TaltaZo
import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

// Adds placeholder FasTags for vehicles that have no TaltaZo assigned yet
internal class AddFakeFastagsCoroutine(
    private val fastTags: MutableList<TaltaZo>
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val assignedIds = ArrayList<String>()
        for (fastTag in fastTags)
            assignedIds.add(fastTag.assignedTo.toString())
        val unassignedIds = ArrayList<String>()
        // Suspends until the vehicle list is ready; null entries and vehicles without a uniqueId
        // are skipped, so they never get a placeholder.
        val vehicles = VehicleFragmentDataManager.getInstance().getDataList().await()
        for (model in vehicles) {
            if (model == null) continue
            val uniqueId = model.uniqueId ?: continue
            unassignedIds.add(uniqueId)
        }
        // Vehicles already assigned a TaltaZo are removed by matching the string form of
        // assignedTo against uniqueId.
        unassignedIds.removeAll(assignedIds)
        val unassignedFasTags = ArrayList<TaltaZo>()
        for (unassignedId in unassignedIds) {
            val taltaZo = TaltaZo()
            // A second lookup per unassigned id supplies the vehicle number; if it yields null,
            // the placeholder is left without an id.
            val vehicleModel = VehicleFragmentDataManager.getInstance().getDataById(unassignedId).await()
            vehicleModel?.let { vehicle ->
                val id = "taltazo_" + vehicle.vehicleNumber
                taltaZo.setId(id)
            }
            taltaZo.status = 0
            taltaZo.serialNumber = "XXXXXX-XXX-XXXXXXX"
            // uniqueId has to parse as a Long, otherwise toLong throws here and nothing is added
            // to fastTags.
            taltaZo.assignedTo = unassignedId.toLong()
            unassignedFasTags.add(taltaZo)
        }
        // addAll returns false when nothing was unassigned, for example when two vehicles both
        // match existing entries.
        return fastTags.addAll(unassignedFasTags)
    }
}
