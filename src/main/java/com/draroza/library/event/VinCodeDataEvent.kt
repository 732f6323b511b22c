package com.draroza.library.event

/**
 * A VIN or car photo taken for the inspection form, posted under EventMessage code 2040: type 1 is the VIN photo
 * (with the recognised vin), 2 the front photo, 3 the rear photo.
 */
data class VinCodeDataEvent(val vin: String?, val path: String?, val type: Int)
