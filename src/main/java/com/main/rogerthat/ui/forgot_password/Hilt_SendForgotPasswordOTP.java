/*
 * Gives the SendForgotPasswordOTP fragment its Hilt dependencies. On the first onAttach it wraps
 * the host context and injects the subclass through its generated injector. The injector reaches
 * the fragment component through generatedComponent, which builds the component manager lazily on
 * first use. Layout inflation and the default ViewModel factory also go through Hilt wrappers, so
 * views and view models resolve against this fragment's component.
 */
package com.main.rogerthat.ui.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;
import java.lang.SuppressWarnings;

/**
 * Hand-written in the shape hilt-android-compiler 2.35 generates, but public (a Kotlin subclass may
 * not expose a package-private Java superclass); extended directly instead of by bytecode transform.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_SendForgotPasswordOTP extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach and is never reset here, so later attaches reuse it and skip
   * injection.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeated inject call does nothing.
   */
  private boolean injected = false;

  Hilt_SendForgotPasswordOTP() {
    super();
  }

  Hilt_SendForgotPasswordOTP(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity than the one behind the stored wrapper fails here
    // rather than keeping objects injected for the first activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // Only inject on the first call to onAttach.
    if (componentContext == null) {
      // Note: The LayoutInflater provided by this componentContext may be different from super Fragment's because we getting it from base context instead of cloning from the super Fragment's LayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns the wrapper instead of the raw host context, so this is null before the first
    // attach.
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater so views inflated for this fragment get a context tied to its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The cast is unchecked, so the runtime class must be SendForgotPasswordOTP or a subtype of
      // it.
      injected = true;
      ((SendForgotPasswordOTP_GeneratedInjector) this.generatedComponent()).injectSendForgotPasswordOTP(UnsafeCasts.<SendForgotPasswordOTP>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes the fragment's own default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
