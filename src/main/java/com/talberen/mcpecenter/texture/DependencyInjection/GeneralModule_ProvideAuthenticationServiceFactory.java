/*
 * Wraps GeneralModule's authentication-service provider as a Dagger Factory. The component
 * requests an IAuthenticationService through get(), while create and the static proxy reach the
 * same module method.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideAuthenticationServiceFactory implements Factory<IAuthenticationService> {
  private final GeneralModule module;

  public GeneralModule_ProvideAuthenticationServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and rejects a null result with a NullPointerException that
   * carries the message below.
   */
  @Override
  public IAuthenticationService get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAuthenticationService> create(GeneralModule module) {
    return new GeneralModule_ProvideAuthenticationServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideAuthenticationService()}. */
  public static IAuthenticationService proxyProvideAuthenticationService(GeneralModule instance) {
    return instance.provideAuthenticationService();
  }
}
