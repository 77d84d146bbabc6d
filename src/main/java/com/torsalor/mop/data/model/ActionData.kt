package com.torsalor.mop.data.model

import java.io.Serializable

/**
 * Action attached to a TitleData; no field of it is read by the app.
 */
class ActionData : Serializable
