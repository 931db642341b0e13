/*
 * Stores doctors and their related rows (out-call slots, evaluations, blogs) in greenDAO and tells
 * observers after each write. One doctor_info row serves several lists. A specialistOrder of 0 or
 * more places it in the specialist list, and status 1 with a myDoctorOrder of 0 or more places it
 * among the user's doctors; both lists are read in ascending order. Paged updates either reset the
 * list's order to -1 on every row (pull refresh) or continue from the highest stored order
 * (load-more). They then merge received doctors into stored ones by doctor id and write them in
 * one transaction. Observers get code 2 on success, 3 after a blog update and 4 when a doctor to
 * follow is not stored.
 */
package com.zenmevo.yppatient.model;

import android.os.Bundle;
import android.util.LongSparseArray;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.DaoSession;
import com.zenmevo.yppatient.entity.DoctorBlog;
import com.zenmevo.yppatient.entity.DoctorBlogDao;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.DoctorInfoDao;
import com.zenmevo.yppatient.entity.Evaluation;
import com.zenmevo.yppatient.entity.EvaluationDao;
import com.zenmevo.yppatient.entity.OutCallInfo;
import com.zenmevo.yppatient.entity.OutCallInfoDao;
import com.zenmevo.yppatient.helper.DBHelper;
import com.zenmevo.yppatient.utils.DBEntityCopyUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DoctorModel extends BaseModel {
    private static DoctorModel sInstance = new DoctorModel();
    /**
     * The totals are set from outside and only held here; no method in this class derives them
     * from stored rows.
     */
    private int evaluationTatal;
    private int myDoctorTotal;
    private List<DoctorInfo> oldList;

    public static DoctorModel getsInstance() {
        return sInstance;
    }

    /**
     * Bundle key under which notifications carry the affected doctor's id.
     */
    public static final String DOCTOR_ID = "DoctorModel.doctorId";
    public static final String MY_DOCTOR_TOTAL_COUNT = "DoctorModel.MY_DOCTOR_TOTAL_COUNT";
    public static final String POSTION = "DoctorModel.postion";

    //精品专家的数据
    public synchronized void updateSpecialist(int initCode, List<DoctorInfo> doctorInfos, boolean isTriggerByPull) {
        DoctorInfoDao doctorInfoDao = DBHelper.getDBHelper().getSession().getDoctorInfoDao();
        LongSparseArray<DoctorInfo> longSparseArray = new LongSparseArray<>();
        // Loaded before any change, so the same objects serve both the reset and the by-id lookup
        // below.
        List<DoctorInfo> oldInfos = DBHelper.getDBHelper().getSession().getDoctorInfoDao().loadAll();
        int lastOrder = 0;
        if (isTriggerByPull) {
            for (DoctorInfo doctorInfo : oldInfos) {
                //下拉刷新 把所有的专家先 设置为不是状态
                doctorInfo.setSpecialistOrder(-1);
            }
            // On a pull refresh every stored doctor leaves the specialist list before the new page
            // is numbered from 1.
            doctorInfoDao.updateInTx(oldInfos);
        } else {
            //上拉加载 获取数据库中的最后一个order
            List<DoctorInfo> specialistList = getSpecialistList();
            // getSpecialistList is ascending, so its last entry holds the highest order to
            // continue from.
            if (specialistList.size() > 0) {
                DoctorInfo lastInfo = specialistList.get(specialistList.size() - 1);
                lastOrder = lastInfo.getSpecialistOrder();
            }

        }
        //从数据库获取所有的DoctorInfo都关联到 longSparseArray
        for (DoctorInfo doctorInfo : oldInfos) {
            longSparseArray.put(doctorInfo.getDoctorid(), doctorInfo);
        }
        List<DoctorInfo> dbInfos = new ArrayList<>();
        //准备要更新的DoctorInfo 的 order 如果insert的doctor原本存在 则更新该。若不存在 则插入
        lastOrder ++;
        for (int i = 0; i < doctorInfos.size(); i++) {
            DoctorInfo info = doctorInfos.get(i);
            // hasKey is false for a doctor without a primary key; such doctors are neither
            // numbered nor stored.
            if(!doctorInfoDao.hasKey(info)) continue;
            info.setSpecialistOrder(lastOrder + i);
            //如果该doctor已经存在
            DoctorInfo old = longSparseArray.get(info.getDoctorid());
            // A stored doctor is merged through DBEntityCopyUtil.update and the stored object is
            // the one written; a doctor not yet stored is inserted as received.
            if (old != null) {
                DBEntityCopyUtil.update(old, info);
                dbInfos.add(old);
            }else {
                dbInfos.add(info);
            }
        }
        doctorInfoDao.insertOrReplaceInTx(dbInfos);
        ObserverUtil.notifyObserver(this, initCode, 2);
    }

    /**
     * Uses the same paging scheme as updateSpecialist for the user's doctors, except that each
     * kept doctor gets status 1 and the order counts only kept doctors.
     */
    public synchronized void updateMyDoctors(int initCode, List<DoctorInfo> doctorInfos, boolean isTriggerByPull) {
        DoctorInfoDao doctorInfoDao = DBHelper.getDBHelper().getSession().getDoctorInfoDao();
        List<DoctorInfo> oldInfos = DBHelper.getDBHelper().getSession().getDoctorInfoDao().loadAll();
        int lastOrder = 0;
        LongSparseArray<DoctorInfo> oldInfoArray = new LongSparseArray<>(); ;
        // The lookup of stored doctors is filled on both pull-to-refresh and load-more, so a stored
        // row takes the received values instead of being replaced.
        if (isTriggerByPull) {
            // With no stored doctors there is nothing to reset or look up, so every received
            // doctor is inserted as received.
            if (oldInfos.size() != 0) {
                for (DoctorInfo oldInfo : oldInfos) {
                    oldInfo.setMyDoctorOrder(-1);
                    oldInfoArray.put(oldInfo.getDoctorid(), oldInfo);
                }
                doctorInfoDao.updateInTx(oldInfos);
            }
        } else {
            //上拉加载
            for (DoctorInfo oldInfo : oldInfos) {
                oldInfoArray.put(oldInfo.getDoctorid(), oldInfo);
            }
            List<DoctorInfo> myDoctorList = getMyDoctorList();
            if (myDoctorList.size() == 0) {
                lastOrder = 0;
            }else {
                DoctorInfo lastInfo = myDoctorList.get(myDoctorList.size() - 1);
                lastOrder = lastInfo.getMyDoctorOrder();
            }
        }

        // Example: a last stored order of 4 gives 5, 6 and 7 to three kept doctors, and a skipped
        // doctor does not use up a number. A pull refresh starts at 1.
        lastOrder++;
        List<DoctorInfo> dbInfos = new ArrayList<>();
        for (DoctorInfo doctorInfo : doctorInfos) {
            if(!doctorInfoDao.hasKey(doctorInfo)) continue;
            doctorInfo.setStatus(1);//状态更新
            doctorInfo.setMyDoctorOrder(lastOrder++);
            DoctorInfo oldInfo = oldInfoArray.get(doctorInfo.getDoctorid());
            if (oldInfo != null) {
                DBEntityCopyUtil.update(oldInfo, doctorInfo);
                dbInfos.add(oldInfo);
            }else{
                dbInfos.add(doctorInfo);
            }
        }
        doctorInfoDao.insertOrReplaceInTx(dbInfos);
        ObserverUtil.notifyObserver(this, initCode, 2);
    }

    /**
     * Merges the received doctor into the stored one with the same id and writes it, then swaps
     * that doctor's whole out-call list for the received one.
     */
    public void updataDoctorInfoAndOutCallInfo(int initCode, DoctorInfo doctorInfo, List<OutCallInfo> list) {
        DaoSession session = DBHelper.getDBHelper().getSession();
        DoctorInfoDao doctorInfoDao = session.getDoctorInfoDao();
        OutCallInfoDao outCallInfoDao = session.getOutCallInfoDao();
        DoctorInfo old = doctorInfoDao.load(doctorInfo.getDoctorid());
        if(old != null) {
            DBEntityCopyUtil.update(old, doctorInfo);
            doctorInfo = old;
        }
        // A doctor without a key is only logged, yet its out-call rows are still cleared and
        // rewritten below.
        if(doctorInfoDao.hasKey(doctorInfo)) {
            doctorInfoDao.insertOrReplace(doctorInfo);
        }else{
            Timber.e("一个没有id的 " + DoctorInfo.class.getSimpleName() + " 对象");
        }
        Timber.e("----------- " + doctorInfo.getIsfree() + " 是否免费");
        Timber.e("----------- " + doctorInfo.getOnetimeprice() + " 价格");
        Timber.e("----------- " + doctorInfo.getTxtconsult() + " 价格");
        //先删除该医生已有的出诊信息 再插入新的
        outCallInfoDao.queryBuilder().where(OutCallInfoDao.Properties.DoctorId.eq(doctorInfo.getDoctorid())).buildDelete().executeDeleteWithoutDetachingEntities();
        List<OutCallInfo> dbOutCalls = new ArrayList<>();
        // With a null list the doctor's slots are deleted and none are inserted.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OutCallInfo outCallInfo = list.get(i);
                outCallInfo.setDoctorId(doctorInfo.getDoctorid());
                // The database assigns the ids, so the slots of different doctors never share one.
                outCallInfo.setId(null);
                dbOutCalls.add(outCallInfo);
            }
            outCallInfoDao.insertOrReplaceInTx(dbOutCalls);
        }

        Bundle bundle = new Bundle();
        bundle.putLong(DOCTOR_ID, doctorInfo.getDoctorid());
        ObserverUtil.notifyObserver(this, initCode, 2, bundle);
    }

    /**
     * The null check makes the result non-null for callers.
     */
    public List<OutCallInfo> getOutCallInfos(Long doctorId) {
        List<OutCallInfo> list = DBHelper.getDBHelper().getSession().getOutCallInfoDao().queryBuilder().where(OutCallInfoDao
                .Properties.DoctorId.eq(doctorId)).build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Evaluations without a key are dropped, and the rest are tagged with the doctor id. A pull
     * refresh deletes that doctor's stored evaluations first, so a load-more only adds or
     * replaces.
     */
    public void updateEvaluation(int initCode, Long doctorId, List<Evaluation> evaluations, boolean isTriggerByPull) {
        DaoSession daoSession = DBHelper.getDBHelper().getSession();
        EvaluationDao evaluationDao = daoSession.getEvaluationDao();
        List<Evaluation> dbEvaluations = new ArrayList<>();
        for (Evaluation evaluation : evaluations) {
            if(evaluationDao.hasKey(evaluation)){
                evaluation.setDoctorId(doctorId);
                dbEvaluations.add(evaluation);
            }
        }

        if (isTriggerByPull) {
            evaluationDao.queryBuilder().where(EvaluationDao.Properties.DoctorId.eq(doctorId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        evaluationDao.insertOrReplaceInTx(dbEvaluations);

        Bundle bundle = new Bundle();
        bundle.putLong(DOCTOR_ID, doctorId);
        ObserverUtil.notifyObserver(this, initCode, 2, bundle);
    }

    /**
     * Largest id first.
     */
    public List<Evaluation> getEvaluation(Long doctorId) {
        return DBHelper.getDBHelper().getSession().getEvaluationDao().queryBuilder().where(EvaluationDao.Properties.DoctorId.eq
                (doctorId)).orderDesc(EvaluationDao.Properties.Id).list();
    }
    public void setEvaluationTatal(int evaluationTatal) {
        this.evaluationTatal = evaluationTatal;
    }
    public int getEvaluationTatal() {
        return evaluationTatal;
    }

    /**
     * A null list writes nothing, yet observers are still notified with code 3.
     */
    public void updateDoctorBlogs(int initCode, Long doctorId, List<DoctorBlog> blogs, boolean isRefresh) {
        if(blogs != null) {
            DaoSession daoSession = DBHelper.getDBHelper().getSession();
            DoctorBlogDao doctorBlogDao = daoSession.getDoctorBlogDao();
            if (isRefresh) {
                doctorBlogDao.queryBuilder().where(DoctorBlogDao.Properties.DoctorId.eq(doctorId)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            List<DoctorBlog> dbBlogs = new ArrayList<>();
            for (DoctorBlog blog : blogs) {
                if(doctorBlogDao.hasKey(blog)) {
                    blog.setDoctorId(doctorId);
                    dbBlogs.add(blog);
                }
            }
            doctorBlogDao.insertOrReplaceInTx(dbBlogs);
        }
        ObserverUtil.notifyObserver(this, initCode, 3);
    }

    /**
     * Newest creation time first.
     */
    public List<DoctorBlog> getDoctorBlogs(Long doctorId) {
        return DBHelper.getDBHelper().getSession().getDoctorBlogDao().queryBuilder().where(DoctorBlogDao.Properties.DoctorId.eq
                (doctorId)).orderDesc(DoctorBlogDao.Properties.Creationtime).build().list();
    }

    /**
     * Only a doctor already stored locally can be followed; otherwise observers get code 4 and
     * nothing is written.
     */
    public void payAttentionToDoctor(int initCode, Long doctorId) {
        DoctorInfoDao doctorInfoDao = DBHelper.getDBHelper().getSession().getDoctorInfoDao();
        DoctorInfo doctorInfo = doctorInfoDao.queryBuilder()
                .where(DoctorInfoDao.Properties.Doctorid.eq(doctorId))
                .build().unique();
        //只关注本地的doctor
        if(doctorInfo != null){
            doctorInfo.setStatus(1);
            if (doctorInfo.getBindnum() != null) {
                doctorInfo.setBindnum(doctorInfo.getBindnum() + 1);//关注收藏人数要加1
            }
            //更新order
            List<DoctorInfo> myDoctorList = getMyDoctorList();
            myDoctorList.add(0, doctorInfo);
            for (int i = 0; i < myDoctorList.size(); i++) {
                DoctorInfo info = myDoctorList.get(i);
                info.setMyDoctorOrder(i + 1);
            }
            // saveInTx writes the followed doctor and every renumbered one in a single
            // transaction.
            doctorInfoDao.saveInTx(myDoctorList);
            Bundle bundle = new Bundle();
            bundle.putLong(DOCTOR_ID,doctorId);
            ObserverUtil.notifyObserver(this,initCode,2,bundle);
        }else{
            ObserverUtil.notifyObserver(this,initCode,4);
        }
    }
    /**
     * Sets status 0, which removes the doctor from getMyDoctorList even though myDoctorOrder is
     * kept. The follower count drops by one but not below 0.
     */
    public void unpinless(int initCode, Long doctorId) {
        DoctorInfo doctorInfo = getDoctorInfo(doctorId);
        doctorInfo.setStatus(0);
        if (doctorInfo.getBindnum() != null && doctorInfo.getBindnum() > 0) {
            doctorInfo.setBindnum(doctorInfo.getBindnum() - 1);
        }
        DBHelper.getDBHelper().getSession().getDoctorInfoDao().update(doctorInfo);
        Bundle bundle = new Bundle();
        bundle.putLong(DOCTOR_ID,doctorId);
        ObserverUtil.notifyObserver(this,initCode,2,bundle);
    }

    /**
     * The praised flag is set on every call; the count grows by one only when isAdd is true.
     */
    public void praiseDoctor(int initCode, Long doctorId,boolean isAdd) {
        DoctorInfo doctorInfo = getDoctorInfo(doctorId);
        doctorInfo.setIsPraise(true);
        if(isAdd) {
            doctorInfo.setPraisenum(doctorInfo.getPraisenum() + 1);
        }
        DBHelper.getDBHelper().getSession().getDoctorInfoDao().update(doctorInfo);
        Bundle bundle = new Bundle();
        bundle.putLong(DOCTOR_ID,doctorId);
        ObserverUtil.notifyObserver(this,initCode,2,bundle);
    }

    public void setMyDoctorTotal(int myDoctorTotal) {
        this.myDoctorTotal = myDoctorTotal;
    }
    public int getMyDoctorTotal() {
        return myDoctorTotal;
    }
    public DoctorInfo getDoctorInfo(Long doctorId) {
        return DBHelper.getDBHelper().getSession().getDoctorInfoDao().queryBuilder()
                .where(DoctorInfoDao.Properties.Doctorid.eq(doctorId)).build().unique();
    }

    public List<DoctorInfo> getSpecialistList() {
        return DBHelper.getDBHelper().getSession().getDoctorInfoDao().queryBuilder()
                .where(DoctorInfoDao.Properties.SpecialistOrder.ge(0))
                .orderAsc(DoctorInfoDao.Properties.SpecialistOrder).build().list();
    }
    /**
     * Specialists the user follows, in no specified order.
     */
    public List<DoctorInfo> getMyAttentionSpecialist(){
        return DBHelper.getDBHelper().getSession().getDoctorInfoDao().queryBuilder()
                .where(DoctorInfoDao.Properties.SpecialistOrder.ge(0),DoctorInfoDao.Properties.Status.eq(1)).build().list();
    }

    /**
     * Both conditions matter: a followed doctor whose order a pull refresh reset to -1 is left
     * out.
     */
    public List<DoctorInfo> getMyDoctorList() {
        return DBHelper.getDBHelper().getSession().getDoctorInfoDao().queryBuilder()
                .where(DoctorInfoDao.Properties.Status.eq(1),DoctorInfoDao.Properties.MyDoctorOrder.ge(0))
                .orderAsc(DoctorInfoDao.Properties.MyDoctorOrder).build().list();
    }

    /**
     * Loads by primary key and returns null when no row matches.
     */
    public OutCallInfo getOutCallInfoById(long outCallInfoId) {
        return DBHelper.getDBHelper().getSession().getOutCallInfoDao().load(outCallInfoId);
    }

    /**
     * Empties the four doctor-related tables; device rows and the held totals are left untouched.
     */
    public void clear() {
        DaoSession daoSession = DBHelper.getDBHelper().getSession();
        daoSession.getDoctorInfoDao().deleteAll();
        daoSession.getDoctorBlogDao().deleteAll();
        daoSession.getEvaluationDao().deleteAll();
        daoSession.getOutCallInfoDao().deleteAll();
    }
}
