/*
 * Adapts GeneralModule.provideIFoo to Dagger's Factory interface. get() calls the module and
 * checks the result, create builds the factory, and the static proxy calls the module without the
 * check.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.ModelTest.IFoo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideIFooFactory implements Factory<IFoo> {
  private final GeneralModule module;

  public GeneralModule_ProvideIFooFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * A null from the module fails here instead of reaching the injected code.
   */
  @Override
  public IFoo get() {
    return Preconditions.checkNotNull(module.provideIFoo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoo> create(GeneralModule module) {
    return new GeneralModule_ProvideIFooFactory(module);
  }

  /** Proxies {@link GeneralModule#provideIFoo()}. */
  public static IFoo proxyProvideIFoo(GeneralModule instance) {
    return instance.provideIFoo();
  }
}
