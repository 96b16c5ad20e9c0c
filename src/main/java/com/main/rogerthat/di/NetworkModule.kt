/*
 * Supplies one shared Retrofit instance through a chain of Dagger providers: the logging
 * interceptor feeds the OkHttp client, and Retrofit sends every call through that client, with
 * Gson converting JSON bodies. Each provider is a singleton, so all injected users share one
 * client.
 */
package com.main.rogerthat.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Request and response bodies carry passwords and tokens, so only lines are logged
            setLevel(HttpLoggingInterceptor.Level.BASIC)
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // As an application interceptor, the logger runs once per call, before redirects or
        // retries.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit rejects a base URL without a trailing slash, which relative endpoint paths need
        // to resolve beneath it.
        return Retrofit.Builder()
            .baseUrl("https://api.example:3000/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
