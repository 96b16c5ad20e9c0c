/*
 * Builds RegistrationViewModel instances for dependency injection: it stores a
 * RegistrationRepository provider, and each get asks that provider for a repository and hands it
 * to the constructor through newInstance.
 */
package com.main.rogerthat.ui.register;

import com.main.rogerthat.data.remote.RegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public RegistrationViewModel_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    // Static entry point that wraps the given provider; the provider is not queried until get is
    // called.
    return new RegistrationViewModel_Factory(registrationRepositoryProvider);
  }

  public static RegistrationViewModel newInstance(
      RegistrationRepository registrationRepository) {
    return new RegistrationViewModel(registrationRepository);
  }
}
