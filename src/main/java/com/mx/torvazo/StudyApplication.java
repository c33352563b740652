/*
 * Holds the app-wide endpoint URLs, preference key names and a few mutable global flags as static
 * members of the Application subclass, so any component can read them without an instance. Every
 * URL is concatenated from HOST when the class initializes: the .action endpoints hang directly
 * off the host prefix, and the message endpoints go through port 5236 with a q query parameter
 * selecting the operation. onCreate adds nothing beyond the framework's own startup.
 */
package com.mx.torvazo;

import android.app.Application;

public class StudyApplication extends Application {
	public static final String HOST = "api.agri-service.example";
	public static final String HTTP_HOST = "http://"+HOST;
	/**
	 * HTTP_HOST and HTTP_HOST_BS hold identical values; each endpoint uses one or the other, so
	 * moving one group to another server means changing only that constant.
	 */
	public static final String HTTP_HOST_BS = "http://"+HOST;
	public static final String GET_USER_INFO = HTTP_HOST_BS+"/get_userinfo.action";
	/**
	 * The five message endpoints share one path and differ only in the q value: getpa and addpa
	 * for group messages, get and add for direct ones, and addfile for uploads.
	 */
	public static final String GET_GROUP_MESSAGE_STRING = HTTP_HOST +":5236/api/message?q=getpa";
	public static final String POST_GROUP_MESSAGE_STRING = HTTP_HOST +":5236/api/message?q=addpa";
	public static final String GET_IM_MESSAGE_STRING = HTTP_HOST +":5236/api/message?q=get";
	public static final String POST_IM_MESSAGE_STRING = HTTP_HOST +":5236/api/message?q=add";
	public static final String UPLOAD_FILE_STRING = HTTP_HOST +":5236/api/message?q=addfile";
	public static final String MODIFY_PERSON_STRING = HTTP_HOST_BS + "/modify_userinfo.action";//修改个人
	public static final String GET_NOTIFY_URL = HTTP_HOST_BS + "/get_messageadd.action";//获取通知消息
	public static final String GET_ROUSTER_STRING = HTTP_HOST_BS + "/user_friends.action";//获取好友
	public static final String SEARCH_USER_STRING = HTTP_HOST_BS + "/search_user.action";//搜索用户
	public static final String ADD_USER_STRING = HTTP_HOST_BS + "/add_user_friends.action";//添加好友
	public static final String DELETE_USER_STRING = HTTP_HOST_BS + "/del_user_friends.action";//删除好友
	public static final String GET_ORGANIZATION_STRING = HTTP_HOST_BS + "/getLevelPhoneList.action";//获取组织机构树
	public static final String GET_PUSUB_STRING = HTTP_HOST_BS + "/get_new_pubsub.action";//获取群组
	public static final String GET_PUBSUB_MEMBER = HTTP_HOST_BS + "/get_new_pubsub_member.action";//获取群成员
	public static final String MODIFY_PUBSUB_STRING = HTTP_HOST_BS + "/modify_pubsubinfo.action";//修改群组
	public static final String GET_PUBSUB_INFO = HTTP_HOST_BS + "/get_pubsubinfo.action";//获取群组信息
	/**
	 * Plain identifiers rather than URLs; they are not built from the host.
	 */
	public static final String PUBSUB_ID = "psub";//群组的唯一标识
	public static final String ROUSTER_ID = "wdhy";//群组Z中获得我的好友

	public static final String PUBLIC_USER_STRING = HTTP_HOST_BS + "/get_pubsub.action";//获取专家团队/公共群组
	public static final String GET_PUBLIC_STRING = HTTP_HOST_BS + "/get_public_roster.action";
	
	public static final String CHAGE_PASSWORD = HTTP_HOST_BS + "/web/getPassword.action";
	public static final String FORGET_PASSWORD = HTTP_HOST_BS + "/findPassword.action";
	
	public static final String GET_NEWS_PIC = HTTP_HOST_BS + "/main.action";
	public static final String RESERVATION_EXPERT_LIST = HTTP_HOST_BS + "/appointList.action";//专家列表
	public static final String APPOINT_SEARCH = HTTP_HOST_BS + "/appointSearchList.action";//搜索
	public static final String APPOINT_SAVE = HTTP_HOST_BS + "/saveAppoint.action";//收藏
	public static final String APPOINT_DELETE = HTTP_HOST_BS + "/delAppoint.action";//取消收藏
	
	public static final String PHOTOGRAPH_LIST = HTTP_HOST_BS + "/problemList.action";//农场主问题列表
	public static final String PHOTOGRAPH_SEARCH = HTTP_HOST_BS + "/problemSearchList.action";//问题列表搜索
	public static final String PHOTOGRAPH_SAVE = HTTP_HOST_BS + "/saveProblem.action";//提交添加问题
	public static final String PHOTOGRAPH_REPLAYSAVE = HTTP_HOST_BS + "/replyProblem.action";//专家回复提问
	public static final String PHOTOGRAPH_REPLAYLIST = HTTP_HOST_BS + "/problemReplayList.action";//问题回复列表
	public static final String PHOTOGRAPH_DELETE = HTTP_HOST_BS+ "/delProblem.action";//删除问题
	
	public static final String CODE_CHECK = HTTP_HOST_BS+ "/checkvcode.action";//验证码
	public static final String EMAIL_CODE = HTTP_HOST_BS+ "/sendvcode.action";
	
	public static final String FOCUS_USER = HTTP_HOST_BS+ "/focusByUser.action";//关注农友
	public static final String CANCEL_FOCUS_USER = HTTP_HOST_BS+ "/cancelFocusByUser.action";//取消关注
	
	public static final String UPDATE_BROWSING_TIME = HTTP_HOST_BS+ "/updateBrowsingTime.action";//浏览文章
	/**
	 * A bare path fragment with no scheme or host attached.
	 */
	public static final String SUB_PIC  = "/dj_sc/subpic";
	/**
	 * A numeric port separate from the 5236 used by the message API.
	 */
	public static final int PORT = 5222;//服务端口
	/**
	 * Mutable static flags shared across the whole process; they hold these initial values again
	 * whenever the process restarts.
	 */
	public static boolean mIsNetConnect = true;
	public static boolean mIsUiShow = false;
	public static boolean mInitSuccessful = false;
	/**
	 * Key names only; the stored values live wherever callers use these keys.
	 */
	public static final String ACCOUNT_LOGIN_KEY = "account_login";
	public static final String CAMPUS_BUSINESS_KEY = "campus_business";
	public static final String CAMPUS_AGRICULTURE_KEY = "agriculture_business";
	public static final String ACCOUNT_USERNAME_KEY = "account_username";
	public static final String ACCOUNT_PASSWORD_KEY = "account_password";
	@Override
	public void onCreate() {
		super.onCreate();
	}
	

}
