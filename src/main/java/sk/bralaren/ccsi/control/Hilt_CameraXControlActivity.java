/*
 * Injects CameraXControlActivity's fields by casting the activity component to that activity's
 * injector, once HiltEntryPointActivity first has a context.
 */
package sk.bralaren.ccsi.control;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CameraXControlActivity.
 */
public abstract class Hilt_CameraXControlActivity extends HiltEntryPointActivity {
    @Override
    protected void inject() {
        ((CameraXControlActivity_GeneratedInjector) generatedComponent())
                .injectCameraXControlActivity(UnsafeCasts.<CameraXControlActivity>unsafeCast(this));
    }
}
