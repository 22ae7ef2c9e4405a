/*
 * Adapts GeneralModule.buyCoinService() to Dagger's Factory interface: get() calls the module
 * method and rejects a null result, while the static proxy calls it directly without that check.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_BuyCoinServiceFactory
    implements Factory<IBuyCoinService> {
  private final GeneralModule module;

  public GeneralModule_BuyCoinServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each get() returns a new BuyCoinService, and the component wraps this
   * factory in DoubleCheck to share one.
   */
  @Override
  public IBuyCoinService get() {
    return Preconditions.checkNotNull(
        module.buyCoinService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBuyCoinService> create(GeneralModule module) {
    return new GeneralModule_BuyCoinServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#buyCoinService()}. */
  public static IBuyCoinService proxyBuyCoinService(GeneralModule instance) {
    return instance.buyCoinService();
  }
}
