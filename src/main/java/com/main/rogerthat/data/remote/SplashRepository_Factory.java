/*
 * Builds SplashRepository objects for Dagger. get() fetches an ApiDataSource from
 * loginDataSourceProvider and hands it to newInstance, which calls the constructor directly.
 */
package com.main.rogerthat.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<ApiDataSource> loginDataSourceProvider;

  public SplashRepository_Factory(Provider<ApiDataSource> loginDataSourceProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public SplashRepository get() {
    // No instance is remembered, so every call yields a fresh SplashRepository over the provider's
    // current ApiDataSource.
    return newInstance(loginDataSourceProvider.get());
  }

  public static SplashRepository_Factory create(
      Provider<ApiDataSource> loginDataSourceProvider) {
    return new SplashRepository_Factory(loginDataSourceProvider);
  }

  public static SplashRepository newInstance(ApiDataSource loginDataSource) {
    return new SplashRepository(loginDataSource);
  }
}
