/*
 * Provides ProfileRepository objects to Dagger. get() obtains an ApiDataSource through
 * profileDataSourceProvider and passes it to newInstance, the single place that calls the
 * constructor.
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
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiDataSource> profileDataSourceProvider;

  public ProfileRepository_Factory(Provider<ApiDataSource> profileDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(profileDataSourceProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<ApiDataSource> profileDataSourceProvider) {
    return new ProfileRepository_Factory(profileDataSourceProvider);
  }

  // Static so code outside the Dagger graph can build a repository from an existing ApiDataSource
  // without a provider.
  public static ProfileRepository newInstance(ApiDataSource profileDataSource) {
    return new ProfileRepository(profileDataSource);
  }
}
