/*
 * Holds the server endpoint strings and one shared, mutable list. SAFE_TRAIN_URL appends "?data="
 * to SERVICE_URL, so callers add the payload directly after it.
 */
package com.campus.conmon;

import java.util.ArrayList;

public class Constants {

	public static final String RES_HOST = "http://api.campus.example/";
	public static final String RES_DIR = "rms/";
	public static final String FILE_URL = "http://api.campus.example/rms/servlet/RrmUploadServlet";
	
	public static final String SERVICE_URL = "http://api.campus.example/HttpIServiceMgr";
	
	public static final String DEVICES_INFO_URL = "http://api.campus.example/regphone.action?phone.system=android";
	
	public static final String BUSINESS_URL = "http://api.campus.example/";
	
	
	public static final String SAFE_TARIN_HOST = "http://api.campus.example/";
	public static final String SAFE_TRAIN_WEB = SAFE_TARIN_HOST +"yuanWebInterface";
	public static final String SAFE_TRAIN_URL = SERVICE_URL + "?data=";
	public static final String NONGYEPIC = "upload/nongye/";
	
	/**
	 * A static, non-final list shared by the whole process. It has no locking, so callers on
	 * different threads must coordinate their changes.
	 */
	public static ArrayList<HanHuaData>  mListHanHuaDatas=new ArrayList<HanHuaData>();
	
}
