/*
 * Bridges GeneralModule.provideUserService into Dagger's Factory contract. The component obtains
 * an IUserService on demand through get() after create has captured the module.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final GeneralModule module;

  public GeneralModule_ProvideUserServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Delegates to the module each time; a null result raises NullPointerException with the message
   * shown.
   */
  @Override
  public IUserService get() {
    return Preconditions.checkNotNull(module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserService> create(GeneralModule module) {
    return new GeneralModule_ProvideUserServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideUserService()}. */
  public static IUserService proxyProvideUserService(GeneralModule instance) {
    return instance.provideUserService();
  }
}
