/*
 * Declares, for each server endpoint, the typed request parameters the client can send. Each
 * ParamEntity pairs a key string with its Java value type, and all entries outside COMMON_PARAM
 * also name the ServerUrl endpoint they belong to. COMMON_PARAM holds entries with no endpoint for
 * keys that many calls share. The endpoint groups get bound entries from them through
 * copyParmEntity, passing their own ServerUrl constant. Key spellings differ between endpoints, so
 * a caller must take each parameter from the group that matches the URL it calls, not from a
 * neighbouring group.
 */
package com.zenmevo.yppatient.network;

public interface ServerParamKeys {
	/**
	 * These entries use the two-argument constructor and so carry no endpoint; the groups below
	 * derive endpoint-bound entries from them with copyParmEntity instead of using them directly.
	 */
	interface COMMON_PARAM {
		ParamEntity<String> TOKEN = new ParamEntity<String>("token", String.class);
		ParamEntity<Integer> COUNT = new ParamEntity<Integer>("count", Integer.class);
		/**
		 * The paging key here is "pageno"; endpoints whose paging key is "page" build their own
		 * entry with that key rather than deriving from this one.
		 */
		ParamEntity<Integer> PAGENO = new ParamEntity<Integer>("pageno", Integer.class);
		ParamEntity<Long> DOCTOR_ID = new ParamEntity<Long>("doctorid", Long.class);
		ParamEntity<Long> START_ID = new ParamEntity<Long>("startid", Long.class);
	}

	/**
	 * Paging here is sent as "pcount" and "page" instead of the common "count" and "pageno", so
	 * both entries are built directly and not through copyParmEntity.
	 */
	interface GET_POPULAR_ARTICLES {
		ParamEntity<Integer> COUNT = new ParamEntity<Integer>("pcount", Integer.class, ServerUrl.GET_POPULAR_ARTICLES);
		ParamEntity<Integer> PAGENO = new ParamEntity<Integer>("page", Integer.class, ServerUrl.GET_POPULAR_ARTICLES);
	}

	/**
	 * Uses the same "pcount" and "page" paging keys as the popular-articles group, each bound to
	 * the lecture endpoint instead.
	 */
	interface GET_CATHEDRA {
		ParamEntity<Integer> COUNT = new ParamEntity<Integer>("pcount", Integer.class, ServerUrl.GET_CATHEDRA);
		ParamEntity<Integer> PAGENO = new ParamEntity<Integer>("page", Integer.class, ServerUrl.GET_CATHEDRA);
	}

	/**
	 * Each entry is derived from its COMMON_PARAM counterpart with GET_SPECIALIST passed as the
	 * endpoint.
	 */
	interface GET_SPECIALIST {
		ParamEntity<Integer> COUNT = COMMON_PARAM.COUNT.copyParmEntity(ServerUrl.GET_SPECIALIST);
		ParamEntity<Integer> PAGENO = COMMON_PARAM.PAGENO.copyParmEntity(ServerUrl.GET_SPECIALIST);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_SPECIALIST);
	}

	/**
	 * Besides token and paging, this endpoint takes filters: doctor, city and hospital names as
	 * Strings and a department as a Long.
	 */
	interface GET_MY_DOCTOR {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_MY_DOCTOR);
		ParamEntity<Integer> PAGENO = COMMON_PARAM.PAGENO.copyParmEntity(ServerUrl.GET_MY_DOCTOR);
		ParamEntity<Integer> COUNT = COMMON_PARAM.COUNT.copyParmEntity(ServerUrl.GET_MY_DOCTOR);
		ParamEntity<String> DOCTOR_NAME = new ParamEntity<String>("name", String.class, ServerUrl.GET_MY_DOCTOR);
		ParamEntity<String> CITY_NAME = new ParamEntity<String>("city", String.class, ServerUrl.GET_MY_DOCTOR);
		ParamEntity<String> HOSPITAL_NAME = new ParamEntity<String>("hospital", String.class, ServerUrl.GET_MY_DOCTOR);
		ParamEntity<Long> DEPARTMENT_ID = new ParamEntity<Long>("department", Long.class, ServerUrl.GET_MY_DOCTOR);
	}

	interface PAY_ATTENTION_TO_DOCTOR {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.PAY_ATTENTION_TO_DOCTOR);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.PAY_ATTENTION_TO_DOCTOR);
	}

	interface ATTENTION_DOCTOR_BY_QRCODE {
		/**
		 * The doctor is identified by a QR URL string under "qrurlStr" instead of the numeric
		 * doctor id used by the plain follow endpoint above.
		 */
		ParamEntity<String> DOCTOR_URL = new ParamEntity<String>("qrurlStr", String.class, ServerUrl.ATTENTION_DOCTOR_BY_QRCODE);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.ATTENTION_DOCTOR_BY_QRCODE);
	}

	interface GET_DOCTOR_DETAIL {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_DOCTOR_DETAIL);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.GET_DOCTOR_DETAIL);
	}

	interface GET_PATIENT_EVALUATION {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_PATIENT_EVALUATION);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.GET_PATIENT_EVALUATION);
		/**
		 * The Long position is sent as "fromid"; GET_NEW_MSG and GET_MSG_LIST use the same key but
		 * build separate entries bound to their own endpoints.
		 */
		ParamEntity<Long> FROM_ID = new ParamEntity<Long>("fromid", Long.class, ServerUrl.GET_PATIENT_EVALUATION);
	}

	interface EVALUATION {
		ParamEntity<String> CONTENT = new ParamEntity<String>("content", String.class, ServerUrl.EVALUATION);
		/**
		 * The star rating is an Integer, and no range is enforced at this level.
		 */
		ParamEntity<Integer> STARS = new ParamEntity<Integer>("stars", Integer.class, ServerUrl.EVALUATION);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.EVALUATION);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.EVALUATION);
	}

	interface PRAISE_DOCTOR {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.PRAISE_DOCTOR);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.PRAISE_DOCTOR);
	}

	interface UNPINLESS_DOCTOR {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.UNPINLESS_DOCTOR);
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.UNPINLESS_DOCTOR);
	}

	interface DOCTOR_BLOG {
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.DOCTOR_BLOG);
		/**
		 * Derived from COMMON_PARAM.START_ID, so the blog list is positioned by a Long id and not
		 * by page number.
		 */
		ParamEntity<Long> START_ID = COMMON_PARAM.START_ID.copyParmEntity(ServerUrl.DOCTOR_BLOG);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.DOCTOR_BLOG);
	}

	/**
	 * A chat send carries both the doctor id and a CLIENT_ID, and MSG_TYPE is a String rather than
	 * a number.
	 */
	interface SEND_MSG {
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.SEND_MSG);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.SEND_MSG);
		ParamEntity<String> MSG_TYPE = new ParamEntity<String>("msgtype", String.class, ServerUrl.SEND_MSG);
		ParamEntity<String> CONTENT = new ParamEntity<String>("content", String.class, ServerUrl.SEND_MSG);
		/**
		 * The local id key is spelled with an underscore ("local_id"), unlike the camel-case
		 * "clientId" below, so the key text cannot be inferred from the field name.
		 */
		ParamEntity<Long> MSG_LOCAL_ID = new ParamEntity<Long>("local_id", Long.class, ServerUrl.SEND_MSG);
		ParamEntity<Long> CLIENT_ID = new ParamEntity<Long>("clientId", Long.class, ServerUrl.SEND_MSG);
		ParamEntity<String> APP_CHAT = new ParamEntity<String>("appChat", String.class, ServerUrl.SEND_MSG);
	}

	interface GET_NEW_MSG {
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.GET_NEW_MSG);
		ParamEntity<Long> FROM_ID = new ParamEntity<Long>("fromid", Long.class, ServerUrl.GET_NEW_MSG);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_NEW_MSG);
	}

	interface GET_MSG_LIST {
		ParamEntity<Long> DOCTOR_ID = COMMON_PARAM.DOCTOR_ID.copyParmEntity(ServerUrl.GET_MSG_LIST);
		ParamEntity<Long> FROM_ID = new ParamEntity<Long>("fromid", Long.class, ServerUrl.GET_MSG_LIST);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_MSG_LIST);
	}

	interface CASE_LIST {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.CASE_LIST);
		/**
		 * The case list is filtered by an Integer sent as "medicalType".
		 */
		ParamEntity<Integer> MEDICAL_TYPE = new ParamEntity<Integer>("medicalType", Integer.class, ServerUrl.CASE_LIST);
	}

	interface CASE_DETAIL {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.CASE_DETAIL);
		ParamEntity<Long> MEDICAL_ID = new ParamEntity<Long>("medicalId", Long.class, ServerUrl.CASE_DETAIL);
	}

	interface My_SPECEILIST {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.My_SPECEILIST);
	}

	/**
	 * Every entry except TOKEN is built directly. DOCTOR_ID uses the key "doctorId" with a capital
	 * I, while COMMON_PARAM.DOCTOR_ID uses "doctorid", so the common entry cannot stand in for it
	 * here.
	 */
	interface SUBMIT_EDIT_CASE {
		/** 病例数据的json字符串 */
		ParamEntity<String> APP_MEDICAL = new ParamEntity<String>("appMedical", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<Long> MEDICAL_ID = new ParamEntity<Long>("medicalId", Long.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<Integer> GENDER = new ParamEntity<Integer>("gender", Integer.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> CLIENT_NAME = new ParamEntity<String>("clientName", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> PHONE = new ParamEntity<String>("phone", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> EMAIL = new ParamEntity<String>("email", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> EXERCISE_TIME = new ParamEntity<String>("exerciseTime", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> WORK_TIME = new ParamEntity<String>("workTime", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<Long> DOCTOR_ID = new ParamEntity<Long>("doctorId", Long.class, ServerUrl.SUBMIT_EDIT_CASE);
		ParamEntity<String> DISEASE_STATUS = new ParamEntity<String>("diseaseStatus", String.class, ServerUrl.SUBMIT_EDIT_CASE);
		/**
		 * This is a single String value, so any list of image addresses has to be encoded into one
		 * string before it is set.
		 */
		ParamEntity<String> MEDICAL_URLS = new ParamEntity<String>("medicalURLs", String.class, ServerUrl.SUBMIT_EDIT_CASE);
	}

	interface EDIT_USER_INFO {
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.EDIT_USER_INFO);
		/**
		 * These keys differ from SUBMIT_EDIT_CASE: the name is the all-lower-case "clientname",
		 * and gender travels as "clientsex" even though the field is called GENDER.
		 */
		ParamEntity<String> CLIENT_NAME = new ParamEntity<String>("clientname", String.class, ServerUrl.EDIT_USER_INFO);
		ParamEntity<Integer> GENDER = new ParamEntity<Integer>("clientsex", Integer.class, ServerUrl.EDIT_USER_INFO);
		/**
		 * The birthday is sent as a String, so this entry fixes no date format.
		 */
		ParamEntity<String> BIRTHDAY = new ParamEntity<String>("birthday", String.class, ServerUrl.EDIT_USER_INFO);
		/** 网络图片地址 */
		ParamEntity<String> HEADPIC = new ParamEntity<String>("headpic", String.class, ServerUrl.EDIT_USER_INFO);
	}

	/** 
	*@ClassName: GET_AUTH_CODE 
	*@Description: 获取登录验证码 
	*/
	interface GET_AUTH_CODE {
		/** 11位手机号码 */
		ParamEntity<String> PHONE_NUM = new ParamEntity<String>("phonenum", String.class, ServerUrl.GET_AUTH_CODE);
	}

	/**
	 * Login sends the number under "phone", while GET_AUTH_CODE sends it under "phonenum", so the
	 * two PHONE_NUM entries are not interchangeable; neither login entry is a token.
	 */
	interface LOGIN {
		ParamEntity<String> PHONE_NUM = new ParamEntity<String>("phone", String.class, ServerUrl.LOGIN);
		ParamEntity<String> AUTH_CODE = new ParamEntity<String>("code", String.class, ServerUrl.LOGIN);
	}

	/** 
	*@ClassName: REBIND_AUTH_CODE 
	*@Description: 获取短信验证码 
	*/
	interface REBIND_AUTH_CODE {
		/** 11位手机号码 */
		ParamEntity<String> PHONE_NUM = new ParamEntity<String>("phone", String.class, ServerUrl.REBIND_AUTH_CODE);

		/** 
		*验证码服务的认证参数
		*/
		ParamEntity<String> IMAGE_CODE = new ParamEntity<String>("imgcode", String.class, ServerUrl.REBIND_AUTH_CODE);
	}

	/** 
	*@ClassName: REBIND 
	*@Description: 绑定手机号 
	*/
	interface REBIND {
		/** 11位手机号码 */
		ParamEntity<String> PHONE_NUM = new ParamEntity<String>("phone", String.class, ServerUrl.REBIND);
		/** 验证码 */
		ParamEntity<String> AUTH_CODE = new ParamEntity<String>("code", String.class, ServerUrl.REBIND);
	}

	/** 
	*@ClassName: UPLOAD_IMAGE 
	*@Description: 上传图片 
	*/
	interface UPLOAD_IMAGE {
		/**
		 * These are plain one-letter String values, not ParamEntity keys, kept beside PREFIX,
		 * which also takes a String.
		 */
		String HEAD_IMAGE = "U";
		String CHAT_IMAGE = "C";
		String CASE_IMAGE = "M";

		/** 
		*@fieldName: FILE_PATH 
		*@description: 图片本地路径 
		 */
		ParamEntity<String> FILE_PATH = new ParamEntity<String>("file_path", String.class, ServerUrl.UPLOAD_IMAGE);
		/** 
		*@fieldName: PREFIX 
		*@description: 前缀 
		 */
		ParamEntity<String> PREFIX = new ParamEntity<String>("prefix", String.class, ServerUrl.UPLOAD_IMAGE);
		/**
		 * The client id goes under "clientId" as a Long, the same spelling that SEND_MSG and both
		 * device-data groups use.
		 */
		ParamEntity<Long> CLIENT_ID = new ParamEntity<Long>("clientId", Long.class, ServerUrl.UPLOAD_IMAGE);
		/**
		 * The token is the only entry in this group derived from COMMON_PARAM.
		 */
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.UPLOAD_IMAGE);
	}

	/** 
	 *@ClassName: UPLOAD_DEVICE_DATA 
	 *@Description: 上传设备采集数据 
	 */
	interface UPLOAD_DEVICE_DATA {
		/**
		 * This group has no TOKEN entry, unlike GET_DEVICE_DATA; the user is given by CLIENT_ID
		 * and the device by DEVICE_MAC.
		 */
		ParamEntity<String> DEVICE_TYPE = new ParamEntity<String>("deviceType", String.class, ServerUrl.UPLOAD_DEVICE_DATA);
		/**
		 * Counts and times come in Integer pairs for each key family: flatview, lowhead, lowhead30
		 * and risehead. The unit of the time values is set by whoever fills them.
		 */
		ParamEntity<Integer> LOOK_FRONT_COUNT = new ParamEntity<Integer>("flatviewCount", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> LOOK_FRONT_TIME = new ParamEntity<Integer>("flatviewTime", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> LOW_HEAD_COUNT = new ParamEntity<Integer>("lowheadCount", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> LOW_HEAD_TIME = new ParamEntity<Integer>("lowheadTime", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> LOW_HEAD_30_COUNT = new ParamEntity<Integer>("lowhead30Count", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> LOW_HEAD_30_TIME = new ParamEntity<Integer>("lowhead30Time", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> RISE_HEAD_COUNT = new ParamEntity<Integer>("riseheadCount", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Integer> RISE_HEAD_TIME = new ParamEntity<Integer>("riseheadTime", Integer.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<Long> CLIENT_ID = new ParamEntity<Long>("clientId", Long.class, ServerUrl.UPLOAD_DEVICE_DATA);
		ParamEntity<String> DEVICE_MAC = new ParamEntity<String>("deviceMac", String.class, ServerUrl.UPLOAD_DEVICE_DATA);

	}

	/**
	 *@ClassName: GET_DEVICE_DATA 
	 *@Description: 获取历史数据 
	 */
	interface GET_DEVICE_DATA {
		/**
		 * Device history pages with "page" and "count", so PAGE_SIZE maps to the key "count" and
		 * USER_ID maps to "clientId"; both are built directly rather than from COMMON_PARAM's
		 * "pageno" entry.
		 */
		ParamEntity<Integer> PAGE_NO = new ParamEntity<Integer>("page", Integer.class, ServerUrl.GET_DEVICE_DATA);
		ParamEntity<Integer> PAGE_SIZE = new ParamEntity<Integer>("count", Integer.class, ServerUrl.GET_DEVICE_DATA);
		ParamEntity<Long> USER_ID = new ParamEntity<Long>("clientId", Long.class, ServerUrl.GET_DEVICE_DATA);
		ParamEntity<String> TOKEN = COMMON_PARAM.TOKEN.copyParmEntity(ServerUrl.GET_DEVICE_DATA);
	}

}
