package com.torsalor.mop.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.torsalor.mop.data.repository.AppDataRepositoryImpl;
import com.torsalor.mop.data.repository.BasketInsertRepositoryImpl;
import com.torsalor.mop.data.repository.BasketRepositoryImpl;
import com.torsalor.mop.data.repository.BranchRepositoryImpl;
import com.torsalor.mop.data.repository.FirebaseRemoteConfigRepository;
import com.torsalor.mop.data.repository.LoginRepositoryImpl;
import com.torsalor.mop.data.repository.OrderCouponRepositoryImpl;
import com.torsalor.mop.data.repository.OrderListRepositoryImpl;
import com.torsalor.mop.data.repository.OrderRepositoryImpl;
import com.torsalor.mop.data.repository.RepositoryImpl;

import components.AppComponent;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import repository.AppDataRepository;
import repository.BasketInsertRepository;
import repository.BasketRepository;
import repository.BranchRepository;
import repository.ConfigRepository;
import repository.LoginRepository;
import repository.MainRepository;
import repository.OrderCouponRepository;
import repository.OrderListRepository;
import repository.OrderRepository;

/**
 * Repository 인터페이스와 구현체를 매핑하는 Hilt 모듈
 * 
 * 도메인 레이어의 Repository 인터페이스와 데이터 레이어의 구현체를 
 * 의존성 주입 컨테이너에 바인딩합니다.
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(AppComponent.class)
public abstract class RepositoryModule {

    /**
     * Each binding is singleton-scoped, so every use case asking for one interface shares a single
     * implementation instance for the component's lifetime.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract AppDataRepository bindRepository01(
            @NotNull AppDataRepositoryImpl repository01
    );

    @Binds
    @Singleton
    @NotNull
    public abstract LoginRepository bindRepository02(
            @NotNull LoginRepositoryImpl repository02
    );

    @Binds
    @Singleton
    @NotNull
    public abstract OrderRepository bindRepository03(
            @NotNull OrderRepositoryImpl repository03
    );

    @Binds
    @Singleton
    @NotNull
    public abstract OrderCouponRepository bindRepository04(
            @NotNull OrderCouponRepositoryImpl repository04
    );

    @Binds
    @Singleton
    @NotNull
    public abstract BasketRepository bindRepository05(
            @NotNull BasketRepositoryImpl repository05
    );

    @Binds
    @Singleton
    @NotNull
    public abstract BasketInsertRepository bindRepository06(
            @NotNull BasketInsertRepositoryImpl repository06
    );

    @Binds
    @Singleton
    @NotNull
    public abstract OrderListRepository bindRepository07(
            @NotNull OrderListRepositoryImpl repository07
    );

    @Binds
    @Singleton
    @NotNull
    public abstract BranchRepository bindRepository08(
            @NotNull BranchRepositoryImpl repository08
    );

    /**
     * Config reads resolve to the remote-config-backed repository, so config-based use cases
     * depend on that source.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract ConfigRepository bindRepository09(
            @NotNull FirebaseRemoteConfigRepository repository09
    );

    /**
     * Many use cases inject MainRepository, so changing this implementation affects all of them at
     * once.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract MainRepository bindRepository10(
            @NotNull RepositoryImpl mainRepository
    );
}
