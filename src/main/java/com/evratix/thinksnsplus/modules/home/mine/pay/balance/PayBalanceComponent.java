/*
 * A Dagger component that injects PayBalanceActivity. It draws on AppComponent as a dependency and
 * on PayBalanceModule for the fragment acting as the view.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PayBalanceModule.class)
public interface PayBalanceComponent {
    void inject(PayBalanceActivity activity);
}
