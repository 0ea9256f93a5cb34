/*
 * Declares the single method through which a component injects ControlListFragment's fields.
 */
package sk.bralaren.ccsi.control.ui.control;

public interface ControlListFragment_GeneratedInjector {
  void injectControlListFragment(ControlListFragment controlListFragment);
}
