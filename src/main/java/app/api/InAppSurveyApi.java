/*
 * Declares three suspending survey and in-app message calls. The two calls that send data take
 * loosely typed String-to-Object maps whose keys are not checked here.
 */
package app.api;

import com.google.gson.JsonObject;
import com.torsalor.mop.data.model.InAppReadData;
import com.torsalor.mop.data.model.SurveyData;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InAppSurveyApi {

    @Nullable
    Object fetchSurvey(@NotNull Continuation<? super SurveyData> continuation);

    /**
     * Only a Gson JsonObject comes back, so callers parse the reply themselves.
     */
    @Nullable
    Object markSurveyRead(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super JsonObject> continuation);

    @Nullable
    Object fetchInAppRead(@NotNull HashMap<String, Object> payload,
            @NotNull Continuation<? super InAppReadData> continuation);
}
