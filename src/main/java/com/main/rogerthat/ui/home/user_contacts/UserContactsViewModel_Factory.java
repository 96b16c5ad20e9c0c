/*
 * Builds UserContactsViewModel instances for Dagger. The constructor keeps a provider of
 * UserContactsRepository, and each get() call asks that provider for a repository and passes it to
 * newInstance, which calls the view model's constructor. create() wraps a provider in a new
 * factory, and newInstance can also be called directly with a repository.
 */
package com.main.rogerthat.ui.home.user_contacts;

import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContactsViewModel_Factory implements Factory<UserContactsViewModel> {
  private final Provider<UserContactsRepository> userContactsRepositoryProvider;

  public UserContactsViewModel_Factory(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    this.userContactsRepositoryProvider = userContactsRepositoryProvider;
  }

  @Override
  public UserContactsViewModel get() {
    // A new view model comes back on every call, and the provider's scope decides whether the
    // repository inside it is shared.
    return newInstance(userContactsRepositoryProvider.get());
  }

  public static UserContactsViewModel_Factory create(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    return new UserContactsViewModel_Factory(userContactsRepositoryProvider);
  }

  public static UserContactsViewModel newInstance(UserContactsRepository userContactsRepository) {
    return new UserContactsViewModel(userContactsRepository);
  }
}
