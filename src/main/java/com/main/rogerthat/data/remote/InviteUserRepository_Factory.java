/*
 * Supplies InviteUserRepository objects to Dagger. get() pulls an ApiDataSource from the stored
 * provider and hands it to newInstance, which constructs the repository.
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
public final class InviteUserRepository_Factory implements Factory<InviteUserRepository> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  public InviteUserRepository_Factory(Provider<ApiDataSource> apiDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public InviteUserRepository get() {
    // The provider is queried on every call and no result is kept, so two get() calls return two
    // distinct repositories.
    return newInstance(apiDataSourceProvider.get());
  }

  public static InviteUserRepository_Factory create(
      Provider<ApiDataSource> apiDataSourceProvider) {
    return new InviteUserRepository_Factory(apiDataSourceProvider);
  }

  public static InviteUserRepository newInstance(ApiDataSource apiDataSource) {
    return new InviteUserRepository(apiDataSource);
  }
}
