/*
 * Exception for order failures with an optional mutable message, null by default.
 */
package com.torsalor.mop.common

data class OrderException(
	var errorMessage: String? = null
) : Exception()
