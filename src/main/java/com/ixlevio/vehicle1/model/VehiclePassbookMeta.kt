package com.ixlevio.vehicle1.model

/**
 * The "meta" object of a passbook event; nothing reads its fields yet.
 */
class VehiclePassbookMeta
