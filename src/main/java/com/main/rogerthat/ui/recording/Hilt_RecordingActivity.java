/*
 * Injects RecordingActivity through RecordingActivity_GeneratedInjector when the activity's
 * context becomes available, which happens during ComponentActivity's onCreate. Injected fields
 * are therefore ready after the subclass calls super.onCreate. The component manager is created
 * lazily under a double-checked lock. View models are built through Hilt's default factory.
 */
package com.main.rogerthat.ui.recording;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * Hand-written in the shape hilt-android-compiler 2.35 generates, but public (a Kotlin subclass may
 * not expose a package-private Java superclass); extended directly instead of by bytecode transform.
 */
public abstract class Hilt_RecordingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the first, unlocked null check reads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body once even if triggered again.
   */
  private boolean injected = false;

  Hilt_RecordingActivity() {
    super();
    // Each constructor registers the listener, so injection does not depend on which one is used.
    _initHiltInternal();
  }

  Hilt_RecordingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener may run more than once across context dispatches; the injected flag keeps
        // injection single.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the outer check skips the lock after creation, the inner one prevents two
    // managers from racing threads.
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
      injected = true;
      ((RecordingActivity_GeneratedInjector) this.generatedComponent()).injectRecordingActivity(UnsafeCasts.<RecordingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models with injected dependencies can be created here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
