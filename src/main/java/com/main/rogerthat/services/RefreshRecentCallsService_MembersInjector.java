/*
 * Fills the userContactsRepository field of a RefreshRecentCallsService. The constructor or create
 * captures a Provider, and injectMembers asks that Provider for a repository at injection time and
 * hands it to the static injectUserContactsRepository, which assigns the field directly.
 */
package com.main.rogerthat.services;

import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefreshRecentCallsService_MembersInjector implements MembersInjector<RefreshRecentCallsService> {
  private final Provider<UserContactsRepository> userContactsRepositoryProvider;

  public RefreshRecentCallsService_MembersInjector(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    this.userContactsRepositoryProvider = userContactsRepositoryProvider;
  }

  public static MembersInjector<RefreshRecentCallsService> create(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    return new RefreshRecentCallsService_MembersInjector(userContactsRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshRecentCallsService instance) {
    // Provider.get runs on every injectMembers call, so whether instances share one repository
    // depends on how the provider is bound.
    injectUserContactsRepository(instance, userContactsRepositoryProvider.get());
  }

  public static void injectUserContactsRepository(RefreshRecentCallsService instance,
      UserContactsRepository userContactsRepository) {
    instance.userContactsRepository = userContactsRepository;
  }
}
