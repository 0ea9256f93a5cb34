/*
 * Declares the single method through which a component injects SettingsFragment's fields.
 */
package sk.bralaren.ccsi.control.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
