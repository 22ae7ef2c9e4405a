/*
 * Adapts GeneralModule.installService() to Dagger's Factory interface: get() calls the module
 * method and rejects a null result, while the static proxy calls it directly.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IInstallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_InstallServiceFactory
    implements Factory<IInstallService> {
  private final GeneralModule module;

  public GeneralModule_InstallServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new InstallService, since the module method uses new and nothing in this
   * factory caches the result.
   */
  @Override
  public IInstallService get() {
    return Preconditions.checkNotNull(
        module.installService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInstallService> create(GeneralModule module) {
    return new GeneralModule_InstallServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#installService()}. */
  public static IInstallService proxyInstallService(GeneralModule instance) {
    return instance.installService();
  }
}
