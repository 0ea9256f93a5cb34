/*
 * Gives each concrete fragment dependency injection. On the first onAttach it calls inject, which
 * the generated subclass implements against the component returned by generatedComponent. The
 * component manager is created lazily on first use. View models get Hilt's factory layered over
 * the default one.
 */
package sk.bralaren.ccsi.control.ui;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What the generated Hilt bases of the fragments share: the fragment component, injection on
 * attach, and the Hilt view-model factory.
 */
public abstract class HiltEntryPointFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps a reattached fragment from being injected a second time.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            inject();
        }
    }

    /**
     * Fills the fields of the concrete fragment through its generated injector.
     */
    protected abstract void inject();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the volatile field and the lock make concurrent callers share a
        // single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped rather than replaced, so view models outside Hilt still
        // come from it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
