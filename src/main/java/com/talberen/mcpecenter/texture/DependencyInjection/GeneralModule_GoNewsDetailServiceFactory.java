/*
 * Adapts GeneralModule.goNewsDetailService() to Dagger's Factory interface: get() calls the module
 * method on every call and rejects a null result, while the proxy skips that check.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoNewsDetailServiceFactory
    implements Factory<IGoNewsDetailService> {
  private final GeneralModule module;

  public GeneralModule_GoNewsDetailServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoNewsDetailService get() {
    return Preconditions.checkNotNull(
        module.goNewsDetailService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored without a null check; the component's Builder never passes a null one,
   * since build() replaces a missing module with a new GeneralModule.
   */
  public static Factory<IGoNewsDetailService> create(GeneralModule module) {
    return new GeneralModule_GoNewsDetailServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goNewsDetailService()}. */
  public static IGoNewsDetailService proxyGoNewsDetailService(GeneralModule instance) {
    return instance.goNewsDetailService();
  }
}
