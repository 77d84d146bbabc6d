package com.torsalor.mop.di;

import com.torsalor.mop.domain.usecase.GetLocationAgreeUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * UseCase를 Hilt EntryPoint로 노출
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface UseCaseEntryPoint {

    /**
     * GetLocationAgreeUseCase 제공
     * @return GetLocationAgreeUseCase 인스턴스
     */
    @NotNull
    GetLocationAgreeUseCase getLocationAgreeUseCase();
}
