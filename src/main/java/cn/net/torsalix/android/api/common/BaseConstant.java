/*
 * Holds the app's shared constants as public static finals: base hosts and full endpoint addresses
 * for the content, member and trip services, a debug switch, a fixed coordinate pair and the
 * integer codes used to tag data-loading results. Callers read them directly, since nothing is
 * computed or changed at run time. Some constants share the same address under different names,
 * and a few carry a fixed query string, so check the exact value before reusing one for a new
 * request.
 */
package cn.net.torsalix.android.api.common;

public class BaseConstant {
	
	/**
	 * Ends with a slash, so callers append a relative path with no leading slash; RES_URL holds
	 * the identical value.
	 */
	public static final String IMG_URL = "http://admin.travel-portal.example/wzdest/";

	/**
	 * Declared as a boxed Boolean, so using it in a condition unboxes it; with false here, any
	 * branch guarded by it is skipped.
	 */
	public static final Boolean DEBUG = false;

	
	/**
	 * URL and BASE_URL are identical and have no trailing slash, so a path appended to either must
	 * start with a slash.
	 */
	public static final String URL = "http://web.travel-portal.example";
	public static final String BASE_URL = "http://web.travel-portal.example";
	
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPCODE = "YOUR_APP_CODE";
	
	
	public static final String RES_URL = "http://admin.travel-portal.example/wzdest/";
	

	/*登录接口*/
	public static final String LOGIN = "http://web.travel-portal.example/api/member/login.jspx?username=heiheihei&type=1&uid=xxxxxxxxxxxxxxxxxxxxxxxx&nickname=%E5%98%BF%E5%98%BF%E5%98%BF";

	
	/**
	 * Same endpoint as UPPWD below, but without a query, so callers add origPwd, newPwd and
	 * memberId themselves.
	 */
	public static final String CHANGE_PASSWORD = "http://web.travel-portal.example/api/member/updatePwd.jspx";

	/*修改密码*/
	public static final String UPPWD = "http://web.travel-portal.example/api/member/updatePwd.jspx?origPwd=123456&newPwd=111111&memberId=xxx";
	/*客户端升级接口*/
	public static final String CHECK_UPDATE_URL = "http://web.travel-portal.example/api/home/update.jspx";
	
	public static final String FEEDBACK_URL = "http://web.travel-portal.example/api/home/feedback.jspx";

	//登录
	public  static final String LOGIN_BY_WEIBO_URL ="http://web.travel-portal.example/api/member/login.jspx";
	public  static final String LOGIN_HOUTAI_URL ="web.travel-portal.example/api/member/loginByUsername.jspx";

	//注册
	public  static final String REGIST_URL ="http://web.travel-portal.example/api/member/register.jspx";
		
	public  static final String LOGIN_URL ="http://web.travel-portal.example/api/member/loginByUsername.jspx";
	
	
	
	/* 更多>>游览/酒店接口 */
	public static final String JINGDIAN_LIST_URL = "http://web.travel-portal.example/api/hotspot/list.jspx";

	/**
	 * Hotel and scenic-spot detail share one endpoint, as do SPOT_DETAIL_URL and
	 * ZIXUN_DETAIL_URL_NEW, so changing one value does not move the others.
	 */
	public static final String HOTEL_DETAIL_URL = "http://web.travel-portal.example/api/content/detail.jspx";
	public static final String JINGDIAN_DETAIL_URL = "http://web.travel-portal.example/api/content/detail.jspx";

	/**
	 * SEARCH_HOTEL_URL and LIVE_URL point at this same hotel list.
	 */
	public static final String HOTEL_LIST_URL = "http://web.travel-portal.example/api/tools/yp/hotel_list.jspx";
	/*地接社接口*/
	public static final String TRAVEL_LIST_URL = "http://web.travel-portal.example/api/content/list.jspx";
	/**
	 * Carries a fixed id in its query; LINE_DETAIL_URL is the same path without one, for callers
	 * that add their own id.
	 */
	public static final String TRAVEL_LINE_URL = "http://web.travel-portal.example/api/tourist_line/detail.jspx?id=100287";
	public static final String FAVLIST_URL="http://web.travel-portal.example/api/member/favList.jspx";
	/*收藏接口*/
	public static final String COLLECTION = "http://web.travel-portal.example/api/member/favDone.jspx?cId=100389&operate=1&memberId=xxx";
	/**
	 * Same path as FAVLIST_URL; the _TEST variant just below adds a fixed channelId, pageNo and
	 * memberId.
	 */
	public static final String COLLECTION_LIST = "http://web.travel-portal.example/api/member/favList.jspx";
	public static final String COLLECTION_LIST_TEST = "http://web.travel-portal.example/api/member/favList.jspx?channelId=165&pageNo=1&memberId=xxx";
	public static final String COLLECTION_CLICK="http://web.travel-portal.example/api/member/favDone.jspx";
	public static final String COLLECTION_HOTEL = "web.travel-portal.example/api/member/favDone.jspx";
	/*搜索接口*/
	public static final String SEARCH_URL = "http://web.travel-portal.example/api/home/search.jspx";
	public static final String SEARCH_URL_NEW = "http://web.travel-portal.example/api/home/wap/search.jspx";

	/**
	 * Identical to JINGDIAN_LIST_URL and GO_URL.
	 */
	public static final String SEARCH_HOTSPOT_URL = "http://web.travel-portal.example/api/hotspot/list.jspx";
	public static final String SEARCH_HOTEL_URL = "http://web.travel-portal.example/api/tools/yp/hotel_list.jspx";
	
	public static final String GO_URL = "http://web.travel-portal.example/api/hotspot/list.jspx";
	
	/*九个竖排图片*/
	public static final String INDEX_IMG_URL = "http://web.travel-portal.example/api/raiders/ad/list.jspx";
	/**
	 * Same list endpoint as WENZHOU_MEISHI_URL; GONGLUE_DETAIL_URL_NEW and
	 * WENZHOU_MEISHI_DETAIL_URL both use the matching detail path.
	 */
	public static final String TECHAN_GOUWU_URL = "http://web.travel-portal.example/api/raiders/fs/list.jspx";//攻略获取特色购物列表接口
	
	/*推荐路线*/
	public static final String TUIJIAN_LUXIAN_URL = "http://web.travel-portal.example/api/content/list.jspx?channelIds=169&modelIds=13";
	
	/*住宿概览*/
	public static final String ZHUSU_GAILAN_URL = "http://web.travel-portal.example/api/raiders/acco_rec.jspx";

	/*交通说明*/
	public static final String JIAOTONG_SHUOMING_URL = "http://web.travel-portal.example/api/raiders/traffic.jspx";
	/*旅游贴士*/
	public static final String LVYOU_TIESHI_URL = "http://web.travel-portal.example/api/raiders/tips.jspx";
	/*景区概况*/
	public static final String JINGQU_GAIKUANG_URL = "http://web.travel-portal.example/api/raiders/scenic_rec.jspx";

	/*温州十件事*/
	public static final String WENZHOU_MEISHI_DETAIL_URL = "http://web.travel-portal.example/api/raiders/fs/detail.jspx";
	
	/*温州十件事列表*/
	public static final String WENZHOU_MEISHI_URL = "http://web.travel-portal.example/api/raiders/fs/list.jspx";

	/*温州人文*/
	public static final String WENZHOU_RENWEN_URL = "http://web.travel-portal.example/api/raiders/humane_watch.jspx";

	/*温州概况*/
	public static final String WENZHOU_OVERVIEW_URL = "http://web.travel-portal.example/api/raiders/survey.jspx";
	
	/*咨询详情接口*/
	public static final String ZIXUN_DETAIL_URL = "http://web.travel-portal.example/api/info/detail.jspx";
	public static final String ZIXUN_DETAIL_URL_NEW = "http://web.travel-portal.example/api/content/detail.jspx";

	/*咨询列表接口*/
	public static final String ZIXUN_LIST_URL = "http://web.travel-portal.example/api/info/list.jspx";
	/**旅游攻略结构 列表 **/
	public static final String TAG_URL="http://web.travel-portal.example/api/dandt/list.jspx";
	
	/**专题详情  **/
	public static final String ZHUANTI_DETAIL_URL = "http://web.travel-portal.example/api/topic/detail.jspx";
	/**专题 **/
	public static final String ZHUANTI_LIST_URL = "http://web.travel-portal.example/api/topic/list.jspx";
	
	/**观景楼**/
	public static final String PAN_STRING_URL = "http://web.travel-portal.example/api/fv720/list.jspx?channelIds=232";

	/**攻略详情 **/
	public static final String GONGLUE_DETAIL_URL_NEW ="http://web.travel-portal.example/api/raiders/fs/detail.jspx";

	/**景点和行程**/											
	public static final String SPOT_DETAIL_URL = "http://web.travel-portal.example/api/content/detail.jspx";


	public static final String LINE_DETAIL_URL = "http://web.travel-portal.example/api/tourist_line/detail.jspx";
	
	/**
	 * Uses the www host rather than the web host used by most other entries.
	 */
	public static final String PLACE_URL = "http://www.travel-portal.example/api/place/list.jspx";
	
	//对应于服务器端 html 路径
	public static final String RADAR_DETAIL_URL_STRING = "http://web.travel-portal.example/api/raiders/fs/detail.jspx?id=";

	/**
	 * Address and port are kept as separate strings, so a caller needing a numeric port must parse
	 * PORT_STRING, giving 9123.
	 */
	public static final String ADDRESS_STRING = "192.168.18.88";
	public static final String PORT_STRING = "9123";

	public static final String LIVE_URL = "http://web.travel-portal.example/api/tools/yp/hotel_list.jspx";

	public static final String GET_AUTHCODE_URL="web.travel-portal.example/api/member/register.jspx";
	
	/**
	 * Ends with a slash, so endpoint names are appended directly, such as "api/" followed by a
	 * path.
	 */
	public static final String LEZIYOU_URL = "http://api.trip-platform.example/api/";
	
	/**
	 * Versioned API base; LI_RES_URL below is its parent path, used for resources such as avatars
	 * and images.
	 */
	public static final String LI_URL = "http://pub-web.trip-platform.example/trip-web-new/api/v1/";
	
	/**获取资源 ,如头像，图片**/
	public static final String LI_RES_URL = "http://pub-web.trip-platform.example/trip-web-new/";
	
	/**
	 * Latitude and longitude in decimal degrees, with north and east positive, kept as a fixed
	 * pair.
	 */
	public static final double LAT = 28.008441;
	public static final double LNG = 120.663964;
	
	/**
	 * LAN address bases that, like LI_URL, end in "api/v1/" so the same relative paths can be
	 * appended.
	 */
	public static final String SHANGHU_TEST = "http://192.168.18.134:9080/api/v1/";
	
	public static final String WANG_URL = "http://192.168.18.152:8080/api/v1/";
	
	/**
	 * Returns the full audio list in one request.
	 */
	public static final String VOICE_OFFLINE_URL = "http://web.travel-portal.example/api/all_audio_list.jspx";
	
	/* 数据返回 */
	public static final int MSG_NET_DATA_SUCCESS = 0x100;
	/**
	 * Codes are grouped by their high digit: 0x1xx for network results, 0x2xx for database
	 * results, and 0x3xx for exceptions. Network codes are 256 and 257, database codes are 513 and
	 * 514, and the exception code is 769, so a handler can tell each source apart.
	 */
	public static final int MSG_NET_DATA_FAIL = 0x101;
	public static final int MSG_DB_DATA_SUCCESS = 0x201;
	public static final int MSG_DB_DATA_FAIL = 0x202;
	public static final int MSG_EXCEPITON = 0x301;

	
}
