/*
 * Fills the volleyService field of a TypeService with a value taken from a Provider of
 * IVolleyService, as a Dagger MembersInjector. create wraps a provider in a new injector, and
 * injectMembers rejects a null target before assigning. The static injectVolleyService does the
 * same assignment without the null check. Each injection calls the provider's get() again.
 */
package com.talberen.mcpecenter.texture.Service.Implement;

import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeService_MembersInjector implements MembersInjector<TypeService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public TypeService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<TypeService> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new TypeService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(TypeService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(TypeService instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
