/*
 * Registers PushToTalkViewModel with Hilt: BindsModule puts the injected instance into the
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * the key set.
 */
package com.main.rogerthat.ui.pushtotalk;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PushToTalkViewModel_HiltModules {
  private PushToTalkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.main.rogerthat.ui.pushtotalk.PushToTalkViewModel")
    public abstract ViewModel binds(PushToTalkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the map key in BindsModule, since both identify the same ViewModel.
      return "com.main.rogerthat.ui.pushtotalk.PushToTalkViewModel";
    }
  }
}
