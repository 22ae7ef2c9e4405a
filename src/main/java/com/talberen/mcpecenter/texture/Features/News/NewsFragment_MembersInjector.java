/*
 * Dagger members injector that fills a NewsFragment's volleyService and goNewsDetailService from
 * their two providers. injectMembers throws NullPointerException for a null fragment and otherwise
 * sets both fields, asking each provider for a value every time. The static
 * injectGoNewsDetailService sets only the detail-service field and skips the null check. Injection
 * must finish before the fragment's network and navigation code reads these fields.
 */
package com.talberen.mcpecenter.texture.Features.News;

import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsFragment_MembersInjector(volleyServiceProvider, goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are filled on each call, and each provider decides whether it returns a shared
    // instance.
    instance.volleyService = volleyServiceProvider.get();
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(NewsFragment instance,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
