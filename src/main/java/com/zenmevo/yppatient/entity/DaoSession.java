/*
 * Builds one greenDAO session over a database. For each of the twelve entity types it takes the
 * shared DaoConfig from the map, clones it, and gives the clone an identity scope of the requested
 * type. It then wraps the clone in that entity's DAO and registers the DAO under the entity class.
 * The cloned configs are kept so clear() can empty every identity scope at once, while the getters
 * hand out the same DAO instances for the life of the session.
 */
package com.zenmevo.yppatient.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each instance owns its own configs and DAOs, so separate sessions built from the same config map
 * do not share DAO objects.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each entity's DaoConfig; each holds that entity's identity scope,
     * which is why clear() works through these fields rather than through the DAOs.
     */
    private final DaoConfig articleDaoConfig;
    private final DaoConfig caseInfoDaoConfig;
    private final DaoConfig caseTrackDaoConfig;
    private final DaoConfig cathedraDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig diseaseInfoDaoConfig;
    private final DaoConfig doctorBlogDaoConfig;
    private final DaoConfig doctorInfoDaoConfig;
    private final DaoConfig evaluationDaoConfig;
    private final DaoConfig outCallInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    /**
     * One DAO per entity, built once in the constructor and bound to this session; the getters
     * below return these same instances every time.
     */
    private final ArticleDao articleDao;
    private final CaseInfoDao caseInfoDao;
    private final CaseTrackDao caseTrackDao;
    private final CathedraDao cathedraDao;
    private final ChatMessageDao chatMessageDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DiseaseInfoDao diseaseInfoDao;
    private final DoctorBlogDao doctorBlogDao;
    private final DoctorInfoDao doctorInfoDao;
    private final EvaluationDao evaluationDao;
    private final OutCallInfoDao outCallInfoDao;
    private final UserInfoDao userInfoDao;

    /**
     * The map must hold a config for every one of the twelve DAO classes: a missing entry makes
     * get() return null, and the clone() call then throws NullPointerException. The type argument
     * picks the identity scope behaviour applied to every cloned config.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session before any config is cloned or DAO built.
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session, so
        // sessions made from the same map don't share cached entities; the same clone-then-init
        // pair repeats for each entity below.
        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleDaoConfig.initIdentityScope(type);

        caseInfoDaoConfig = daoConfigMap.get(CaseInfoDao.class).clone();
        caseInfoDaoConfig.initIdentityScope(type);

        caseTrackDaoConfig = daoConfigMap.get(CaseTrackDao.class).clone();
        caseTrackDaoConfig.initIdentityScope(type);

        cathedraDaoConfig = daoConfigMap.get(CathedraDao.class).clone();
        cathedraDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        diseaseInfoDaoConfig = daoConfigMap.get(DiseaseInfoDao.class).clone();
        diseaseInfoDaoConfig.initIdentityScope(type);

        doctorBlogDaoConfig = daoConfigMap.get(DoctorBlogDao.class).clone();
        doctorBlogDaoConfig.initIdentityScope(type);

        doctorInfoDaoConfig = daoConfigMap.get(DoctorInfoDao.class).clone();
        doctorInfoDaoConfig.initIdentityScope(type);

        evaluationDaoConfig = daoConfigMap.get(EvaluationDao.class).clone();
        evaluationDaoConfig.initIdentityScope(type);

        outCallInfoDaoConfig = daoConfigMap.get(OutCallInfoDao.class).clone();
        outCallInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is cloned and scoped, since each DAO takes its
        // finished config; passing this session lets each DAO reach the session it belongs to.
        articleDao = new ArticleDao(articleDaoConfig, this);
        caseInfoDao = new CaseInfoDao(caseInfoDaoConfig, this);
        caseTrackDao = new CaseTrackDao(caseTrackDaoConfig, this);
        cathedraDao = new CathedraDao(cathedraDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        diseaseInfoDao = new DiseaseInfoDao(diseaseInfoDaoConfig, this);
        doctorBlogDao = new DoctorBlogDao(doctorBlogDaoConfig, this);
        doctorInfoDao = new DoctorInfoDao(doctorInfoDaoConfig, this);
        evaluationDao = new EvaluationDao(evaluationDaoConfig, this);
        outCallInfoDao = new OutCallInfoDao(outCallInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering maps each entity class to its DAO, which lets the base session's generic
        // entity methods find the right DAO from an entity's class; an entity class not registered
        // here can't go through those methods.
        registerDao(Article.class, articleDao);
        registerDao(CaseInfo.class, caseInfoDao);
        registerDao(CaseTrack.class, caseTrackDao);
        registerDao(Cathedra.class, cathedraDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DiseaseInfo.class, diseaseInfoDao);
        registerDao(DoctorBlog.class, doctorBlogDao);
        registerDao(DoctorInfo.class, doctorInfoDao);
        registerDao(Evaluation.class, evaluationDao);
        registerDao(OutCallInfo.class, outCallInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Empties the identity scope of every entity config, so entities loaded afterwards are built
     * anew rather than taken from the cache; the DAOs and the database stay usable after the call.
     */
    public void clear() {
        articleDaoConfig.clearIdentityScope();
        caseInfoDaoConfig.clearIdentityScope();
        caseTrackDaoConfig.clearIdentityScope();
        cathedraDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        diseaseInfoDaoConfig.clearIdentityScope();
        doctorBlogDaoConfig.clearIdentityScope();
        doctorInfoDaoConfig.clearIdentityScope();
        evaluationDaoConfig.clearIdentityScope();
        outCallInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the single ArticleDao made in the constructor; every getter below works the same way
     * for its own entity.
     */
    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public CaseInfoDao getCaseInfoDao() {
        return caseInfoDao;
    }

    public CaseTrackDao getCaseTrackDao() {
        return caseTrackDao;
    }

    public CathedraDao getCathedraDao() {
        return cathedraDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DiseaseInfoDao getDiseaseInfoDao() {
        return diseaseInfoDao;
    }

    public DoctorBlogDao getDoctorBlogDao() {
        return doctorBlogDao;
    }

    public DoctorInfoDao getDoctorInfoDao() {
        return doctorInfoDao;
    }

    public EvaluationDao getEvaluationDao() {
        return evaluationDao;
    }

    public OutCallInfoDao getOutCallInfoDao() {
        return outCallInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
