/*
 * Declares suspending login and session calls, and adds default-argument helpers so checkSession
 * and autoLogin can be called without a body. Each helper fills an omitted body with a new empty
 * map, then forwards to the interface method on the given service. LoginApiDefaults only
 * re-exposes the two helpers under plain names.
 */
package app.api;

import com.google.gson.JsonObject;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.SessionCheckData;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginApi {

    /**
     * Bit 0 of mask marks the body as omitted: mask 1 sends a new empty HashMap, and mask 0 sends
     * body as passed. A non-null handler is refused with UnsupportedOperationException before any
     * call is made.
     */
    static Object autoLogin$default(LoginApi service, HashMap body, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: autoLogin");
        }
        return service.autoLogin((mask & 1) != 0 ? new HashMap<>() : body, continuation);
    }

    static Object checkSession$default(LoginApi service, HashMap body, Continuation continuation, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSession");
        }
        return service.checkSession((mask & 1) != 0 ? new HashMap<>() : body, continuation);
    }

    @Nullable
    Object getLoginData(@NotNull Continuation<? super LoginData> continuation);

    /**
     * Unlike most calls here, its return is declared non-null, and it shares SessionCheckData as
     * its result type with autoLogin.
     */
    @NotNull
    Object checkSession(@NotNull HashMap<String, Object> body,
            @NotNull Continuation<? super SessionCheckData> continuation);

    @NotNull
    Object autoLogin(@NotNull HashMap<String, Object> body,
            @NotNull Continuation<? super SessionCheckData> continuation);

    @Nullable
    Object logout(@NotNull Continuation<? super JsonObject> continuation);

    @Nullable
    Object updateLoginInfo(@NotNull HashMap<String, Object> body, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * The raw ResponseBody must be read and then closed by the caller.
     */
    @Nullable
    Object getMemberInfo(@NotNull Continuation<? super ResponseBody> continuation);

    final class LoginApiDefaults {
        public static Object autoLogin(LoginApi service, HashMap body, Continuation continuation, int mask, Object handler) {
            return LoginApi.autoLogin$default(service, body, continuation, mask, handler);
        }

        public static Object checkSession(LoginApi service, HashMap body, Continuation continuation, int mask, Object handler) {
            return LoginApi.checkSession$default(service, body, continuation, mask, handler);
        }
    }
}
