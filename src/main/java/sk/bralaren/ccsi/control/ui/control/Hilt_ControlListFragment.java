/*
 * Injects ControlListFragment's fields through its generated injector, which the shared base
 * invokes once, on first attach, after casting the fragment component.
 */
package sk.bralaren.ccsi.control.ui.control;

import dagger.hilt.internal.UnsafeCasts;
import sk.bralaren.ccsi.control.ui.HiltEntryPointFragment;

/**
 * Hilt base of ControlListFragment.
 */
public abstract class Hilt_ControlListFragment extends HiltEntryPointFragment {
    @Override
    protected void inject() {
        ((ControlListFragment_GeneratedInjector) generatedComponent())
                .injectControlListFragment(UnsafeCasts.<ControlListFragment>unsafeCast(this));
    }
}
