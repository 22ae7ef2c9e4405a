/*
 * Dagger Factory that supplies IItemService by delegating to GeneralModule.provideItemService. The
 * constructor and create both bind a single module instance for later get() calls.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideItemServiceFactory implements Factory<IItemService> {
  private final GeneralModule module;

  public GeneralModule_ProvideItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException rather than returning, so callers of get()
   * never receive null.
   */
  @Override
  public IItemService get() {
    return Preconditions.checkNotNull(module.provideItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IItemService> create(GeneralModule module) {
    return new GeneralModule_ProvideItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideItemService()}. */
  public static IItemService proxyProvideItemService(GeneralModule instance) {
    return instance.provideItemService();
  }
}
