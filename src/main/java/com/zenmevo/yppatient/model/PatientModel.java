/*
 * Keeps the local greenDAO copy of patient cases, their disease entries and their case tracks in
 * step with data handed in by callers, then notifies observers. updateCaseDetail merges an
 * incoming case with the stored row found through getCaseById and rewrites that case's disease and
 * track rows. updateCaseList saves a page of cases for one case type and numbers them after the
 * ones already stored, unless the type is cleared first. The read methods query the same DAOs from
 * the DBHelper session, so writes made here show up in getCases, getDiseasesListByCaseId and
 * getCaseTrackListByCaseId. updateSpeciallistDoctorList seeds the doctor and disease tables only
 * while they are empty.
 */
package com.zenmevo.yppatient.model;

import android.os.Bundle;
import android.util.LongSparseArray;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.CaseInfoDao;
import com.zenmevo.yppatient.entity.CaseTrack;
import com.zenmevo.yppatient.entity.CaseTrackDao;
import com.zenmevo.yppatient.entity.DiseaseInfo;
import com.zenmevo.yppatient.entity.DiseaseInfoDao;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.DoctorInfoDao;
import com.zenmevo.yppatient.helper.DBHelper;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.utils.DBEntityCopyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者
 */
public class PatientModel extends BaseModel{
    /**
     * Eagerly created shared instance returned by getsInstance.
     */
    private static PatientModel sInstance = new PatientModel();

    public static PatientModel getsInstance () {
        return sInstance;
    }

    /**
     * Acts only when the incoming case carries a primary key; otherwise nothing is written and no
     * observer is notified. Observers receive whatSuccss together with the caller's bundle.
     */
    public void updateCaseDetail(int whatSuccss, CaseInfo caseInfo, List<DiseaseInfo> diseaseInfoList, List<CaseTrack> currentTrackList, Bundle data) {
        CaseInfoDao caseInfoDao = DBHelper.getDBHelper().getSession().getCaseInfoDao();
        DiseaseInfoDao diseaseInfoDao = DBHelper.getDBHelper().getSession().getDiseaseInfoDao();
        CaseTrackDao trackDao = DBHelper.getDBHelper().getSession().getCaseTrackDao();
        // hasKey is true when the entity's primary key is set.
        if(caseInfoDao.hasKey(caseInfo)){
            CaseInfo dbCase = getCaseById(caseInfoDao.getKey(caseInfo));
            if(dbCase!=null){
                DBEntityCopyUtil.update(dbCase, caseInfo);
                // The stored instance, after being passed with the incoming case to
                // DBEntityCopyUtil.update, is the object written back.
                caseInfo = dbCase;
            }
            caseInfoDao.insertOrReplace(caseInfo);
            // Deletes every disease row of this case before reinserting, so a null or empty list
            // leaves the case with no diseases. The WithoutDetaching variant leaves entity objects
            // cached in the session in place.
            diseaseInfoDao.queryBuilder().where(DiseaseInfoDao.Properties.CaseId.eq(caseInfoDao.getKey(caseInfo))).buildDelete().executeDeleteWithoutDetachingEntities();
            if( diseaseInfoList!= null && diseaseInfoList.size()>0) {
                for (DiseaseInfo info : diseaseInfoList) {
                    // Ties each incoming entry to this case's key, so getDiseasesListByCaseId
                    // finds it later.
                    info.setCaseId(caseInfoDao.getKey(caseInfo));
                }
                diseaseInfoDao.insertOrReplaceInTx(diseaseInfoList);

            }
            // Tracks are replaced the same way: delete every row of the case, then insert the new
            // list.
            trackDao.queryBuilder().where(CaseTrackDao.Properties.CaseId.eq(caseInfoDao.getKey(caseInfo))).buildDelete().executeDeleteWithoutDetachingEntities();
            if(currentTrackList != null && currentTrackList.size() > 0) {
                for(CaseTrack track : currentTrackList) {
                    track.setCaseId(caseInfoDao.getKey(caseInfo));
                }
                trackDao.insertOrReplaceInTx(currentTrackList);
            }
            ObserverUtil.notifyObserver(PatientModel.this, whatSuccss, 2, data);
        }
    }

    /**
     * Seeds each table only when it holds no rows. Doctors get status 1 before the insert, and
     * diseases are inserted as given. If a table already has data, its list is ignored. No
     * observer is notified.
     */
    public void updateSpeciallistDoctorList(List<DoctorInfo> mSpeciallistDoctorList, List<DiseaseInfo> mOmmonList) {
        DoctorInfoDao doctorInfoDao = DBHelper.getDBHelper().getSession().getDoctorInfoDao();
        DiseaseInfoDao diseaseInfoDao = DBHelper.getDBHelper().getSession().getDiseaseInfoDao();

        List<DoctorInfo> doctorInfoList = doctorInfoDao.loadAll();
        if (doctorInfoList.size() < 1) {
            for (DoctorInfo doctorInfo : mSpeciallistDoctorList) {
                doctorInfo.setStatus(1);
            }
            doctorInfoDao.insertInTx(mSpeciallistDoctorList);
        }

        List<DiseaseInfo> diseaseInfoList = diseaseInfoDao.loadAll();
        if (diseaseInfoList.size() < 1) {
            diseaseInfoDao.insertInTx(mOmmonList);
        }

    }

    /**
     * when the case Id is 0, return all diseaseInfos
     * @param caseId
     * @return
     */
    public List<DiseaseInfo> getDiseasesListByCaseId(Long caseId) {
        DiseaseInfoDao diseaseInfoDao = DBHelper.getDBHelper().getSession().getDiseaseInfoDao();
        // caseId is unboxed here, so a null argument throws.
        if(caseId.longValue() == 0){
            // 新建病例 空病例
            return diseaseInfoDao.queryBuilder().list();
        }else {
           return diseaseInfoDao.queryBuilder().where(DiseaseInfoDao.Properties.CaseId.eq(caseId)).list();

        }
    }

    /**
     * Returns the tracks stored for the case by updateCaseDetail, with no sort order applied.
     */
    public List<CaseTrack> getCaseTrackListByCaseId(Long caseId) {
        CaseTrackDao caseTrackDao = DBHelper.getDBHelper().getSession().getCaseTrackDao();
        return caseTrackDao.queryBuilder().where(CaseTrackDao.Properties.CaseId.eq(caseId)).list();
    }

    /**
     * Plain insert: SQLite rejects a row whose primary key already exists.
     */
    public void addDisease(DiseaseInfo diseaseInfo) {
        DBHelper.getDBHelper().getSession().getDiseaseInfoDao().insert(diseaseInfo);
    }

    /**
     * Assigns increasing order values to the incoming keyed cases. With isClear the type's rows
     * are deleted first and numbering restarts at 1. Otherwise numbering continues one past the
     * order of the last element returned by getCases. Example: that element has order 7, so three
     * keyed cases get 8, 9 and 10. Observers are told only when caselist is non-null, with
     * caseType in the bundle.
     */
    public void updateCaseList(int what,List<CaseInfo> caselist, int caseType, boolean isClear){
        CaseInfoDao caseInfoDao = DBHelper.getDBHelper().getSession().getCaseInfoDao();
        // Read before any delete, so stored values can still be merged into incoming cases even
        // when isClear removes the rows.
        List<CaseInfo> existCaseList = getCases(caseType);
        LongSparseArray<CaseInfo> sparseArray = new LongSparseArray<>();
        for (CaseInfo caseInfo : existCaseList) {
            sparseArray.put(caseInfo.getId(), caseInfo);
        }
        int order = 0;
        if(isClear){
            caseInfoDao.queryBuilder().where(CaseInfoDao.Properties.CaseType.eq(caseType)).buildDelete().executeDeleteWithoutDetachingEntities();
        }else if(existCaseList.size()>0){
            // getCases sorts by id descending, so this is the order of the lowest-id stored case.
            order = existCaseList.get(existCaseList.size() -1).getOrder();
        }
        order ++;

        if(caselist != null){
            List<CaseInfo> disimissPaiList = new ArrayList<>();
            for(CaseInfo info : caselist){
                // only cases with an id are stored
                if(caseInfoDao.hasKey(info)){
                    CaseInfo dbCaseInfo = sparseArray.get(info.getId());
                    if(dbCaseInfo != null) {

                        // The incoming case is marked with type 2 when its stored copy already has
                        // type 2, and with the page's type otherwise, before the merge.
                        if (dbCaseInfo.getCaseType() != null && 2 == dbCaseInfo.getCaseType()) {
                            info.setCaseType(2);
                        } else {
                            info.setCaseType(caseType);
                        }

                        DBEntityCopyUtil.update(dbCaseInfo, info);
                    }else {
                        info.setCaseType(caseType);
                        dbCaseInfo = info;
                    }
                    // Order follows the incoming list's sequence and counts only keyed cases, so
                    // skipped entries leave no gaps.
                    dbCaseInfo.setOrder(order);
                    disimissPaiList.add(dbCaseInfo);
                    order ++;
                }
            }
            // Replaces the rows by primary key in one transaction.
            caseInfoDao.insertOrReplaceInTx(disimissPaiList);

            Bundle data = new Bundle();
            ServerParamKeys.CASE_LIST.MEDICAL_TYPE.put(data, caseType);

            ObserverUtil.notifyObserver(this, what, 2, data);
        }

    }

    /**
     * Highest id first; updateCaseList relies on this when it takes the last element.
     */
    public List<CaseInfo> getCases(int caseType) {
        CaseInfoDao caseInfoDao = DBHelper.getDBHelper().getSession().getCaseInfoDao();
        return caseInfoDao.queryBuilder().where(CaseInfoDao.Properties.CaseType.eq(caseType)).orderDesc(CaseInfoDao.Properties.Id).list();
    }

    public CaseInfo getCaseById(Long id){
        CaseInfoDao caseInfoDao = DBHelper.getDBHelper().getSession().getCaseInfoDao();
        // unique() returns null when no row matches, which updateCaseDetail checks.
        return  caseInfoDao.queryBuilder().where(CaseInfoDao.Properties.Id.eq(id)).unique();
    }

    /**
     * Removes cases of every type; disease and track rows stay in their tables.
     */
    public void clear() {
        DBHelper.getDBHelper().getSession().getCaseInfoDao().deleteAll();
    }
}
