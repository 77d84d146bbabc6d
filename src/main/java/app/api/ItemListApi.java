package app.api;

import com.torsalor.mop.data.model.order.CategoryData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The paging arguments are plain ints and are not checked here, so zero or negative pages go
 * through unchanged.
 */
public interface ItemListApi {

    @Nullable
    Object getItemList(@NotNull String branchCode, @NotNull String deviceType,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * pageNo is the only paging input, with no page-size argument.
     */
    @Nullable
    Object getItemListPaged(@NotNull String branchCode, @NotNull String deviceType, @NotNull String typeCode,
            int pageNo, @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * No branch code here; items are selected by type and category codes only.
     */
    @Nullable
    Object getItemListByCode(@NotNull String typeCode, @NotNull String categoryCode, int cPageNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * dcd is passed as given; its meaning depends on the server.
     */
    @Nullable
    Object getItemListByBranch(@NotNull String branchCode, @NotNull String dcd, @NotNull String categoryCode,
            int cPageNo, @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * paging and itemCount are sent as given; an empty keyword is not rejected here.
     */
    @Nullable
    Object searchItems(@NotNull String branchCode, @NotNull String dcd, @NotNull String keyword, int paging,
            int itemCount, @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    @Nullable
    Object getCategories(@NotNull String branchCode, @NotNull String dcd,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<CategoryData>>> continuation);

    /**
     * Returns a single ItemDetailData rather than a list, unlike the other item calls.
     */
    @Nullable
    Object getItemDetail(@NotNull String itemCode, @NotNull String dcd, @NotNull String typeInfo,
            @NotNull Continuation<? super OrderResponseModel<ItemDetailData>> continuation);
}
