/*
 * Keeps one component manager for the whole application, whose lambda builds the singleton
 * component with this application as its context module. generatedComponent hands that component
 * out, and onCreate casts it to the application's injector.
 */
package sk.bralaren.ccsi.control;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ControlApplication: builds the singleton component and injects the application
 * before its own onCreate runs.
 */
public abstract class Hilt_ControlApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Keeps injection to a single run if onCreate is entered more than once.
     */
    private boolean injected = false;

    /**
     * The lambda is handed to the manager, which calls it to build the component when it is first
     * asked for.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerControlApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_ControlApplication.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ControlApplication_GeneratedInjector) generatedComponent())
                    .injectControlApplication(UnsafeCasts.<ControlApplication>unsafeCast(this));
        }
        // Injection runs before this call, so ControlApplication can use its repository and worker
        // factory right after its own super.onCreate().
        super.onCreate();
    }
}
