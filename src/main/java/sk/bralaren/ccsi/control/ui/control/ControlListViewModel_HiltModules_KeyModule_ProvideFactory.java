/*
 * Exposes KeyModule's view model name as a Factory of String. create returns one shared instance
 * held in a nested holder class, which is loaded on first use, and get delegates to provide.
 */
package sk.bralaren.ccsi.control.ui.control;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ControlListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ControlListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ControlListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ControlListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
