/*
 * Creates ApiDataSource objects for Dagger. get() asks the held Retrofit provider for an instance
 * and passes it to newInstance, which calls the constructor directly.
 */
package com.main.rogerthat.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiDataSource_Factory implements Factory<ApiDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiDataSource get() {
    // Nothing is cached here, so each get() builds a new ApiDataSource around whatever Retrofit
    // the provider returns at that moment.
    return newInstance(retrofitProvider.get());
  }

  public static ApiDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiDataSource_Factory(retrofitProvider);
  }

  public static ApiDataSource newInstance(Retrofit retrofit) {
    return new ApiDataSource(retrofit);
  }
}
