/*
 * Pairs a list of DeviceInfo records in monitoringdata with a hasMore flag. The getter returns the
 * stored reference, which is null until setMonitoringdata runs, while hasMore defaults to false.
 */
package com.zenmevo.yppatient.network.resp;

import com.zenmevo.yppatient.entity.DeviceInfo;

import java.util.List;

public class DeviceHistoryResp extends BaseResp {

    boolean hasMore;
    List<DeviceInfo> monitoringdata;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<DeviceInfo> getMonitoringdata() {
        return monitoringdata;
    }

    public void setMonitoringdata(List<DeviceInfo> monitoringdata) {
        this.monitoringdata = monitoringdata;
    }
}
