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
    Object getGiftItemList(@NotNull String brchNo, @NotNull String storeNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * pageRows is the only paging input; the page index is fixed by the data source.
     */
    @Nullable
    Object getRecommendMenu(@NotNull String brchNo, @NotNull String storeNo, @NotNull String path,
            int pageRows, @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * exhbtClNo picks the category within the branch and store.
     */
    @Nullable
    Object getCategoryItemList(@NotNull String brchNo, @NotNull String storeNo, int exhbtClNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * path is passed as given and picks the list the server returns.
     */
    @Nullable
    Object getBestMenu(@NotNull String brchNo, @NotNull String storeNo, @NotNull String path,
            int pageRows, @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * pageRows and pageIdx are sent as given; an empty itemNo is not rejected here.
     */
    @Nullable
    Object getRecommendListInDetail(@NotNull String brchNo, @NotNull String storeNo, @NotNull String itemNo,
            int pageRows, int pageIdx,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    @Nullable
    Object getCategories(@NotNull String brchNo, @NotNull String storeNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<CategoryData>>> continuation);

    /**
     * Returns a single ItemDetailData rather than a list, unlike the other item calls.
     */
    @Nullable
    Object getItemDetail(@NotNull String brchNo, @NotNull String storeNo, @NotNull String itemNo,
            @NotNull Continuation<? super OrderResponseModel<ItemDetailData>> continuation);
}
