/*
 * Creates PushToTalkRepository objects for Dagger. get() asks the stored ApiDataSource provider
 * for a value and delegates construction to newInstance.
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
public final class PushToTalkRepository_Factory implements Factory<PushToTalkRepository> {
  private final Provider<ApiDataSource> apiDataSourceProvider;

  public PushToTalkRepository_Factory(Provider<ApiDataSource> apiDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public PushToTalkRepository get() {
    // The provider is read at call time rather than in the constructor, so the data source is only
    // resolved when a repository is actually requested.
    return newInstance(apiDataSourceProvider.get());
  }

  public static PushToTalkRepository_Factory create(
      Provider<ApiDataSource> apiDataSourceProvider) {
    return new PushToTalkRepository_Factory(apiDataSourceProvider);
  }

  public static PushToTalkRepository newInstance(ApiDataSource apiDataSource) {
    return new PushToTalkRepository(apiDataSource);
  }
}
