/*
 * Provides the Logger format strategy and a log adapter built on it that suppresses all output,
 * both as singletons.
 */
package com.torsalor.mop.di

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.PrettyFormatStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoggerModule {

    class DisabledLogAdapter(formatStrategy: PrettyFormatStrategy) : AndroidLogAdapter(formatStrategy) {
        /**
         * Returning false for every priority and tag makes the adapter drop each log call,
         * whatever the format strategy is set to.
         */
        override fun isLoggable(priority: Int, tag: String?): Boolean = false
    }

    @Provides
    @Singleton
    fun providePrinter(formatStrategy: PrettyFormatStrategy): AndroidLogAdapter {
        return DisabledLogAdapter(formatStrategy)
    }

    @Provides
    @Singleton
    fun provideFormatStrategy(): PrettyFormatStrategy {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(7)
            .build()

        return formatStrategy
    }
}
