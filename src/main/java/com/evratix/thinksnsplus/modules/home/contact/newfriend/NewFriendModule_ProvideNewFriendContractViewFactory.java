/*
 * Adapts NewFriendModule.provideView() into a Factory for the presenter factory. Each get() calls
 * the module again, and a null view is rejected with a NullPointerException carrying the message
 * below.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewFriendModule_ProvideNewFriendContractViewFactory
        implements Factory<NewFriendContract.View> {

    /**
     * The same module instance the component builder holds, so the view comes from whatever module
     * the caller set.
     */
    public final NewFriendModule module;

    public NewFriendModule_ProvideNewFriendContractViewFactory(NewFriendModule module) {
        this.module = module;
    }

    public static Factory<NewFriendContract.View> create(NewFriendModule module) {
        return new NewFriendModule_ProvideNewFriendContractViewFactory(module);
    }

    @Override
    public NewFriendContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
