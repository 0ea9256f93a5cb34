package sk.bralaren.ccsi.control;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What the generated Hilt bases of the activities share: the activity component, injection as soon
 * as a context is available, and the Hilt view-model factory.
 */
public abstract class HiltEntryPointActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes sure injection runs once per instance, even if the context-available listener fires
     * again.
     */
    private boolean injected = false;

    protected HiltEntryPointActivity() {
        super();
        // The listener runs during super.onCreate, so injected fields are filled before the body
        // of a subclass's onCreate.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject();
            }
        });
    }

    /**
     * Fills the fields of the concrete activity through its generated injector.
     */
    protected abstract void inject();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking; volatile makes a manager created on one thread visible to the
        // others.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so view models that are not built by Hilt fall
        // back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
