package app.api;

import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.OrderResponseModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * brchLat and brchLon are nullable, so callers may leave them out.
 */
public interface BranchApi {

    @Nullable
    Object getBranchList(@Nullable String brchLat, @Nullable String brchLon,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<BrchInfoData>>> continuation);

    /**
     * Only brchNo is required; brchLat and brchLon may be null.
     */
    @Nullable
    Object getBranchDetail(@NotNull String brchNo, @Nullable String brchLat, @Nullable String brchLon,
            @NotNull Continuation<? super OrderResponseModel<BrchInfoData>> continuation);

    /**
     * Returns one BrchInfoData, not a list, for the same inputs as getBranchList.
     */
    @Nullable
    Object getDefaultBranch(@Nullable String brchLat, @Nullable String brchLon,
            @NotNull Continuation<? super OrderResponseModel<BrchInfoData>> continuation);

}
