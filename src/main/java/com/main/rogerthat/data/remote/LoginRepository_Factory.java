/*
 * Builds LoginRepository objects for Dagger. get() pulls an ApiDataSource from the provider held
 * in loginDataSourceProvider and forwards it to newInstance for construction.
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
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<ApiDataSource> loginDataSourceProvider;

  public LoginRepository_Factory(Provider<ApiDataSource> loginDataSourceProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call fetches from the provider and constructs anew; this factory keeps no instance
    // between calls.
    return newInstance(loginDataSourceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<ApiDataSource> loginDataSourceProvider) {
    return new LoginRepository_Factory(loginDataSourceProvider);
  }

  public static LoginRepository newInstance(ApiDataSource loginDataSource) {
    return new LoginRepository(loginDataSource);
  }
}
