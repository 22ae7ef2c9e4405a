/*
 * Supplies ImagePagerAdapter's goNewsDetailService field from a Provider. create, or the
 * constructor, keeps the provider. injectMembers then asks it for a value each time an instance is
 * injected. The static injectGoNewsDetailService sets the field the same way, but without the null
 * check.
 */
package com.talberen.mcpecenter.texture.Features.Detail.Adapter;

import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePagerAdapter_MembersInjector implements MembersInjector<ImagePagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public ImagePagerAdapter_MembersInjector(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<ImagePagerAdapter> create(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new ImagePagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(ImagePagerAdapter instance) {
    // Rejects a null target with an explicit message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(ImagePagerAdapter instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
