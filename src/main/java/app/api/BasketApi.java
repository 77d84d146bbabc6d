/*
 * Declares asynchronous basket calls, each taking a Kotlin Continuation that receives its result
 * wrapped in OrderResponseModel. The returned Object follows the suspend convention: it is either
 * the finished value or a marker that the result will arrive later through the continuation.
 */
package app.api;

import com.torsalor.mop.data.model.order.BasketCountData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;
import com.torsalor.mop.data.model.order.request.BasketDeleteData;
import com.torsalor.mop.data.model.order.request.BasketInsertData;
import com.torsalor.mop.data.model.order.request.BasketItemCountModel;
import com.torsalor.mop.data.model.order.request.BasketItemData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BasketApi {

    /**
     * The basket's items for the branch and store; an empty list means none were returned.
     */
    @Nullable
    Object getBasketList(@NotNull String brchNo, @NotNull String storeNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    @Nullable
    Object deleteBasketItems(@NotNull BasketDeleteData request,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Takes no branch or store number, so the count is not narrowed by them here.
     */
    @Nullable
    Object getBasketCount(@NotNull Continuation<? super OrderResponseModel<BasketCountData>> continuation);

    /**
     * The response wraps the same BasketInsertData type that the request sends.
     */
    @Nullable
    Object insertBasketItem(@NotNull BasketInsertData requestBody,
            @NotNull Continuation<? super OrderResponseModel<BasketInsertData>> continuation);

    /**
     * The payload is an okhttp ResponseBody, which must be closed after it is read.
     */
    @Nullable
    Object updateItemCount(@NotNull BasketItemCountModel request,
            @NotNull Continuation<? super OrderResponseModel<ResponseBody>> continuation);

    @Nullable
    Object updateBasketItem(@NotNull BasketItemData requestBody,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);
}
