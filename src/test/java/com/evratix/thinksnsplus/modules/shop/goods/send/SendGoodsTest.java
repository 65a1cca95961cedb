/*
 * Robolectric test of the goods-posting screen's category loading. One category is put in the
 * local cache, two are registered on the server, and the screen is opened. The server's categories
 * must show, and they must replace the cached set rather than be added to it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendGoodsTest {
    @Test
    public void theServersCategoriesReplaceTheCachedOnesAndShow() {
        signUpAndSignIn("13800000601", "lee", "secret123");
        GoodsCategoriesBeanGreenDaoImpl cache = new GoodsCategoriesBeanGreenDaoImpl(AppApplication.getContext());
        GoodsCategoriesBean stale = new GoodsCategoriesBean();
        // Id 999 is not one of the server's categories, so it should not survive the refresh.
        stale.setId(999L);
        stale.setName("stale");
        cache.insertOrReplace(stale);
        FeedRoutes.of(server()).addGoodsCategory("books");
        // Books is added before tea; the cache order checked below follows this order.
        FeedRoutes.of(server()).addGoodsCategory("tea");

        SendGoodsActivity activity = Robolectric.buildActivity(SendGoodsActivity.class).setup().get();
        // Tea is awaited because the categories load asynchronously.
        waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains("tea"));
        assertEquals(true, visibleTexts(activity.getWindow().getDecorView()).contains("books"));
        List<GoodsCategoriesBean> cached = cache.getMultiDataFromCache();
        // Two entries, not three, show that the stale cached category was removed when the
        // server's list was stored.
        assertEquals(2, cached.size());
        assertEquals("books", cached.get(0).getName());
    }
}
