/*
 * Injects MainActivity's fields by casting the activity component to MainActivity's injector once
 * HiltEntryPointActivity has a context.
 */
package sk.bralaren.ccsi.control;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity.
 */
public abstract class Hilt_MainActivity extends HiltEntryPointActivity {
    @Override
    protected void inject() {
        ((MainActivity_GeneratedInjector) generatedComponent())
                .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
}
