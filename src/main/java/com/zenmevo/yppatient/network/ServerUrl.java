/*
 * Lists the server endpoints the client calls, each as a UrlEntity made of a base address, a
 * request type and a path that already contains its operation query. Most of these constants share
 * a name with a group in ServerParamKeys, which passes the constant when it builds that group's
 * ParamEntity entries. A request therefore pairs one constant here with the parameters bound to
 * it. The string constants at the top hold the service base and the resource and image roots.
 */
package com.zenmevo.yppatient.network;

import com.zenmevo.abase.entity.UrlEntity;
import com.zenmevo.abase.entity.UrlEntity.RequestType;

public interface ServerUrl {
	public static final String LOCAL_SEVICE = "http://192.168.50.96:8080/service";
	// 产品服务器地址
	public static final String PRODUCT_SEVICE = "http://service.clinic.example";
	/**
	 * SERVER_ROOT only aliases the product address. Every UrlEntity below passes PRODUCT_SEVICE
	 * itself, so retargeting them means changing that constant, not this one.
	 */
	public static final String SERVER_ROOT = PRODUCT_SEVICE;
	/**
	 * The resource and image roots hold the same address but are separate constants, so either one
	 * can be changed on its own.
	 */
	public static final String RESOURCE_ROOT = "http://images.clinic.example";
	public static final String IMAGE_ROOT = "http://images.clinic.example";

	/** 
	*@fieldName: UPLOAD_IMAGE 
	*@description: 上传图片 
	*/
	UrlEntity UPLOAD_IMAGE = new UrlEntity(PRODUCT_SEVICE, RequestType.POST_WITH_FILE, "/p?service=clientmonitoringdata&operation=upfile");

	/** 
	 *@ClassName: GET_DEVICE_DATA 
	 *@Description: 获取历史数据 
	 */
	UrlEntity GET_DEVICE_DATA = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=clientmonitoringdata&operation=getClientMonitoringdata");

	/** 
	 *@ClassName: UPLOAD_DEVICE_DATA 
	 *@Description: 上传设备采集数据 
	 */
	UrlEntity UPLOAD_DEVICE_DATA = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=clientmonitoringdata&operation=clientMonitoringdataAdd");

	/** 
	*@Description: 重新绑定手机号码 
	*/
	UrlEntity REBIND = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=bindphone&appbind=appbind");

	/**
	 * Its phone and image-code parameters are declared in ServerParamKeys.REBIND_AUTH_CODE.
	 */
	UrlEntity REBIND_AUTH_CODE = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/g?service=wap&operation=getbindcode");

	/** 
	*@Description: 验证码图片地址 
	*/
	UrlEntity REBIND_AUTH_IMAGE = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/authImage");

	/**
	 * Login is a POST whose parameters, phone and code, come from ServerParamKeys.LOGIN, with no
	 * token.
	 */
	UrlEntity LOGIN = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=clientLogin");

	/** 
	 *@ClassName: GET_AUTH_CODE 
	 *@Description: 获取登录验证码 
	 */
	UrlEntity GET_AUTH_CODE = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=wap&operation=getLoginAuthCode");

	/**
	 * No parameter group in ServerParamKeys is bound to this endpoint or to SUBMIT_ADD_CASE below.
	 */
	UrlEntity GET_USER_INFO = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=wap&operation=getinfo");

	UrlEntity EDIT_USER_INFO = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=editinfo");

	UrlEntity SUBMIT_ADD_CASE = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=specialistwap&operation=addMedical");

	/**
	 * Add and edit use the same service and differ only in operation; the ServerParamKeys case
	 * group is bound to this edit endpoint.
	 */
	UrlEntity SUBMIT_EDIT_CASE = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=specialistwap&operation=editMedical");

	/**
	*我的专业医生界面
	*/
	UrlEntity My_SPECEILIST = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=specialistwap&operation=clientSpeciallistDoctorList");
	/**
	*根据病例id查询病例详情
	*/
	UrlEntity CASE_DETAIL = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=specialistwap&operation=medicalDetail");

	UrlEntity CASE_LIST = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=specialistwap&operation=medicalList");

	UrlEntity GET_MSG_LIST = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=wap&operation=getmessage");
	/**
	*@ClassName: GET_NEW_MSG 
	*@Description: 获取最新消息 
	*/
	UrlEntity GET_NEW_MSG = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=wap&operation=getnewestmessage");
	/**
	 * Sending a chat message is a POST, while the two message reads above are GETs.
	 */
	UrlEntity SEND_MSG = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=chatmessage");

	UrlEntity DOCTOR_BLOG = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=doctorblog");

	UrlEntity UNPINLESS_DOCTOR = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/g?service=wap&operation=unpinlessdoctor");

	UrlEntity PRAISE_DOCTOR = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=praisedoctor");

	/**
	 * The path already fixes orderType and orderID in its query, so ServerParamKeys.EVALUATION
	 * declares only content, stars, doctor id and token.
	 */
	UrlEntity EVALUATION = new UrlEntity(PRODUCT_SEVICE, RequestType.POST, "/p?service=wap&operation=ealuateserver&orderType=3&orderID=0");

	UrlEntity GET_PATIENT_EVALUATION = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=wap&operation=doctorevaluation");

	UrlEntity GET_DOCTOR_DETAIL = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=wap&operation=doctorbloghead");

	UrlEntity ATTENTION_DOCTOR_BY_QRCODE = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=wap&operation=qrGuanzhudoctor");

	/** 
	 *@ClassName: PAY_ATTENTION_TO_DOCTOR 
	 *@Description: 关注医生 
	 */
	UrlEntity PAY_ATTENTION_TO_DOCTOR = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=wap&operation=guanzhudoctor");

	UrlEntity GET_MY_DOCTOR = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=wap&operation=getgzdoctorlist");

	/**
	 * The fixed appget flag travels inside the path. REBIND and GET_POPULAR_ARTICLES likewise
	 * embed fixed query values, so those values never appear among their parameter groups.
	 */
	UrlEntity GET_SPECIALIST = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=specialistwap&operation=specialist&appget=appget");

	/**
	 * The version check, the lecture list and the popular articles have no shared service; of the
	 * three, only the last two have parameter groups.
	 */
	UrlEntity BASE_CHECK_VERSION_CODE = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=doctorperson&operation=getversion");
	UrlEntity GET_CATHEDRA = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/p?service=doctorperson&operation=doctorLectureList");
	UrlEntity GET_POPULAR_ARTICLES = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "/g?service=specialistwap&operation=pstlistWithAuthor&type=2");
	
	/** 清空url*/
	UrlEntity EMPTY = new UrlEntity(PRODUCT_SEVICE, RequestType.GET, "");
}
