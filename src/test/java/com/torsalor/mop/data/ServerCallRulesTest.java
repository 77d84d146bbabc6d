package com.torsalor.mop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import api.ApiService;
import app.config.ImageUrlConfig;
import com.google.gson.Gson;
import com.torsalor.mop.BaseApplication;
import com.torsalor.mop.StandInServer;
import com.torsalor.mop.common.OrderException;
import com.torsalor.mop.common.extension.ApiCallExtensionKt;
import com.torsalor.mop.data.datasource.RemoteDataSource;
import com.torsalor.mop.data.model.LoginAutoData;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules every server call rests on: apiCall's retries and errors, the server setting, the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallRulesTest {
    @Rule public StandInServer server = new StandInServer();

    /**
     * Java lambdas cannot throw checked exceptions. Because the cast to E is erased, any
     * Throwable, including IOException, leaves here unchecked.
     */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> Object sneaky(Throwable t) throws E {
        throw (E) t;
    }

    /** Runs apiCall over a block that fails the first `failures` attempts with `error`, then answers "ok". */
    static String apiCall(int retryCount, int failures, Throwable error, int[] attempts) throws InterruptedException {
        ApiService api = BaseApplication.Companion.getInstance().getApiService();
        // Kotlin sees this as a suspend block that never suspends. attempts is an array so the
        // lambda can count calls.
        Function1<Continuation<? super String>, Object> block = c -> ++attempts[0] <= failures ? sneaky(error) : "ok";
        // runBlocking runs the coroutine on the test thread, so the result or exception comes back
        // directly.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ApiCallExtensionKt.apiCall(api, retryCount, 0L, false, block, c));
    }

    static HttpException httpError(int status, String body) {
        return new HttpException(Response.error(status, ResponseBody.create(body, MediaType.get("application/json"))));
    }

    @Test
    public void apiCallRetriesFailuresButPassesTheServersRefusalAtOnce() throws Exception {
        int[] n = {0};
        // 2 failures and 3 allowed attempts: the third answers, so the count is 3.
        assertEquals("retried until it answers", "ok", apiCall(3, 2, new IOException("reset"), n));
        assertEquals(3, n[0]);

        n[0] = 0;
        // When every allowed attempt fails, apiCall returns null instead of throwing.
        assertNull("every attempt failed", apiCall(3, 9, new IOException("reset"), n));
        assertEquals(3, n[0]);

        n[0] = 0;
        // A 500 body without a "code" field is retried like a network error, and both attempts are
        // used.
        assertNull("an error body without a code is a failure like any other",
                apiCall(2, 9, httpError(500, "{\"httpStatus\":\"INTERNAL_SERVER_ERROR\",\"message\":\"x\"}"), n));
        assertEquals(2, n[0]);

        n[0] = 0;
        try {
            // A body with a code becomes an OrderException carrying the server's message, and it
            // stops after the first attempt.
            apiCall(5, 9, httpError(409, "{\"code\":409,\"httpStatus\":\"CONFLICT\",\"message\":\"이미 등록된 쿠폰입니다.\"}"), n);
            fail("the refusal reaches the caller");
        } catch (Exception e) {
            assertEquals("이미 등록된 쿠폰입니다.", ((OrderException) e).getErrorMessage());
        }
        assertEquals("a refusal is not retried", 1, n[0]);
    }

    @Test
    public void oneSettingPointsTheServersAtTheStandInAndUnsetKeepsTheRealHosts() {
        ImageUrlConfig config = ImageUrlConfig.INSTANCE;
        assertEquals(server.url(), config.getBaseUrl());
        assertEquals(server.url() + "/img", config.getImageBaseUrl());
        assertEquals(server.url() + "/spay", config.getWalletApiUrl());
        try {
            System.setProperty(ImageUrlConfig.serverUrlProperty, server.url() + "/");
            assertEquals("no trailing slash to double the API paths", server.url(), config.getBaseUrl());

            // A blank value counts as unset.
            System.setProperty(ImageUrlConfig.serverUrlProperty, " ");
            assertEquals("https://m.examplecinema.example", config.getBaseUrl());
            System.clearProperty(ImageUrlConfig.serverUrlProperty);
            assertEquals("https://m.examplecinema.example", config.getBaseUrl());
            assertEquals("https://img.examplecinema.example", config.getImageBaseUrl());
            assertEquals(ImageUrlConfig.samsungPayApiUrl, config.getWalletApiUrl());
        } finally {
            System.setProperty(ImageUrlConfig.serverUrlProperty, server.url());
        }
    }

    @Test
    public void autoLoginTakesTheSessionCookiesFromSetCookie() throws Exception {
        Object[] reply = new Object[1];
        // This proxy answers only autoLogin, so any other call throws and shows that the source
        // used a different endpoint.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("autoLogin")) return reply[0];
                    throw new UnsupportedOperationException(method.getName());
                });
        RemoteDataSource source = new RemoteDataSource(api);
        LoginAutoData body = new Gson().fromJson("{\"success\":true,\"rowStatCd\":\"A\"}", LoginAutoData.class);

        // The two cookie headers differ in case, and both are found. Each value ends at the first
        // ';'.
        reply[0] = Response.success(body, Headers.of("Content-Type", "application/json",
                "Set-Cookie", "session=Ab-9_x; Path=/; HttpOnly", "set-cookie", "JSESSIONID=J123;Path=/"));
        LoginAutoData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> source.autoLoginSuspend(new HashMap<>(), c));
        assertEquals("Ab-9_x", data.getSession());
        assertEquals("J123", data.getJsessionid());
        assertEquals("no member status is a normal member", "NORMAL", data.getMbStatCd());

        // A reply without either cookie gives null fields, so nothing from the first reply carries
        // over.
        reply[0] = Response.success(body, Headers.of("Set-Cookie", "autoLoginId=q; Path=/"));
        data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> source.autoLoginSuspend(new HashMap<>(), c));
        assertNull(data.getSession());
        assertNull(data.getJsessionid());
    }
}
