/*
 * Loads lounge data for the current channel and reports the result to the view. The fetch event
 * bound in bindFetchLoungeData first requests footer categories when that store is empty, then
 * runs fetchLoungeData. Each load sends Loading to the view, then either an Error or the fetched
 * bundle. It also starts requests for operations, operators and website URLs whose results are not
 * used here. A user-constraint flag records what the view was last told about the constraint
 * error.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.selector.LoungeSelector

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.FooterCategoryStore
import io.channel.plugin.android.store.UserStore
import kotlinx.coroutines.launch

class LoungePresenter(
  private val view: LoungeContract.View,
) : BasePresenter(), LoungeContract.Presenter {

  private var userConstraint = false

  private fun setUserConstraint(constrainted: Boolean) {
    // The view is called only when the value changes. Because the flag starts false, a first call
    // with false does nothing, and repeated calls with the same value never show the error again.
    if (this.userConstraint != constrainted) {
      view.showConstraintError(constrainted)
    }
    this.userConstraint  = constrainted
  }

  override fun bindFetchLoungeData() {
    LoungeSelector.bindFetchEvent {
      if (FooterCategoryStore.get().isEmpty) {
        presenterScope.launch {
          ApiService.frontApi.getFooterCategories()
        }
      }
      fetchLoungeData()
    }.bind(this)
  }

  override fun fetchLoungeData() {
    val channel = ChannelStore.get().channelState.get()
    val userChatId = UserStore.get().user.get()?.mainChatId
    view.updateLoungeDataState(LoungeBundleState.Loading)

    // With no channel no request can be built, so Loading is followed at once by an Error that
    // wraps a new NullPointerException.
    if (channel == null) {
      view.updateLoungeDataState(LoungeBundleState.Error(NullPointerException()))
      return
    }

    Api.getOperationsAndOperators(channel.id).call().bind(this)
    Api.getLoungeBundle(channel.id, view.page, userChatId)
      .onError { e -> view.updateLoungeDataState(LoungeBundleState.Error(error = e)) }
      .call { bundle -> view.updateLoungeDataState(bundle) }
      .bind(this, action = BindAction.FETCH_LOUNGE)

    presenterScope.launch {
      ApiService.documentApi.getWebsiteUrls(channel.id)
    }
  }

  override fun setUserConstrainted(constrainted: Boolean) {
    setUserConstraint(constrainted)
  }
}
