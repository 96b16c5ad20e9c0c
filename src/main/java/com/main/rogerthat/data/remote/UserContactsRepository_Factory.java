/*
 * Provides UserContactsRepository objects to Dagger. get() obtains an ApiDataSource through
 * pushToTalkDataSourceProvider and passes it to newInstance, which constructs the repository.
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
public final class UserContactsRepository_Factory implements Factory<UserContactsRepository> {
  private final Provider<ApiDataSource> pushToTalkDataSourceProvider;

  public UserContactsRepository_Factory(
      Provider<ApiDataSource> pushToTalkDataSourceProvider) {
    this.pushToTalkDataSourceProvider = pushToTalkDataSourceProvider;
  }

  @Override
  public UserContactsRepository get() {
    // The data source is resolved lazily at each call. Because this factory caches nothing,
    // repeated calls produce separate repositories.
    return newInstance(pushToTalkDataSourceProvider.get());
  }

  public static UserContactsRepository_Factory create(
      Provider<ApiDataSource> pushToTalkDataSourceProvider) {
    return new UserContactsRepository_Factory(pushToTalkDataSourceProvider);
  }

  public static UserContactsRepository newInstance(ApiDataSource pushToTalkDataSource) {
    return new UserContactsRepository(pushToTalkDataSource);
  }
}
