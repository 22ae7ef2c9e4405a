/*
 * Exposes GeneralModule's in-app billing provider to Dagger as a Factory of IInAppBillingService.
 * The module passed at construction is held and consulted on every get().
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideInAppBillingFactory implements Factory<IInAppBillingService> {
  private final GeneralModule module;

  public GeneralModule_ProvideInAppBillingFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Returns the module's billing service and throws NullPointerException if the module returns
   * null.
   */
  @Override
  public IInAppBillingService get() {
    return Preconditions.checkNotNull(
        module.provideInAppBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInAppBillingService> create(GeneralModule module) {
    return new GeneralModule_ProvideInAppBillingFactory(module);
  }

  /** Proxies {@link GeneralModule#provideInAppBilling()}. */
  public static IInAppBillingService proxyProvideInAppBilling(GeneralModule instance) {
    // Skips the null check that get() performs, so a null from the module is passed through.
    return instance.provideInAppBilling();
  }
}
