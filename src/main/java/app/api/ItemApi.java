package app.api;

import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Store coupon calls, with results wrapped in OrderResponseModel.
 */
public interface ItemApi {

    /**
     * Both numbers are required non-null; an empty result arrives as an empty list, not null.
     */
    @Nullable
    Object getStoreCouponList(@NotNull String brchNo, @NotNull String storeNo,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * Takes only the coupon number, with no branch or store number.
     */
    @Nullable
    Object addStoreCoupon(@NotNull String couponNumber,
            @NotNull Continuation<? super OrderResponseModel<Object>> continuation);
}
