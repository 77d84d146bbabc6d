package app.api;

import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Category-based item calls, with results wrapped in OrderResponseModel.
 */
public interface ItemApi {

    /**
     * Both codes are required non-null; an empty result arrives as an empty list, not null.
     */
    @Nullable
    Object getItemsByCategory(@NotNull String branchCode, @NotNull String categoryCode,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * Takes only a category code, with no branch code.
     */
    @Nullable
    Object clearItem(@NotNull String categoryCode,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);
}
