/*
 * Empty shared parent of ComboData and OptionData that declares no fields.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

// 기본 옵션 리스트 데이터
@StabilityInferred(parameters = 1)
public class BaseOptionData {
    /**
     * Value Compose reads as this type's stability; the mutable subclasses carry 8 instead.
     */
    public static final int $stable = 0;
}
