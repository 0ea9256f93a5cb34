/*
 * Registers ControlListViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into a ViewModel map keyed by the class's full name, and KeyModule adds that same name
 * to a key set.
 */
package sk.bralaren.ccsi.control.ui.control;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ControlListViewModel_HiltModules {
  private ControlListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("sk.bralaren.ccsi.control.ui.control.ControlListViewModel")
    public abstract ViewModel binds(ControlListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on BindsModule exactly, or the key set and map will
      // not line up for this view model.
      return "sk.bralaren.ccsi.control.ui.control.ControlListViewModel";
    }
  }
}
