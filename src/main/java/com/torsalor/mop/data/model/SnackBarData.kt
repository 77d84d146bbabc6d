/*
 * Snackbar text, with a bottom margin that defaults to zero and left-aligned text by default.
 */
package com.torsalor.mop.data.model

data class SnackBarData(val message: String, val bottomMargin: Int = 0, val textCenterAlignment: Boolean = false)
