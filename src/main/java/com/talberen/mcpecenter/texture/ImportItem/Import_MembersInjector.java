/*
 * Dagger MembersInjector for Import: it sets the itemService field from a Provider, calling get()
 * once per injection.
 */
package com.talberen.mcpecenter.texture.ImportItem;

import com.talberen.mcpecenter.texture.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Import_MembersInjector implements MembersInjector<Import> {
    private final Provider<IItemService> itemServiceProvider;

    public Import_MembersInjector(Provider<IItemService> itemServiceProvider) {
        this.itemServiceProvider = itemServiceProvider;
    }

    public static MembersInjector<Import> create(Provider<IItemService> itemServiceProvider) {
        return new Import_MembersInjector(itemServiceProvider);
    }

    @Override
    public void injectMembers(Import instance) {
        // A null target is refused with an explicit NullPointerException carrying a message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.itemService = itemServiceProvider.get();
    }

    /**
     * Static form that sets the same field from a given provider, without the null check.
     */
    public static void injectItemService(Import instance, Provider<IItemService> itemServiceProvider) {
        instance.itemService = itemServiceProvider.get();
    }
}
