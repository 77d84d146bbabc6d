/*
 * Turns app-store actions into results published on a single shared flow, so callers collect
 * outcomes instead of receiving return values. Command calls go to resolveCommandAction, which
 * keeps calling the command API until it gets a Wam or Web action. A Wam action gets a cached,
 * refreshed or newly created auth token and a new UUID before its request body is emitted, and a
 * Web action emits just its URL. Failures other than cancellation are emitted as Fail.Error
 * values, and events sent back from a running WAM either re-enter the command path or write tokens
 * into AuthTokenStore.
 */
package io.channel.plugin.android.feature.chat.usecase

import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.plugin.android.feature.chat.model.CommandActionResult
import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class ActionHandler(private val appearanceProvider: AppearanceProvider) {
    /**
     * Has no replay and no buffer, so emit returns at once and the value is lost when nobody
     * collects, and otherwise suspends until every collector has taken it.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()
    val actionHandledSharedFlow = _actionHandledSharedFlow.asSharedFlow()

    /**
     * Sends the current ChannelFrontJWT, or an empty string when there is none, and stores the
     * returned token so later lookups can reuse it.
     */
    private suspend fun createAuthToken(channelId: String, appId: String): AuthToken {
        return ApiService.appStoreApi.createAuthToken(
            channelId = channelId,
            appId = appId,
            body = CreateAuthTokenRequestBody(ChannelFrontJWT.jwt ?: "")
        ).also { authToken ->
            AuthTokenStore.get().authTokens.upsert(AuthTokenEntity.of(authToken, appId))
        }
    }

    private suspend fun emitError(type: ActionHandlerErrorType) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Fail.Error(type))
    }

    /**
     * Checks the stored token in order: a missing entry creates a new token, a valid access token
     * is reused, a valid refresh token is refreshed, and a fully expired entry is replaced.
     */
    private suspend fun getOrCreateAuthToken(channelId: String, userId: String, appId: String): AuthToken {
        // For channel "c1", user "u1" and app "a1", the lookup key is "c1-u1-a1".
        val key = "$channelId-$userId-$appId"
        val existingToken = AuthTokenStore.get().authTokens.get(key)
        return when {
            existingToken == null -> createAuthToken(channelId, appId)
            !existingToken.isAccessTokenExpired() -> AuthToken.fromEntity(existingToken)
            !existingToken.isRefreshTokenExpired() -> refreshToken(existingToken.refreshToken, appId)
            else -> {
                // Removes the expired entry before a new token is created and upserted.
                AuthTokenStore.get().authTokens.remove(existingToken)
                createAuthToken(channelId, appId)
            }
        }
    }

    /**
     * Stores the refreshed token under the same appId, so it wins the next lookup.
     */
    private suspend fun refreshToken(refreshToken: String, appId: String): AuthToken {
        return ApiService.appStoreApi.refreshAuthToken(
            body = RefreshAuthTokenRequestBody(refreshToken)
        ).also { authToken ->
            AuthTokenStore.get().authTokens.upsert(AuthTokenEntity.of(authToken, appId))
        }
    }

    /**
     * Each Action.Command reply names another command, and it is called again with the same
     * channel, chat, trigger and args. Because the call is in tail position, these hops run as a
     * loop instead of nesting on the stack. Only Wam or Web ends the chain.
     */
    private tailrec suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        name: String,
        trigger: Trigger,
        args: Map<String, ParamDefinition.TypedValue<*>> = emptyMap()
    ): CommandActionResult {
        // Uses the user's language, or "en" when no user or language is stored.
        val action = ApiService.appStoreApi.awaitCallCommand(
            channelId = channelId,
            appId = appId,
            name = name,
            body = CallCommandRequestBody(
                chat = chatId?.let {
                    // The chat input is sent only when a chatId is present, and it is always typed
                    // "userChat".
                    CallCommandRequestBody.Input(id = it, type = "userChat")
                },
                input = args.mapValues { e -> e.value.value as Any },
                trigger = trigger,
                language = UserStore.get().user.get()?.language ?: "en"
            )

        )

        // The when has no else branch, so these three cases must cover every Action type.
        return when (action) {
            is Action.Command -> resolveCommandAction(
                channelId = channelId,
                userId = userId,
                chatId = chatId,
                appId = action.attributes.appId,
                name = action.attributes.name,
                trigger = trigger,
                args = args
            )
            is Action.Wam -> CommandActionResult.Wam(action)
            is Action.Web -> CommandActionResult.Web(action)
        }
    }

    /**
     * Fetches the action linked to a medium and emits its URL. Any failed call, except
     * cancellation, ends as an Unknown error.
     */
    suspend fun callMediumLink(
        mediumId: String,
        mediumType: String
    ) {
        // Cancellation is passed on; any other failure is reported as an error
        val action = try {
            ApiService.appStoreApi.callMediumLink(
                mediumId = mediumId,
                mediumType = mediumType
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        when (action) {
            null -> emitError(ActionHandlerErrorType.Unknown)
            else -> handleWebAction(action)
        }
    }

    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        name: String,
        trigger: Trigger,
        args: Map<String, ParamDefinition.TypedValue<*>>
    ) {
        // Rethrows cancellation so that coroutine cancellation still propagates, and wraps every
        // other throwable so it can be emitted instead of thrown.
        val result = try {
            Result.success(
                resolveCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = appId,
                    name = name,
                    trigger = trigger,
                    args = args
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // onSuccess and onFailure are inline, so each return leaves handleCommandAction, and only
        // one of the two branches runs.
        result.onSuccess {
            return when (it) {
                is CommandActionResult.Wam -> handleWamAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    wamAction = it.wamAction
                )
                is CommandActionResult.Web -> handleWebAction(it.webAction)
            }
        }.onFailure {
            return emitError(ActionHandlerErrorType.Exception(it))
        }
    }

    /**
     * Token lookup and building the body both sit inside the try block, so a token API failure is
     * emitted as an Exception error.
     */
    suspend fun handleWamAction(channelId: String, userId: String, chatId: String?, wamAction: Action.Wam) {
        val result = try {
            val authToken = getOrCreateAuthToken(channelId = channelId, userId = userId, appId = wamAction.attributes.appId)
            // The same UUID is used as the result's wamId and as agentArgs.wamId, so a later Close
            // event can be matched to this WAM.
            val uuid = UUID.randomUUID().toString()
            Result.success(
                ActionHandledResult.Success.Wam(
                    appId = wamAction.attributes.appId,
                    wamId = uuid,
                    wamDataRequestBody = WamDataRequestBody(
                        wamArgs = wamAction.attributes.wamArgs,
                        agentArgs = WamDataRequestBody.AgentArgs(
                            wamId = uuid,
                            language = SettingsStore.get().language.get().toString(),
                            appearance = appearanceProvider.getAppearance()
                        ),
                        primitive = WamDataRequestBody.Primitive(
                            wamName = wamAction.attributes.name,
                            channelId = channelId,
                            appId = wamAction.attributes.appId,
                            accessToken = authToken.accessToken,
                            refreshToken = authToken.refreshToken,
                            chatType = "userChat",
                            chatId = chatId
                        )
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess { wamResult ->
            _actionHandledSharedFlow.emit(wamResult)
        }.onFailure {
            emitError(ActionHandlerErrorType.Exception(it))
        }
    }

    /**
     * Uses the caller's channel, user and app to store updated tokens. Event kinds not listed
     * below are ignored.
     */
    suspend fun handleWamEvent(channelId: String, userId: String, chatId: String?, appId: String, event: WamEvent) {
        when (event) {
            is WamEvent.Close -> {
                // The Close result is emitted before the follow-up command runs, so collectors see
                // the close before any action that the command produces.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(event.wamId))
                // A close can carry a follow-up command. That command runs with the Wam trigger
                // and no args, like an explicit Command event.
                event.attributes.wamEvent?.let {
                    handleCommandAction(
                        channelId = channelId,
                        userId = userId,
                        chatId = chatId,
                        appId = it.attributes.appId,
                        name = it.attributes.name,
                        trigger = Trigger.Wam,
                        args = emptyMap()
                    )
                }
            }
            is WamEvent.Command -> {
                handleCommandAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = chatId,
                    appId = event.attributes.appId,
                    name = event.attributes.name,
                    trigger = Trigger.Wam,
                    args = emptyMap()
                )
            }
            is WamEvent.AuthTokenUpdated -> {
                // Stores the token pushed by the WAM under the caller's channel, user and app, so
                // the next getOrCreateAuthToken call for that app finds it.
                AuthTokenStore.get().authTokens.upsert(
                    AuthTokenEntity(
                        channelId,
                        userId,
                        appId,
                        event.attributes.accessToken,
                        event.attributes.expiresAt,
                        event.attributes.refreshToken,
                        event.attributes.refreshTokenExpiresAt
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Emits only the URL, and the rest of the web action is not used.
     */
    suspend fun handleWebAction(webAction: Action.Web) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Success.Web(webAction.attributes.url))
    }

    /**
     * Opens an app widget, which has no chat, so chatId is null. Unlike handleCommandAction, a
     * failed call is emitted as Unknown and the exception is not passed on.
     */
    suspend fun triggerAppWidget(channelId: String, userId: String, appId: String) {
        val result = try {
            Result.success(ApiService.appStoreApi.awaitTriggerAppWidget(channelId = channelId, appId = appId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // getOrNull folds a failed call into the null branch.
        when (val action = result.getOrNull()) {
            null -> {
                emitError(ActionHandlerErrorType.Unknown)
            }
            is Action.Wam -> {
                handleWamAction(
                    channelId = channelId,
                    userId = userId,
                    chatId = null,
                    wamAction = action
                )
            }
            is Action.Command, is Action.Web -> {
                // Widgets only support Wam actions, so a Command or Web reply is reported as
                // NotSupportedVersion.
                emitError(ActionHandlerErrorType.NotSupportedVersion)
            }
        }
    }
}
