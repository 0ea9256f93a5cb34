/*
 * Declares the method that SingletonC implements to inject ControlApplication's fields.
 */
package sk.bralaren.ccsi.control;

public interface ControlApplication_GeneratedInjector {
    void injectControlApplication(ControlApplication controlApplication);
}
