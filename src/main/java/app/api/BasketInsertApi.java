package app.api;

import com.torsalor.mop.data.model.order.OrderResponseModel;
import com.torsalor.mop.data.model.order.request.BasketInsertData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A single call that places the order for the given items and returns an untyped payload.
 */
public interface BasketInsertApi {

    @Nullable
    Object requestPayment(@NotNull BasketInsertData request,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);
}
