package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AccountBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the accounts that signed in on this device.
 */
public class AccountBeanGreenDaoImpl extends BaseGreenDaoImpl<AccountBean> {

    @Inject
    public AccountBeanGreenDaoImpl(Application application) {
        super(application, AccountBean.class);
    }

    /**
     * Keeps one row per account name: an account that signs in again replaces its older row.
     */
    public void saveAccount(AccountBean account) {
        mDao.deleteInTx(mDao.queryBuilder().where(AccountBeanDao.Properties.AccountName.eq(account.getAccountName())).list());
        mDao.insertOrReplace(account);
    }

    /**
     * The accounts, the most recent sign-in first.
     */
    @Override
    public List<AccountBean> getMultiDataFromCache() {
        return mDao.queryBuilder().orderDesc(AccountBeanDao.Properties.Id).list();
    }
}
