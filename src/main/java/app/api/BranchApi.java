package app.api;

import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.OrderResponseModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ip and appCode are nullable, so callers may leave them out.
 */
public interface BranchApi {

    @Nullable
    Object getBranchList(@Nullable String ip, @Nullable String appCode,
            @NotNull Continuation<? super OrderResponseModel<ArrayList<BrchInfoData>>> continuation);

    /**
     * Only branchCode is required; dcd and ip may be null.
     */
    @Nullable
    Object getBranchDetail(@NotNull String branchCode, @Nullable String dcd, @Nullable String ip,
            @NotNull Continuation<? super OrderResponseModel<BrchInfoData>> continuation);

    /**
     * Returns one BrchInfoData, not a list, for the same inputs as getBranchList.
     */
    @Nullable
    Object getBranchByRegion(@Nullable String ip, @Nullable String appCode,
            @NotNull Continuation<? super OrderResponseModel<BrchInfoData>> continuation);

}
