package com.evratix.thinksnsplus.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;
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
        accounts.saveAccount(new AccountBean(1L, "138"));
        accounts.saveAccount(new AccountBean(2L, "150"));
        accounts.saveAccount(new AccountBean(3L, "138"));

        DaoSession fresh = new DaoMaster(new DaoMaster.OpenHelper(app, BaseGreenDaoImpl.DB_NAME).getWritableDb()).newSession();
        UserInfoBean read = fresh.getUserInfoBeanDao().load(7L);
        assertEquals("amy", read.getName());
        assertEquals("http://img/7", read.getAvatar().getUrl());
        assertEquals("139", read.getRemake_phone().get(0));
        assertEquals(1, read.getIs_check());
        List<AccountBean> saved = fresh.getAccountBeanDao().queryBuilder().list();
        assertEquals(2, saved.size());
        assertEquals("138", accounts.getMultiDataFromCache().get(0).getAccountName());
    }

    @Test
    public void lookupsFindTheRightUser() {
        UserInfoBeanGreenDaoImpl users = new UserInfoBeanGreenDaoImpl(app);
        users.saveMultiData(Arrays.asList(user(1, "ann", "131"), user(2, "bob", "132"), user(3, "cat", "133")));

        List<UserInfoBean> byPhone = users.getUserInfoByPhone("132");
        assertEquals(1, byPhone.size());
        assertEquals("bob", byPhone.get(0).getName());
        assertEquals("cat", users.getUserInfoById("3").getName());
        assertNull(users.getUserInfoById("null"));
        assertTrue(users.getUserInfoByPhone("134").isEmpty());
    }

    @Test
    public void userSurvivesAParcel() {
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
