/*
 * Exception carrying a LocationErrorType so catchers can branch on its kind.
 */
package com.torsalor.mop.common

import app.types.LocationErrorType

data class LocationPermissionError(
    val type: LocationErrorType
) : Exception()
