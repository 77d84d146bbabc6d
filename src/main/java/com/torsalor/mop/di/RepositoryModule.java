/*
 * Tells Hilt which concrete class to inject for each app.api interface, all in the
 * application-wide SingletonComponent. Each abstract @Binds method maps one interface to one
 * implementation class, and @Singleton keeps a single instance of that binding for the component's
 * lifetime. The use-case factories depend on these interfaces, so changing a mapping here changes
 * what every such use case receives.
 */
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

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import app.api.ApiConfig;
import app.api.BasketApi;
import app.api.BasketInsertApi;
import app.api.BasketMutationApi;
import app.api.BranchApi;
import app.api.InAppSurveyApi;
import app.api.ItemApi;
import app.api.ItemListApi;
import app.api.LoginApi;
import app.api.MainApi;

/**
 * Repository 인터페이스와 구현체를 매핑하는 Hilt 모듈
 * 
 * 도메인 레이어의 Repository 인터페이스와 데이터 레이어의 구현체를 
 * 의존성 주입 컨테이너에 바인딩합니다.
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {

    /**
     * Requests for InAppSurveyApi get AppDataRepositoryImpl; InAppMessageUseCase is built on this
     * binding.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract InAppSurveyApi bindRepository01(
            @NotNull AppDataRepositoryImpl repository01
    );

    @Binds
    @Singleton
    @NotNull
    public abstract LoginApi bindRepository02(
            @NotNull LoginRepositoryImpl repository02
    );

    /**
     * BasketApi is served by OrderRepositoryImpl, not BasketRepositoryImpl; BasketUseCase receives
     * this one.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract BasketApi bindRepository03(
            @NotNull OrderRepositoryImpl repository03
    );

    @Binds
    @Singleton
    @NotNull
    public abstract ItemApi bindRepository04(
            @NotNull OrderCouponRepositoryImpl repository04
    );

    /**
     * BasketMutationApi goes to BasketRepositoryImpl, which FavoriteUseCase is built on.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract BasketMutationApi bindRepository05(
            @NotNull BasketRepositoryImpl repository05
    );

    @Binds
    @Singleton
    @NotNull
    public abstract BasketInsertApi bindRepository06(
            @NotNull BasketInsertRepositoryImpl repository06
    );

    /**
     * ItemListApi maps to OrderListRepositoryImpl and backs ItemInfoUseCase.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract ItemListApi bindRepository07(
            @NotNull OrderListRepositoryImpl repository07
    );

    @Binds
    @Singleton
    @NotNull
    public abstract BranchApi bindRepository08(
            @NotNull BranchRepositoryImpl repository08
    );

    /**
     * ApiConfig is backed by the remote-config repository; GetCastDataUseCase and
     * GetHomeUrlsUseCase read through it.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract ApiConfig bindRepository09(
            @NotNull FirebaseRemoteConfigRepository repository09
    );

    /**
     * MainApi resolves to RepositoryImpl, which ten of the use-case factories depend on, so one
     * instance serves them all.
     */
    @Binds
    @Singleton
    @NotNull
    public abstract MainApi bindRepository10(
            @NotNull RepositoryImpl mainRepository
    );
}
