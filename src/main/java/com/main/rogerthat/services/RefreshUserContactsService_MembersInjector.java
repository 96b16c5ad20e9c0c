/*
 * Fills the userContactsRepository field of a RefreshUserContactsService. The constructor or
 * create captures a Provider, and injectMembers asks that Provider for a repository at injection
 * time and passes it to the static injectUserContactsRepository, which assigns the field directly.
 */
package com.main.rogerthat.services;

import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshUserContactsService_MembersInjector implements MembersInjector<RefreshUserContactsService> {
  private final Provider<UserContactsRepository> userContactsRepositoryProvider;

  public RefreshUserContactsService_MembersInjector(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    this.userContactsRepositoryProvider = userContactsRepositoryProvider;
  }

  public static MembersInjector<RefreshUserContactsService> create(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    return new RefreshUserContactsService_MembersInjector(userContactsRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshUserContactsService instance) {
    // Provider.get runs on every injectMembers call, so whether services share one repository
    // depends on how the provider is bound.
    injectUserContactsRepository(instance, userContactsRepositoryProvider.get());
  }

  public static void injectUserContactsRepository(RefreshUserContactsService instance,
      UserContactsRepository userContactsRepository) {
    instance.userContactsRepository = userContactsRepository;
  }
}
