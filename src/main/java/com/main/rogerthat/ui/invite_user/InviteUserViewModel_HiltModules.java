/*
 * Registers InviteUserViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into the map under the class's full name, and KeyModule adds that
 * same name to the key set.
 */
package com.main.rogerthat.ui.invite_user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InviteUserViewModel_HiltModules {
  private InviteUserViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.main.rogerthat.ui.invite_user.InviteUserViewModel")
    public abstract ViewModel binds(InviteUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on BindsModule.binds exactly, or the key set will
      // name an entry the map does not hold.
      return "com.main.rogerthat.ui.invite_user.InviteUserViewModel";
    }
  }
}
