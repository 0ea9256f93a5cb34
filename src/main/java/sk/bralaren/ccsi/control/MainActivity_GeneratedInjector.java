/*
 * Declares the method that ActivityC implements to inject MainActivity's fields.
 */
package sk.bralaren.ccsi.control;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
