/*
 * Declares the method that ActivityC implements to inject CameraXControlActivity's fields.
 */
package sk.bralaren.ccsi.control;

public interface CameraXControlActivity_GeneratedInjector {
    void injectCameraXControlActivity(CameraXControlActivity cameraXControlActivity);
}
