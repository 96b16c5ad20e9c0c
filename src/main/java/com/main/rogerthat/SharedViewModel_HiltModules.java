/*
 * Registers SharedViewModel for Hilt's view model lookup. BindsModule puts the instance into a
 * string-keyed map, and KeyModule adds the same class-name string to a key set, so both refer to
 * one view model.
 */
package com.main.rogerthat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedViewModel_HiltModules {
    private SharedViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.main.rogerthat.SharedViewModel")
        public abstract ViewModel binds(SharedViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // Contributes this key once to the set; it must stay identical to the map key in
            // BindsModule.
            return "com.main.rogerthat.SharedViewModel";
        }
    }
}
