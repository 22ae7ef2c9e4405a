/*
 * Builds and holds the object graph for one GeneralComponent. initialize wraps each GeneralModule
 * provider method in a caching DoubleCheck provider, then hands those shared providers to one
 * MembersInjector per injectable class. Each Inject overload forwards its argument to the matching
 * injector, which fills that object's dependencies from the providers. Because every service
 * provider is cached, all objects injected through the same component instance share one instance
 * of each service, while a component from another build() call gets its own set. Callers get a
 * component through builder() or create(), and the Builder supplies the module that every factory
 * reads.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.Features.Home.MainActivity;
import com.talberen.mcpecenter.texture.Features.Home.MainActivity_MembersInjector;
import com.talberen.mcpecenter.texture.Features.HomePage.Adapter.NewsPagerAdapter;
import com.talberen.mcpecenter.texture.Features.HomePage.Adapter.NewsPagerAdapter_MembersInjector;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.texture.Features.HomePage.FragmentHome_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.BuyCoinDialog_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.PremiumDialog;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Dialog.PremiumDialog_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.texture.Features.ItemDetail.FragmentItemDetail_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabCommentFragment;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabCommentFragment_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.texture.Features.ItemDetail.Tab.TabInfoFragment_MembersInjector;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.texture.Features.ListItem.FragmentListItem_MembersInjector;
import com.talberen.mcpecenter.texture.Features.Login.LoginActivity;
import com.talberen.mcpecenter.texture.Features.Login.LoginActivity_MembersInjector;
import com.talberen.mcpecenter.texture.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.texture.Features.Navigation.NavDrawerListAdapter_MembersInjector;
import com.talberen.mcpecenter.texture.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.texture.Features.News.Comment.NewsCommentFragment_MembersInjector;
import com.talberen.mcpecenter.texture.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.texture.Features.News.NewsDetailFragment_MembersInjector;
import com.talberen.mcpecenter.texture.Features.News.NewsFragment;
import com.talberen.mcpecenter.texture.Features.News.NewsFragment_MembersInjector;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.texture.Features.Rotate.RotateActivity_MembersInjector;
import com.talberen.mcpecenter.texture.Features.Search.SearchResultFragment;
import com.talberen.mcpecenter.texture.Features.Search.SearchResultFragment_MembersInjector;
import com.talberen.mcpecenter.texture.ImportItem.Import;
import com.talberen.mcpecenter.texture.ImportItem.Import_MembersInjector;
import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.texture.Process.NetworkAsyncTask_MembersInjector;
import com.talberen.mcpecenter.texture.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.texture.Service.Implement.AuthenticationService_MembersInjector;
import com.talberen.mcpecenter.texture.Service.Implement.BuyCoinService;
import com.talberen.mcpecenter.texture.Service.Implement.BuyCoinService_MembersInjector;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IUserService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGeneralComponent implements GeneralComponent {
  /**
   * Providers and member injectors are all assigned once in initialize and never reassigned, so
   * every Inject call on this component reads the same provider objects.
   */
  private Provider<IGoListItemService> goListItemServiceProvider;

  private MembersInjector<FragmentHome> fragmentHomeMembersInjector;

  private Provider<IVolleyService> provideVolleyServiceProvider;

  private MembersInjector<FragmentListItem> fragmentListItemMembersInjector;

  private Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  private Provider<IAuthenticationService> provideAuthenticationServiceProvider;

  private MembersInjector<NewsCommentFragment> newsCommentFragmentMembersInjector;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private MembersInjector<NewsPagerAdapter> newsPagerAdapterMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<AuthenticationService> authenticationServiceMembersInjector;

  private MembersInjector<BuyCoinService> buyCoinServiceMembersInjector;

  private Provider<IItemService> provideItemServiceProvider;

  private Provider<IInAppBillingService> provideInAppBillingProvider;

  private MembersInjector<TabInfoFragment> tabInfoFragmentMembersInjector;

  private MembersInjector<TabCommentFragment> tabCommentFragmentMembersInjector;

  private MembersInjector<FragmentItemDetail> fragmentItemDetailMembersInjector;

  private MembersInjector<RotateActivity> rotateActivityMembersInjector;

  private Provider<IBuyCoinService> buyCoinServiceProvider;

  private Provider<IUserService> provideUserServiceProvider;

  private MembersInjector<PremiumDialog> premiumDialogMembersInjector;

  private MembersInjector<NetworkAsyncTask> networkAsyncTaskMembersInjector;

  private MembersInjector<Import> importMembersInjector;

  private MembersInjector<NavDrawerListAdapter> navDrawerListAdapterMembersInjector;

  private MembersInjector<BuyCoinDialog> buyCoinDialogMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which makes sure the builder holds a non-null
   * module before initialize reads it.
   */
  private DaggerGeneralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so build() falls back to a fresh GeneralModule.
   */
  public static GeneralComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters here: each injector's create call receives the provider field's current value,
   * so a provider must be assigned before any injector that takes it, or that injector would be
   * handed null; for example, tabInfoFragmentMembersInjector is created only after
   * provideItemServiceProvider, goListItemServiceProvider and provideAuthenticationServiceProvider
   * are all set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {




    // DoubleCheck.provider makes the first get() call the module method and caches the result, so
    // every later get() on this provider returns that same InAppPurchaseService; this is what
    // makes the @Singleton binding hold within one component.
    this.provideInAppBillingProvider =
        DoubleCheck.provider(GeneralModule_ProvideInAppBillingFactory.create(builder.generalModule));


    this.provideVolleyServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideVolleyServiceFactory.create(builder.generalModule));


    this.buyCoinServiceProvider =
        DoubleCheck.provider(GeneralModule_BuyCoinServiceFactory.create(builder.generalModule));



// MainActivity takes the billing, Volley and buy-coin services from the three cached providers
// above, so the billing object it gets is the same one later handed to RotateActivity,
// BuyCoinService, FragmentItemDetail, PremiumDialog and BuyCoinDialog.
this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideInAppBillingProvider, provideVolleyServiceProvider, buyCoinServiceProvider);


    // This provider is shared by seven injectors below, from LoginActivity through
    // NavDrawerListAdapter, so they all see one AuthenticationService object.
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            GeneralModule_ProvideAuthenticationServiceFactory.create(builder.generalModule));



this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideAuthenticationServiceProvider);


    // Set before fragmentHomeMembersInjector because FragmentHome takes both the Volley provider
    // and this one; TabInfoFragment reuses it later.
    this.goListItemServiceProvider =
        DoubleCheck.provider(GeneralModule_GoListItemServiceFactory.create(builder.generalModule));



this.fragmentHomeMembersInjector =
        FragmentHome_MembersInjector.create(provideVolleyServiceProvider, goListItemServiceProvider);


this.fragmentListItemMembersInjector =
        FragmentListItem_MembersInjector.create(provideVolleyServiceProvider);


    // NewsFragment and NewsPagerAdapter both take this provider, so they share one
    // GoNewsDetailService instance.
    this.goNewsDetailServiceProvider =
        DoubleCheck.provider(
            GeneralModule_GoNewsDetailServiceFactory.create(builder.generalModule));


this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideVolleyServiceProvider, goNewsDetailServiceProvider);


this.newsDetailFragmentMembersInjector =
        NewsDetailFragment_MembersInjector.create(provideVolleyServiceProvider);



this.newsCommentFragmentMembersInjector =
        NewsCommentFragment_MembersInjector.create(
            provideVolleyServiceProvider, provideAuthenticationServiceProvider);


    this.searchResultFragmentMembersInjector =
        SearchResultFragment_MembersInjector.create(provideVolleyServiceProvider);


    this.newsPagerAdapterMembersInjector = NewsPagerAdapter_MembersInjector.create(goNewsDetailServiceProvider);



this.rotateActivityMembersInjector =
        RotateActivity_MembersInjector.create(
            provideAuthenticationServiceProvider,
            provideVolleyServiceProvider,
            buyCoinServiceProvider,
            provideInAppBillingProvider);


    // Run only when an AuthenticationService is passed to Inject; it supplies that object's Volley
    // service.
    this.authenticationServiceMembersInjector =
        AuthenticationService_MembersInjector.create(
            provideVolleyServiceProvider);


    // The instance cached in buyCoinServiceProvider comes from module.buyCoinService(), which
    // returns new BuyCoinService() with no injection, so that object gets its Volley and billing
    // services only if it is also passed to Inject(BuyCoinService), which runs this injector.
    this.buyCoinServiceMembersInjector =
        BuyCoinService_MembersInjector
            .create(
                provideVolleyServiceProvider,
                provideInAppBillingProvider);


    // Like the other DoubleCheck providers, nothing calls the module method until some injection
    // first asks this provider for its value.
    this.provideItemServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideItemServiceFactory.create(builder.generalModule));


    this.tabInfoFragmentMembersInjector =
        TabInfoFragment_MembersInjector.create(
            provideItemServiceProvider,
            goListItemServiceProvider,
            provideAuthenticationServiceProvider);


this.tabCommentFragmentMembersInjector =
        TabCommentFragment_MembersInjector.create(provideItemServiceProvider);


    this.fragmentItemDetailMembersInjector =
        FragmentItemDetail_MembersInjector.create(
            provideItemServiceProvider, provideInAppBillingProvider, provideAuthenticationServiceProvider);


    // Among the injectors built here, only PremiumDialog's takes the user service.
    this.provideUserServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideUserServiceFactory.create(builder.generalModule));



// PremiumDialog takes four services, more than any other injector except RotateActivity's, which
// also takes four; all of them come from the cached providers above, so it shares them with the
// other injected classes.
this.premiumDialogMembersInjector =
        PremiumDialog_MembersInjector.create(
            provideUserServiceProvider,
            provideAuthenticationServiceProvider,
            provideItemServiceProvider,
            provideInAppBillingProvider);


    this.networkAsyncTaskMembersInjector =
        NetworkAsyncTask_MembersInjector.create(
            provideVolleyServiceProvider);


    this.importMembersInjector = Import_MembersInjector.create(provideItemServiceProvider);


    this.navDrawerListAdapterMembersInjector =
        NavDrawerListAdapter_MembersInjector.create(provideAuthenticationServiceProvider);


    // Last step of initialize: after it every field of this class is assigned, which each Inject
    // method relies on.
    this.buyCoinDialogMembersInjector = BuyCoinDialog_MembersInjector.create(provideInAppBillingProvider);


  }

  /**
   * Each Inject overload forwards to the injector built for that exact type in initialize; Java
   * picks the overload from the argument's static type, so a subclass passed as its parent type is
   * handled by the parent's injector.
   */
  @Override
  public void Inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(LoginActivity login) {
    loginActivityMembersInjector.injectMembers(login);
  }

  @Override
  public void Inject(FragmentHome fragmentHome) {
    fragmentHomeMembersInjector.injectMembers(fragmentHome);
  }

  @Override
  public void Inject(FragmentListItem fragmentListItem) {
    fragmentListItemMembersInjector.injectMembers(fragmentListItem);
  }

  @Override
  public void Inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void Inject(NewsDetailFragment obj) {
    newsDetailFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(NewsCommentFragment obj) {
    newsCommentFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(SearchResultFragment obj) {
    searchResultFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(NewsPagerAdapter obj) {
    newsPagerAdapterMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(RotateActivity obj) {
    rotateActivityMembersInjector.injectMembers(obj);
  }
  /**
   * Used for a service object that GeneralModule builds with a plain constructor, so that it can
   * receive its own dependencies after construction.
   */
  @Override
  public void Inject(AuthenticationService obj) {
    authenticationServiceMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(BuyCoinService obj) {
    buyCoinServiceMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(TabInfoFragment obj) {
    tabInfoFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(TabCommentFragment obj) {
    tabCommentFragmentMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(FragmentItemDetail obj) {
    fragmentItemDetailMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(PremiumDialog obj) {
    premiumDialogMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(NetworkAsyncTask task) {
    networkAsyncTaskMembersInjector.injectMembers(task);
  }

  @Override
  public void Inject(Import i) {
    importMembersInjector.injectMembers(i);
  }

  @Override
  public void Inject(NavDrawerListAdapter obj) {
    navDrawerListAdapterMembersInjector.injectMembers(obj);
  }

  @Override
  public void Inject(BuyCoinDialog obj) {
    buyCoinDialogMembersInjector.injectMembers(obj);
  }

  /**
   * Collects the optional GeneralModule before construction; one Builder can build several
   * components, each with its own cached services but the same module object.
   */
  public static final class Builder {
    private GeneralModule generalModule;

    private Builder() {}

    public GeneralComponent build() {
      // Falls back to a default GeneralModule when generalModule(...) was never called; the
      // default is stored, so a second build() reuses it.
      if (generalModule == null) {
        this.generalModule = new GeneralModule();
      }
      return new DaggerGeneralComponent(this);
    }

    public Builder generalModule(GeneralModule generalModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so build() never
      // has to handle an explicitly passed null.
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }
  }
}
