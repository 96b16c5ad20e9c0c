/*
 * Exposes KeyModule.provide as a stateless String factory; create hands out one shared instance,
 * built lazily when InstanceHolder is first loaded.
 */
package com.main.rogerthat.ui.recording;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecordingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(RecordingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecordingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
