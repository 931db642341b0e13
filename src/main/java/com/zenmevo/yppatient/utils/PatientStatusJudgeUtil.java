/*
 * Classifies a device reading into one of four patient statuses by comparing its two durations
 * against multiples of ONE_HOURS (3600, so the getters must return seconds). The device overload
 * copies the raw device into a DeviceInfo and delegates.
 */
package com.zenmevo.yppatient.utils;

import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.yppatient.entity.DeviceInfo;

/**
 * 患者数据状态判断
 */
public class PatientStatusJudgeUtil {
	/** 一个小时 */
	public static final int ONE_HOURS = 60 * 60;
	/** 两个小时 */
	public static final int TWO_HOURS = 2 * ONE_HOURS;
	/** 三个小时 */
	public static final int THREE_HOURS = 3 * ONE_HOURS;
	/** 四个小时 */
	public static final int FOUR_HOURS = 4 * ONE_HOURS;

	/**
	 * 判断设备数据的状态
	 * 
	 * @param info
	 *            设备数据实体类
	 * @return 设备数据状态
	 */
	public static PatientStatus judgeDeviceDate(DeviceInfo info) {
		if (info == null)
			return PatientStatus.UNKNOW;
		// The under-two-hours and under-four-hours branches apply the same rule, so for lowHead
		// below 14400, over30 below 3600 is HEALTH, below 7200 ILL, otherwise DENGER. Example:
		// lowHead 10800 with over30 4000 gives ILL.
		if (info.getLowHead() < TWO_HOURS) {
			if (info.getLowHeadOver30degree() < ONE_HOURS) {
				return PatientStatus.HEALTH;
			} else if (info.getLowHeadOver30degree() < TWO_HOURS) {
				return PatientStatus.ILL;
			} else {
				return PatientStatus.DENGER;
			}
		} else if (info.getLowHead() < FOUR_HOURS) {
			if (info.getLowHeadOver30degree() < ONE_HOURS) {
				return PatientStatus.HEALTH;
			} else if (info.getLowHeadOver30degree() < TWO_HOURS) {
				return PatientStatus.ILL;
			} else {
				return PatientStatus.DENGER;
			}
		} else {
			// From four hours up, HEALTH is never returned; lowHead 15000 with over30 1000 still
			// gives ILL.
			if (info.getLowHeadOver30degree() < TWO_HOURS) {
				return PatientStatus.ILL;
			} else {
				return PatientStatus.DENGER;
			}
		}
	}

	/**
	 * 判断设备数据的状态
	 * 
	 * @param device
	 *            设备实体类
	 * @return 设备数据状态
	 */
	public static PatientStatus judgeDeviceDate(ZenmeVoDevice device) {
		// A null device gives UNKNOW; otherwise setData fills the DeviceInfo that is then judged.
		if(device==null)
			return PatientStatus.UNKNOW;
		DeviceInfo info = new DeviceInfo();
		info.setData(device);
		return judgeDeviceDate(info);
	}

	/** 患者数据状态 */
	public enum PatientStatus {
		/** 未知 */
		UNKNOW,
		/** 健康 */
		HEALTH,
		/** 患病 */
		ILL,
		/** 危险 */
		DENGER
	}
}
