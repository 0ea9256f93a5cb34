/*
 * Supplies HistoryFragment's injection by casting the generated component to its injector; the
 * shared base calls this once, on first attach.
 */
package sk.bralaren.ccsi.control.ui.history;

import dagger.hilt.internal.UnsafeCasts;
import sk.bralaren.ccsi.control.ui.HiltEntryPointFragment;

/**
 * Hilt base of HistoryFragment.
 */
public abstract class Hilt_HistoryFragment extends HiltEntryPointFragment {
    @Override
    protected void inject() {
        ((HistoryFragment_GeneratedInjector) generatedComponent())
                .injectHistoryFragment(UnsafeCasts.<HistoryFragment>unsafeCast(this));
    }
}
