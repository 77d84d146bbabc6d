/*
 * Pairs the user session type and the disconnect type with auto-login data, which may be null.
 */
package com.torsalor.mop.data.model

import app.types.SessionDisconnectedType
import app.types.UserSessionType

data class SessionCheckData(
    val userSessionType: UserSessionType,
    val sessionDisconnectedType: SessionDisconnectedType,
    val data: LoginAutoData?
)
