/*
 * Builds RecordingsViewModel instances for dependency injection, holding a UserContactsRepository
 * provider and, on each get, passing a repository obtained from it to the constructor via
 * newInstance.
 */
package com.main.rogerthat.ui.recording;

import com.main.rogerthat.data.remote.UserContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingsViewModel_Factory implements Factory<RecordingsViewModel> {
  private final Provider<UserContactsRepository> userContactsRepositoryProvider;

  public RecordingsViewModel_Factory(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    this.userContactsRepositoryProvider = userContactsRepositoryProvider;
  }

  @Override
  public RecordingsViewModel get() {
    return newInstance(userContactsRepositoryProvider.get());
  }

  public static RecordingsViewModel_Factory create(
      Provider<UserContactsRepository> userContactsRepositoryProvider) {
    return new RecordingsViewModel_Factory(userContactsRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the ViewModel without a factory or
   * provider.
   */
  public static RecordingsViewModel newInstance(UserContactsRepository userContactsRepository) {
    return new RecordingsViewModel(userContactsRepository);
  }
}
