/*
 * Injects HomeFragment when the shared base first attaches it, by casting the generated component
 * to the fragment's own injector.
 */
package sk.bralaren.ccsi.control.ui.home;

import dagger.hilt.internal.UnsafeCasts;
import sk.bralaren.ccsi.control.ui.HiltEntryPointFragment;

/**
 * Hilt base of HomeFragment.
 */
public abstract class Hilt_HomeFragment extends HiltEntryPointFragment {
    @Override
    protected void inject() {
        ((HomeFragment_GeneratedInjector) generatedComponent())
                .injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
}
