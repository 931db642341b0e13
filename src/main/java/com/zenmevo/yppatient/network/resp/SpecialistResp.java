/*
 * Response carrying a list of DoctorInfo entries under the doctors field, plus the inherited
 * status fields.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DoctorInfo;

import java.util.List;

public class SpecialistResp extends BaseResp {
    List<DoctorInfo> doctors;

    public List<DoctorInfo> getDoctors() {
        return doctors;
    }
}
