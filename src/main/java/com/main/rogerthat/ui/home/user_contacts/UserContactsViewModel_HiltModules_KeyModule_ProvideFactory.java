/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the key name and throw if KeyModule.provide() gives null. create() always hands out one
 * shared instance.
 */
package com.main.rogerthat.ui.home.user_contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserContactsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the singleton is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final UserContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
