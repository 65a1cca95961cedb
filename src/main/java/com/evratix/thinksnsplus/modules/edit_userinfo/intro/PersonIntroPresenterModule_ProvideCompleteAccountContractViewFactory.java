/*
 * Dagger factory that supplies the PersonIntroContract.View by asking the module on every call to
 * get; create simply wraps the module in a new factory.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonIntroPresenterModule_ProvideCompleteAccountContractViewFactory implements Factory<PersonIntroContract.View> {
    public final PersonIntroPresenterModule module;

    public PersonIntroPresenterModule_ProvideCompleteAccountContractViewFactory(PersonIntroPresenterModule module) {
        this.module = module;
    }

    @Override
    public PersonIntroContract.View get() {
        // A null from provideView throws NullPointerException with this message instead of
        // injecting null.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonIntroContract.View> create(PersonIntroPresenterModule module) {
        return new PersonIntroPresenterModule_ProvideCompleteAccountContractViewFactory(module);
    }
}
