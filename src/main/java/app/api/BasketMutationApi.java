/*
 * Declares four favorite-list calls that reuse the basket request types: BasketInsertData to add,
 * BasketItemData to change and BasketDeleteData to remove.
 */
package app.api;

import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;
import com.torsalor.mop.data.model.order.request.BasketDeleteData;
import com.torsalor.mop.data.model.order.request.BasketInsertData;
import com.torsalor.mop.data.model.order.request.BasketItemData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favorite (my menu) reads and writes share the OrderResponseModel wrapper. Untyped Object
 * payloads leave interpretation to the caller.
 */
public interface BasketMutationApi {

    /**
     * Needs both the branch and the store number, and the list comes back in the same item type
     * the basket list uses.
     */
    @Nullable
    Object getFavoriteList(@NotNull String brchNo, @NotNull String storeNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    @Nullable
    Object insertFavorite(@NotNull BasketInsertData request,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);

    @Nullable
    Object updateFavorite(@NotNull BasketItemData request,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Removal is keyed by a BasketDeleteData body, not by plain numbers.
     */
    @Nullable
    Object deleteFavorite(@NotNull BasketDeleteData request,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);
}
