/*
 * Base service that creates its component on first use and injects the contacts refresh service's
 * fields in onCreate. componentManager builds a single ServiceComponentManager, generatedComponent
 * returns that manager's component, and inject casts it to the injector interface to fill the
 * subclass.
 */
package com.main.rogerthat.services;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * Hand-written in the shape hilt-android-compiler 2.35 generates, but public (a Kotlin subclass may
 * not expose a package-private Java superclass); extended directly instead of by bytecode transform.
 */
public abstract class Hilt_RefreshUserContactsService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RefreshUserContactsService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Fields are injected before Service.onCreate, so a subclass can use them right after its
    // super.onCreate call.
    inject();
    super.onCreate();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field lets later calls skip the lock, and the check repeated under the lock
    // keeps racing threads from building two managers.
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
    // The flag makes injection happen at most once per service instance.
    if (!injected) {
      injected = true;
      ((RefreshUserContactsService_GeneratedInjector) this.generatedComponent()).injectRefreshUserContactsService(UnsafeCasts.<RefreshUserContactsService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
