/*
 * Supplies RegistrationRepository objects to Dagger. get() reads an ApiDataSource from
 * registrationDataSourceProvider and passes it to newInstance, which builds the repository with
 * its one constructor argument.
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
public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<ApiDataSource> registrationDataSourceProvider;

  public RegistrationRepository_Factory(
      Provider<ApiDataSource> registrationDataSourceProvider) {
    this.registrationDataSourceProvider = registrationDataSourceProvider;
  }

  @Override
  public RegistrationRepository get() {
    return newInstance(registrationDataSourceProvider.get());
  }

  // Wraps the provider in a new factory. The provider itself is not invoked until get() runs.
  public static RegistrationRepository_Factory create(
      Provider<ApiDataSource> registrationDataSourceProvider) {
    return new RegistrationRepository_Factory(registrationDataSourceProvider);
  }

  public static RegistrationRepository newInstance(ApiDataSource registrationDataSource) {
    return new RegistrationRepository(registrationDataSource);
  }
}
