/*
 * Builds SharedViewModel instances for Dagger. The factory holds two repository providers, and
 * each get() call asks both providers for a repository and passes the results to newInstance,
 * which calls the SharedViewModel constructor. create() is the static entry point used to wire the
 * providers in.
 */
package com.main.rogerthat;

import com.main.rogerthat.data.remote.InviteUserRepository;
import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
    private final Provider<UserContactsRepository> userContactsRepositoryProvider;
    private final Provider<InviteUserRepository> inviteUserRepositoryProvider;

    public SharedViewModel_Factory(
            Provider<UserContactsRepository> userContactsRepositoryProvider,
            Provider<InviteUserRepository> inviteUserRepositoryProvider) {
        this.userContactsRepositoryProvider = userContactsRepositoryProvider;
        this.inviteUserRepositoryProvider = inviteUserRepositoryProvider;
    }

    @Override
    public SharedViewModel get() {
        // Both providers are queried again on every call; whether the same repositories come back
        // depends on how those providers are bound, not on this factory.
        return newInstance(userContactsRepositoryProvider.get(), inviteUserRepositoryProvider.get());
    }

    public static SharedViewModel_Factory create(
            Provider<UserContactsRepository> userContactsRepositoryProvider,
            Provider<InviteUserRepository> inviteUserRepositoryProvider) {
        return new SharedViewModel_Factory(userContactsRepositoryProvider, inviteUserRepositoryProvider);
    }

    /**
     * Static wrapper around the constructor that builds the view model directly from repositories
     * that are already resolved, with no factory instance.
     */
    public static SharedViewModel newInstance(UserContactsRepository userContactsRepository,
                                              InviteUserRepository inviteUserRepository) {
        return new SharedViewModel(userContactsRepository, inviteUserRepository);
    }
}
