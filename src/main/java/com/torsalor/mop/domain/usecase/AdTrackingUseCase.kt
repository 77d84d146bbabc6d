/*
 * Logs the tracking URL at debug level and then requests it through MainApi. The response is
 * ignored, and any exception reaches the caller.
 */
package com.torsalor.mop.domain.usecase

import com.orhanobut.logger.Logger
import app.api.MainApi
import javax.inject.Inject

class AdTrackingUseCase @Inject constructor(
  private val repository: MainApi
) {
  suspend fun requestAdTracking(url: String){
    Logger.d("AdTrackingUseCase - requestAdTracking : $url")
    repository.requestUrl(url)
  }
}
