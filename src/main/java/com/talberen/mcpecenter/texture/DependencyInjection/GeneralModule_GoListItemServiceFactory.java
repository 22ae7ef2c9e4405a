/*
 * Adapts GeneralModule.goListItemService() to Dagger's Factory interface: get() calls the module
 * method on every call and rejects a null result, while the static proxy calls it directly without
 * that check.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoListItemServiceFactory
    implements Factory<IGoListItemService> {
  private final GeneralModule module;

  public GeneralModule_GoListItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoListItemService get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method ever returns null.
    return Preconditions.checkNotNull(
        module.goListItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoListItemService> create(
      com.talberen.mcpecenter.texture.DependencyInjection.GeneralModule module) {
    return new GeneralModule_GoListItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goListItemService()}. */
  public static IGoListItemService proxyGoListItemService(GeneralModule instance) {
    return instance.goListItemService();
  }
}
