/*
 * Supplies every service implementation for the component, binding each interface to a concrete
 * class built with its no-argument constructor. Every method is @Singleton, so the component
 * caches each binding it uses and every injected class receives the same instance.
 */
package com.talberen.mcpecenter.texture.DependencyInjection;

import com.talberen.mcpecenter.texture.ModelTest.Foo;
import com.talberen.mcpecenter.texture.ModelTest.IFoo;
import com.talberen.mcpecenter.texture.Service.Implement.AuthenticationService;
import com.talberen.mcpecenter.texture.Service.Implement.BuyCoinService;
import com.talberen.mcpecenter.texture.Service.Implement.GoListItemService;
import com.talberen.mcpecenter.texture.Service.Implement.GoNewsDetailService;
import com.talberen.mcpecenter.texture.Service.Implement.InAppPurchaseService;
import com.talberen.mcpecenter.texture.Service.Implement.InstallService;
import com.talberen.mcpecenter.texture.Service.Implement.ItemService;
import com.talberen.mcpecenter.texture.Service.Implement.UserService;
import com.talberen.mcpecenter.texture.Service.Implement.VolleyService;
import com.talberen.mcpecenter.texture.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.texture.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.texture.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.texture.Service.Interface.IInstallService;
import com.talberen.mcpecenter.texture.Service.Interface.IItemService;
import com.talberen.mcpecenter.texture.Service.Interface.IUserService;
import com.talberen.mcpecenter.texture.Service.Interface.IVolleyService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class GeneralModule {
    /**
     * Binds the IFoo interface from the ModelTest package to Foo; like every method here it takes
     * no arguments, so it needs no other binding.
     */
    @Provides @Singleton
    IFoo provideIFoo() {return new Foo();}

    /**
     * The Volley service is requested by more injectors than any other binding, so this one
     * instance is shared by eleven injected classes.
     */
    @Provides @Singleton
    IVolleyService provideVolleyService(){return new VolleyService();}

    @Provides @Singleton
    IAuthenticationService provideAuthenticationService(){return new AuthenticationService();}

    @Provides @Singleton
    IInstallService installService() {return new InstallService();}

    @Provides @Singleton
    IGoListItemService goListItemService(){return new GoListItemService();}

    @Provides @Singleton
    IGoNewsDetailService goNewsDetailService(){return new GoNewsDetailService();}

    /**
     * Returns a BuyCoinService whose own dependencies are not yet set; the component supplies them
     * only through Inject(BuyCoinService).
     */
    @Provides @Singleton
    IBuyCoinService buyCoinService() {return new BuyCoinService();}

    @Provides @Singleton
    IItemService provideItemService(){return new ItemService();}

    @Provides @Singleton
    IUserService provideUserService(){return new UserService();}

    /**
     * The billing interface is bound to InAppPurchaseService, so code asking for
     * IInAppBillingService gets that class.
     */
    @Provides @Singleton
    IInAppBillingService provideInAppBilling(){return new InAppPurchaseService();}
}
