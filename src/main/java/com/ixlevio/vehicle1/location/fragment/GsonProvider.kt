/*
 * Acts as a no-argument function that builds a new default Gson instance on every call.
 */
package com.ixlevio.vehicle1.location.fragment

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
