/*
 * Holds one DAO per entity for a single session. The constructor copies each registered DaoConfig,
 * gives the copy its own identity scope, builds the DAO on it and registers the DAO under its
 * entity class. clear empties those scopes again.
 */
package com.cf.scan.generated.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cf.scan.repo.bean.ExcelResultBean;
import com.cf.scan.repo.bean.FileInfoBean;
import com.cf.scan.repo.bean.OcrResultBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig excelResultBeanDaoConfig;
    private final DaoConfig fileInfoBeanDaoConfig;
    private final DaoConfig ocrResultBeanDaoConfig;

    private final ExcelResultBeanDao excelResultBeanDao;
    private final FileInfoBeanDao fileInfoBeanDao;
    private final OcrResultBeanDao ocrResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so each session caches entities separately instead of sharing the master's
        // config. get returns null if DaoMaster never registered the class, and the clone call
        // then throws.
        excelResultBeanDaoConfig = daoConfigMap.get(ExcelResultBeanDao.class).clone();
        excelResultBeanDaoConfig.initIdentityScope(type);

        fileInfoBeanDaoConfig = daoConfigMap.get(FileInfoBeanDao.class).clone();
        fileInfoBeanDaoConfig.initIdentityScope(type);

        ocrResultBeanDaoConfig = daoConfigMap.get(OcrResultBeanDao.class).clone();
        ocrResultBeanDaoConfig.initIdentityScope(type);

        excelResultBeanDao = new ExcelResultBeanDao(excelResultBeanDaoConfig, this);
        fileInfoBeanDao = new FileInfoBeanDao(fileInfoBeanDaoConfig, this);
        ocrResultBeanDao = new OcrResultBeanDao(ocrResultBeanDaoConfig, this);

        // Lets AbstractDaoSession's generic methods, such as insert(entity), find the DAO from the
        // entity's class.
        registerDao(ExcelResultBean.class, excelResultBeanDao);
        registerDao(FileInfoBean.class, fileInfoBeanDao);
        registerDao(OcrResultBean.class, ocrResultBeanDao);
    }

    /**
     * Only the in-memory caches are emptied: no rows are deleted, and the next load builds new
     * objects from the database.
     */
    public void clear() {
        excelResultBeanDaoConfig.clearIdentityScope();
        fileInfoBeanDaoConfig.clearIdentityScope();
        ocrResultBeanDaoConfig.clearIdentityScope();
    }

    public ExcelResultBeanDao getExcelResultBeanDao() {
        return excelResultBeanDao;
    }

    public FileInfoBeanDao getFileInfoBeanDao() {
        return fileInfoBeanDao;
    }

    public OcrResultBeanDao getOcrResultBeanDao() {
        return ocrResultBeanDao;
    }

}
