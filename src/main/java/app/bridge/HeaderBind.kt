package app.bridge

import com.torsalor.mop.data.model.SetHeaderData

/**
 * setHeader with animated left at its default (false), as DefaultImpls.setHeader$default does.
 */
fun HeaderBinder.bind(headerModel: SetHeaderData) = setHeader(headerModel, false)
