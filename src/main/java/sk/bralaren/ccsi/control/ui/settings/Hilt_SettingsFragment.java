/*
 * Performs SettingsFragment's injection by casting the generated fragment component to its
 * injector; the shared base runs this once, on first attach.
 */
package sk.bralaren.ccsi.control.ui.settings;

import dagger.hilt.internal.UnsafeCasts;
import sk.bralaren.ccsi.control.ui.HiltEntryPointFragment;

/**
 * Hilt base of SettingsFragment.
 */
public abstract class Hilt_SettingsFragment extends HiltEntryPointFragment {
    @Override
    protected void inject() {
        ((SettingsFragment_GeneratedInjector) generatedComponent())
                .injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
    }
}
