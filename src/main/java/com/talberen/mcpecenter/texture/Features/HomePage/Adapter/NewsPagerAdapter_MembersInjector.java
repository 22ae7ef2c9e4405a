/*
 * Fills the goNewsDetailService field of a NewsPagerAdapter from a provider, either through an
 * injector instance that rejects a null target or through the static helper. Each call asks the
 * provider again, so whether adapters share one service depends on how the provider is bound.
 */
package com.talberen.mcpecenter.texture.Features.HomePage.Adapter;

import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPagerAdapter_MembersInjector implements MembersInjector<NewsPagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsPagerAdapter_MembersInjector(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsPagerAdapter> create(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsPagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsPagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(
      NewsPagerAdapter instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails with a
    // NullPointerException on the field write.
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
