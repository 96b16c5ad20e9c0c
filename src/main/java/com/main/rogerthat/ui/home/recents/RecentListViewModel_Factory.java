/*
 * Builds RecentListViewModel instances for Dagger. The constructor keeps a provider of
 * UserContactsRepository, and each get() call asks that provider for a repository and hands it to
 * newInstance, which calls the view model's constructor. create() wraps a provider in a new
 * factory, and newInstance can also be called directly with a repository.
 */
package com.main.rogerthat.ui.home.recents;

import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentListViewModel_Factory implements Factory<RecentListViewModel> {
  private final Provider<UserContactsRepository> userContactsRepositoryProvider;

  public RecentListViewModel_Factory(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    this.userContactsRepositoryProvider = userContactsRepositoryProvider;
  }

  @Override
  public RecentListViewModel get() {
    // A new view model comes back on every call, and the provider decides whether the repository
    // inside it is shared.
    return newInstance(userContactsRepositoryProvider.get());
  }

  public static RecentListViewModel_Factory create(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    return new RecentListViewModel_Factory(userContactsRepositoryProvider);
  }

  public static RecentListViewModel newInstance(UserContactsRepository userContactsRepository) {
    return new RecentListViewModel(userContactsRepository);
  }
}
