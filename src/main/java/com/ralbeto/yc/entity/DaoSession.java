/*
 * Builds the greenDAO session for a single table. The constructor makes a DaoConfig for
 * WuZhengDetailsEntityDao, applies the identity scope type, and creates the DAO with this session.
 * It then registers the DAO under WuZhengDetailsEntity so that session-level calls reach it.
 */
package com.ralbeto.yc.entity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wuZhengDetailsEntityDaoConfig;

    private final WuZhengDetailsEntityDao wuZhengDetailsEntityDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);

        wuZhengDetailsEntityDaoConfig = new DaoConfig(db, WuZhengDetailsEntityDao.class);
        // This must run before the DAO is created, because the DAO constructor takes its identity
        // scope from this config.
        wuZhengDetailsEntityDaoConfig.initIdentityScope(type);

        wuZhengDetailsEntityDao = new WuZhengDetailsEntityDao(wuZhengDetailsEntityDaoConfig, this);

        registerDao(WuZhengDetailsEntity.class, wuZhengDetailsEntityDao);
    }

    public WuZhengDetailsEntityDao getWuZhengDetailsEntityDao() {
        return wuZhengDetailsEntityDao;
    }

}
