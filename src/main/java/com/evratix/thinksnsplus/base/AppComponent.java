/*
 * Dagger root component for the app, scoped @Singleton and built from the app, HTTP client,
 * service and image modules. Its provision methods hand the application, image loader, QA client
 * and service manager to code outside the graph. Its inject methods fill the fields of the listed
 * screens, the background task handler and the application.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide singletons that every screen's component depends on.
 */
@Singleton
@Component(modules = {AppModule.class, HttpClientModule.class, ServiceModule.class, ImageModule.class})
public interface AppComponent {
    Application Application();

    ImageLoader imageLoader();

    QAClient qaclient();

    ServiceManager serviceManager();

    // Each inject method works on the declared class only; a subclass passed in gets only the
    // fields of that declared type injected.
    void inject(BackgroundTaskHandler handler);

    void inject(GoodsDetailFragment fragment);

    void inject(FindFragment fragment);

    void inject(GoodsContainerViewPagerFragment fragment);

    void inject(KownledgeContainerViewPagerFragment fragment);

    void inject(AppApplication application);
}
