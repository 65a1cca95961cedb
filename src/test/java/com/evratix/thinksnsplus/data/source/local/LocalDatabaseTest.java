/*
 * Checks that the greenDAO-backed stores write real rows and read them back correctly. The user,
 * account and post stores are checked against the database file, and a user is also checked after
 * a Parcel round trip. Each test saves beans through the GreenDaoImpl classes, then reads them
 * back through the same stores' queries or through a new session opened on
 * BaseGreenDaoImpl.DB_NAME. The asserts focus on the nested values a user carries (avatar object,
 * phone list, check flag), because these only come back if they were converted on the way in and
 * out.
 */
package com.evratix.thinksnsplus.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static UserInfoBean user(long id, String name, String phone) {
        return new Gson().fromJson("{\"user_id\":" + id + ",\"name\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"avatar\":{\"url\":\"http://img/" + id + "\"},\"remake_phone\":[\"139\"],\"is_check\":1}", UserInfoBean.class);
    }

    @Test
    public void userAndAccountAreInTheDatabaseFile() {
        new UserInfoBeanGreenDaoImpl(app).insertOrReplace(user(7, "amy", "138"));
        AccountBeanGreenDaoImpl accounts = new AccountBeanGreenDaoImpl(app);
        // Three saves but two account names: the test expects the third save, which repeats "138",
        // to replace a row rather than add one.
        accounts.saveAccount(new AccountBean(1L, "138"));
        accounts.saveAccount(new AccountBean(2L, "150"));
        accounts.saveAccount(new AccountBean(3L, "138"));

        // A new DaoMaster on the same file name, instead of the stores' own session, proves the
        // rows reached the database and are not only held in a session cache.
        DaoSession fresh = new DaoMaster(new DaoMaster.OpenHelper(app, BaseGreenDaoImpl.DB_NAME).getWritableDb()).newSession();
        UserInfoBean read = fresh.getUserInfoBeanDao().load(7L);
        assertEquals("amy", read.getName());
        assertEquals("http://img/7", read.getAvatar().getUrl());
        assertEquals("139", read.getRemake_phone().get(0));
        assertEquals(1, read.getIs_check());
        List<AccountBean> saved = fresh.getAccountBeanDao().queryBuilder().list();
        assertEquals(2, saved.size());
        // Besides the row count of 2, the stores' cached list is expected to give "138" at index
        // 0.
        assertEquals("138", accounts.getMultiDataFromCache().get(0).getAccountName());
    }

    @Test
    public void lookupsFindTheRightUser() {
        UserInfoBeanGreenDaoImpl users = new UserInfoBeanGreenDaoImpl(app);
        // Three users with distinct phones 131 to 133, so each phone lookup can match at most one
        // of them.
        users.saveMultiData(Arrays.asList(user(1, "ann", "131"), user(2, "bob", "132"), user(3, "cat", "133")));

        List<UserInfoBean> byPhone = users.getUserInfoByPhone("132");
        assertEquals(1, byPhone.size());
        assertEquals("bob", byPhone.get(0).getName());
        assertEquals("cat", users.getUserInfoById("3").getName());
        // The literal text "null" as an id must give null rather than throw, and an unknown phone
        // must give an empty list, not null.
        assertNull(users.getUserInfoById("null"));
        assertTrue(users.getUserInfoByPhone("134").isEmpty());

        // Marking bob as followed and saving him again makes him the only recent contact and the
        // first entry of page 0 of followed users; ann, never marked, is not a recent contact.
        UserInfoBean bob = users.getUserInfoById(2L);
        bob.setFollowing(true);
        users.insertOrReplace(bob);
        assertEquals(1, users.getRecentContactsCount());
        assertTrue(users.isRecentContacts(2L));
        assertFalse(users.isRecentContacts(1L));
        assertEquals("bob", users.getFollowingUserInfo(0).get(0).getName());
    }

    /**
     * feed_mark is the post's local key, while id is its server id and stays null for a post that
     * is still being sent.
     */
    private static DynamicDetailBean post(long mark, Long id, long userId, int state) {
        DynamicDetailBean bean = new DynamicDetailBean();
        bean.setFeed_mark(mark);
        bean.setId(id);
        bean.setUser_id(userId);
        bean.setState(state);
        return bean;
    }

    @Test
    public void personalPostsPageByIdAndGetTheirComments() {
        DynamicDetailBeanGreenDaoImpl posts = new DynamicDetailBeanGreenDaoImpl(app);
        // User 1 owns posts 10, 11 and 12 plus an unsent post (mark 104, null id, SEND_ING); post
        // 13 belongs to user 2 and must never appear in user 1's lists.
        posts.insertOrReplace(Arrays.asList(post(100, 10L, 1, 0), post(101, 11L, 1, 0), post(102, 12L, 1, 0),
                post(103, 13L, 2, 0), post(104, null, 1, DynamicDetailBean.SEND_ING)));
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setComment_id(5L);
        comment.setFeed_mark(101L);
        // The comment is linked to its post only through feed_mark 101, which is post 11's mark.
        new DynamicCommentBeanGreenDaoImpl(app).insertOrReplace(Arrays.asList(comment));

        // With 12 as the paging id, two of user 1's posts come back with 11 first, and 11 carries
        // its comment. With 0, all four of user 1's posts come back, the unsent one included.
        List<DynamicDetailBean> page = posts.getUserDynamicList(1L, 12L);
        assertEquals(2, page.size());
        assertEquals(Long.valueOf(11), page.get(0).getId());
        assertEquals(Long.valueOf(5), page.get(0).getComments().get(0).getComment_id());
        assertTrue(page.get(1).getComments().isEmpty());
        assertEquals(4, posts.getUserDynamicList(1L, 0L).size());
        SendDynamicDataBeanV2 send = new SendDynamicDataBeanV2();
        send.setId(104L);
        send.setFeed_mark(104L);
        send.setUser_id(1L);
        // A pending send record with mark 104 for user 1 is what lets the sending-list query
        // return exactly that one post.
        new SendDynamicDataBeanV2GreenDaoImpl(app).insertOrReplace(send);
        List<DynamicDetailBean> sending = posts.getMySendingDynamicList(1L);
        assertEquals(1, sending.size());
        assertEquals(Long.valueOf(104), sending.get(0).getFeed_mark());
    }

    @Test
    public void userSurvivesAParcel() {
        // writeParcelable leaves the data position at the end, so it is reset to 0 before reading.
        // recycle hands the parcel back once the test is done with it.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(user(5, "eve", "135"), 0);
        parcel.setDataPosition(0);
        UserInfoBean read = parcel.readParcelable(UserInfoBean.class.getClassLoader());
        assertEquals("eve", read.getName());
        assertEquals("http://img/5", read.getAvatar().getUrl());
        assertEquals("139", read.getRemake_phone().get(0));
        assertEquals(1, read.getIs_check());
        parcel.recycle();
    }
}
