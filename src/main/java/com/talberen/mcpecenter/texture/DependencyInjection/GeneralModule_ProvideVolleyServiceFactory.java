/*
 * Supplies IVolleyService to the Dagger graph by wrapping GeneralModule.provideVolleyService. The
 * factory keeps the module from construction and calls it on each get().
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideVolleyServiceFactory implements Factory<IVolleyService> {
  private final GeneralModule module;

  public GeneralModule_ProvideVolleyServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IVolleyService get() {
    // The null check turns a missing service into an immediate NullPointerException.
    return Preconditions.checkNotNull(module.provideVolleyService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolleyService> create(GeneralModule module) {
    return new GeneralModule_ProvideVolleyServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideVolleyService()}. */
  public static IVolleyService proxyProvideVolleyService(GeneralModule instance) {
    // Unlike get(), this static path returns whatever the module gives, null included.
    return instance.provideVolleyService();
  }
}
