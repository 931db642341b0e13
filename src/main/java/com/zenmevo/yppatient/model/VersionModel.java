/*
 * Keeps the latest version record from callers in memory only and notifies observers on each
 * update; getVersion returns null until updateVersion has run.
 */
package com.zenmevo.yppatient.model;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.VersionEntity;

/**
 * 版本信息model
 */
public class VersionModel extends BaseModel {
    private static VersionModel sInstance = new VersionModel();
    private VersionEntity.Version mVersion;

    private VersionModel() {
    }

    public static VersionModel getInstance() {
        return sInstance;
    }

    public void updateVersion(int what, VersionEntity.Version version) {
        this.mVersion = version;
        ObserverUtil.notifyObserver(this, what, 2);
    }

    public VersionEntity.Version getVersion() {
        return mVersion;
    }
}
