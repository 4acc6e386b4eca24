/*
 * Builds the ActivityEntityDao for one session from the master's config, with its own identity
 * scope of the chosen type.
 */
package com.tortevio.sdk.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The session of the schema's DAOs, in greenDAO 2.1's generated style.
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig activityEntityDaoConfig;

    private final ActivityEntityDao activityEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is its own; sharing the
        // master's instance would mix cached entities across sessions.
        activityEntityDaoConfig = daoConfigMap.get(ActivityEntityDao.class).clone();
        activityEntityDaoConfig.initIdentityScope(type);

        activityEntityDao = new ActivityEntityDao(activityEntityDaoConfig, this);

        registerDao(ActivityEntity.class, activityEntityDao);
    }

    public void clear() {
        // Forgets cached entities so that later loads read fresh rows; the table itself is
        // untouched.
        activityEntityDaoConfig.getIdentityScope().clear();
    }

    public ActivityEntityDao getActivityEntityDao() {
        return activityEntityDao;
    }

}
