package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DaoMaster;
import com.evratix.thinksnsplus.data.beans.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Common part of the local caches: each one reads and writes one entity's table through its DAO.
 * All of them share one DaoSession over the app's database file, opened on first use; Dagger
 * builds a new cache object for every injection, so the session is kept here and not per object.
 */
public abstract class BaseGreenDaoImpl<T> {

    public static final String DB_NAME = "evratix.db";

    private static Application sApplication;
    private static DaoSession sDaoSession;

    protected final AbstractDao<T, Long> mDao;

    @SuppressWarnings("unchecked")
    protected BaseGreenDaoImpl(Application application, Class<T> entityClass) {
        mDao = (AbstractDao<T, Long>) getDaoSession(application).getDao(entityClass);
    }

    /**
     * The session of the running application; a new application (as each test has) opens its own.
     */
    protected static synchronized DaoSession getDaoSession(Application application) {
        if (sDaoSession == null || sApplication != application) {
            sApplication = application;
            sDaoSession = new DaoMaster(new DaoMaster.OpenHelper(application, DB_NAME).getWritableDb()).newSession();
        }
        return sDaoSession;
    }

    public long insertOrReplace(T data) {
        return mDao.insertOrReplace(data);
    }

    public void insertOrReplace(List<T> data) {
        saveMultiData(data);
    }

    public void saveMultiData(List<T> data) {
        mDao.insertOrReplaceInTx(data);
    }

    public void updateSingleData(T data) {
        mDao.insertOrReplace(data);
    }

    public T getSingleDataFromCache(Long key) {
        return mDao.load(key);
    }

    public List<T> getMultiDataFromCache() {
        return mDao.loadAll();
    }

    public void deleteSingleCache(T data) {
        mDao.delete(data);
    }

    public void clearTable() {
        mDao.deleteAll();
    }
}
