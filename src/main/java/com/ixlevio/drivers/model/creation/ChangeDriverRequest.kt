package com.ixlevio.drivers.model.creation

import ea.c_2

/**
 * Every field defaults to null, so a no-argument instance can be built; the annotation binds
 * driverId to the "driver_id" key.
 */
data class ChangeDriverRequest(
    @c_2("driver_id")
    var driverId: Long? = null)
