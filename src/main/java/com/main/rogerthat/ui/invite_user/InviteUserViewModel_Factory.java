/*
 * Builds InviteUserViewModel instances for Dagger. The constructor keeps a provider of
 * InviteUserRepository, and each get() call asks that provider for a repository and passes it to
 * newInstance, which calls the view model's constructor. create() wraps a provider in a new
 * factory, and newInstance can be called directly.
 */
package com.main.rogerthat.ui.invite_user;

import com.main.rogerthat.data.remote.InviteUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteUserViewModel_Factory implements Factory<InviteUserViewModel> {
  private final Provider<InviteUserRepository> inviteUserRepositoryProvider;

  public InviteUserViewModel_Factory(Provider<InviteUserRepository> inviteUserRepositoryProvider) {
    this.inviteUserRepositoryProvider = inviteUserRepositoryProvider;
  }

  @Override
  public InviteUserViewModel get() {
    // A new view model comes back on every call, and the provider decides whether the repository
    // inside it is shared.
    return newInstance(inviteUserRepositoryProvider.get());
  }

  public static InviteUserViewModel_Factory create(
      Provider<InviteUserRepository> inviteUserRepositoryProvider) {
    return new InviteUserViewModel_Factory(inviteUserRepositoryProvider);
  }

  public static InviteUserViewModel newInstance(InviteUserRepository inviteUserRepository) {
    return new InviteUserViewModel(inviteUserRepository);
  }
}
