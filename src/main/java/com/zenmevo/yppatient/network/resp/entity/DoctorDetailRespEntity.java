/*
 * Adds four read-only detail fields to DoctorInfo: a boxed id, a name, the ct string and an
 * OutCallInfo list in ctext; with no setters here, they stay null unless something outside fills
 * them.
 */
package com.zenmevo.yppatient.network.resp.entity;

import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.OutCallInfo;

import java.util.List;

/**
 * 医生详情, id/name 对应 DoctorInfo 的 doctorid/doctorname, ct 为各出诊时段是否出诊("1,0,...")
 */
public class DoctorDetailRespEntity extends DoctorInfo {
    Long id;
    String name;
    String ct;
    List<OutCallInfo> ctext;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCt() {
        return ct;
    }

    public List<OutCallInfo> getCtext() {
        return ctext;
    }
}
