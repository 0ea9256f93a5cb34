/*
 * Supplies the CoroutineScope from DbModule.INSTANCE.providesApplicationScope and throws if it is
 * null. The factory needs no inputs, so one shared factory instance serves every caller.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DbModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesApplicationScope();
  }

  public static DbModule_ProvidesApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesApplicationScope() {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.providesApplicationScope());
  }

  /**
   * Class initialization creates the single factory only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final DbModule_ProvidesApplicationScopeFactory INSTANCE = new DbModule_ProvidesApplicationScopeFactory();
  }
}
