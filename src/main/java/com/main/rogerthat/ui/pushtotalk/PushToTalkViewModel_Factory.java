/*
 * Builds PushToTalkViewModel instances for dependency injection: the factory holds a repository
 * provider and, on each get, pulls a repository from it and passes it to the constructor through
 * newInstance.
 */
package com.main.rogerthat.ui.pushtotalk;

import com.main.rogerthat.data.remote.PushToTalkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushToTalkViewModel_Factory implements Factory<PushToTalkViewModel> {
  private final Provider<PushToTalkRepository> pushToTalkRepositoryProvider;

  public PushToTalkViewModel_Factory(
      Provider<PushToTalkRepository> pushToTalkRepositoryProvider) {
    this.pushToTalkRepositoryProvider = pushToTalkRepositoryProvider;
  }

  @Override
  public PushToTalkViewModel get() {
    // The provider is asked again on every call, so whether instances share one repository depends
    // on that provider's scope.
    return newInstance(pushToTalkRepositoryProvider.get());
  }

  public static PushToTalkViewModel_Factory create(
      Provider<PushToTalkRepository> pushToTalkRepositoryProvider) {
    return new PushToTalkViewModel_Factory(pushToTalkRepositoryProvider);
  }

  public static PushToTalkViewModel newInstance(PushToTalkRepository pushToTalkRepository) {
    return new PushToTalkViewModel(pushToTalkRepository);
  }
}
