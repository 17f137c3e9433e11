/*
 * Runs member account, favorite, comment, note, profile, password and resource-pack requests
 * against a remote server without blocking the caller. Each public method wraps its listener in a
 * handler from getHandler, starts a thread that makes a blocking request, parses the reply with
 * fastjson and posts a result code and a payload back through that handler. Requests take one of
 * three routes: HttpService with a parameter map, the inherited stream helpers with a query string
 * encoded here, or HttpProtocol configured with a service and method name. Login, register and
 * password calls share state through the preference keys member_id, member_name and
 * member_password. The favorite and pack calls write hotspots, images, packs and a sync date into
 * the local database through DatabaseHelper.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.BaseFileUtil;
import cn.net.torsalix.android.api.common.PathManager;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.domain.UpdateConnect;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.Member;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.Comment;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Pager;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every public method is static and returns at once; the work happens on a thread it starts.
 * Results reach the caller only through the handler made by getHandler, except in getAudioList,
 * which uses an AsyncTask callback. Many calls post MSG_NET_DATA_SUCCESS even when the server
 * refuses the request, carrying the server's message text, so a listener must read the payload and
 * not just the code.
 */
public class MemberService extends BaseService {
	/**
	 * TAG is read only by the Out.println call in updatePasswordByAuthCode; the other methods log
	 * under their own literal tags.
	 */
	private static final String TAG = "MemeberService";

	/**
	 * 会员登录
	 * @param username
	 * @param password
	 * @param listener
	 * @param activity
	 */
	public static void memberLogin3(final String username,final String password,
			TeemaxListener listener, final Activity activity) {
		// memberLogin3 sends username and password as a parameter map through HttpService with
		// GET, so any encoding is left to HttpService. When result is true it writes member_id,
		// member_name and member_password into the shared preference store before posting the
		// success text. When result is false it forwards the server's msg, and an exception is
		// posted as MSG_NET_DATA_FAIL with the exception itself as payload.
		String method = "memberLogin";
		Log.i("输出", "MemeberService memberLogin username:" + username);
		// The handler is built on the caller's thread before the worker starts, and the anonymous
		// thread class captures it as a final local. All three login variants pass the same method
		// name, "memberLogin".
		final TeemaxHanndle hanndle = getHandler(listener, method);
		// Overriding run replaces HandlerThread's own run, so no Looper is prepared. The thread
		// runs this body once and ends, which makes HandlerThread serve here only as a named
		// Thread.
		HandlerThread thread = new HandlerThread("member_login") {
			@Override
			public void run() {
				try {
					String url = "http://web.wzta.gov.cn/api/member/loginByUsername.jspx";
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("username", username);
					maps.put("password", password);
					HttpService httpService = new HttpService();
					
					// A null dataString means no body came back; the code then falls through to
					// the no-data message below instead of reaching the result branch.
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					} else {
						// getBooleanValue yields false when the key is missing, so a response
						// without "result" takes the refusal branch and posts whatever "msg"
						// holds, which may be null.
						boolean result = jsonObject.getBooleanValue("result");
						if (result) {
							// getLong returns a null Long when the key is absent, and memberId +
							// "" then stores the text "null" under member_id.
							Long memberId = jsonObject.getLong("memberId");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_id", memberId + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_name",
											username + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_password",
											password + "");
							
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"登录成功!");
						} else {
							String msg = jsonObject.getString("msg");
							Log.i("输出", "msg:" + msg);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									msg);
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					// Unlike memberLogin2 and memberLogin, this variant tells the listener about
					// exceptions.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
				}

			}

		};
		// start returns at once, and the caller's thread never waits for the request.
		thread.start();
	}
	
	/**
	 * 会员登录
	 * @param username
	 * @param password
	 * @param listener
	 * @param activity
	 */
	public static void memberLogin2(final String username,final String password,
			TeemaxListener listener, final Activity activity) {
		// memberLogin2 builds the query string by hand and reads the body through the inherited
		// getInputStream and getInputStreamString helpers. Success and refusal are handled as in
		// memberLogin3. An exception is only printed, so in that case the listener receives no
		// message at all.
		String method = "memberLogin";
		Log.i("输出", "MemeberService memberLogin username:" + username);
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread("member_login") {
			@Override
			public void run() {
				try {
					// URLEncoder with UTF-8 escapes reserved characters so a credential cannot
					// split the query. For example, the password "a b&c" is sent as "a+b%26c"
					// instead of ending at the ampersand and starting a new parameter.
					String url = "http://web.wzta.gov.cn/api/member/loginByUsername.jspx" + 
							"?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
					InputStream is = getInputStream(url);
					String dataString = getInputStreamString(is);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					} else {
						Log.i("输出", jsonObject.toString());
						if (jsonObject == null) {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"暂无数据!");
						} else {
							boolean result = jsonObject
									.getBooleanValue("result");
							Log.i("输出", "result:" + result);
							if (result) {
								Long memberId = jsonObject
										.getLong("memberId");
								ShareValue
										.getSharePreferenceInstance(activity)
										.setShareValue("member_id",
												memberId + "");
								ShareValue
										.getSharePreferenceInstance(activity)
										.setShareValue("member_name",
												username + "");
								ShareValue
										.getSharePreferenceInstance(activity)
										.setShareValue("member_password",
												password + "");
								
								hanndle.sendMessage(
										BaseConstant.MSG_NET_DATA_SUCCESS, "登录成功!");
							} else {
								String msg = jsonObject.getString("msg");
								Log.i("输出", "msg:" + msg);
								hanndle.sendMessage(
										BaseConstant.MSG_NET_DATA_SUCCESS, msg);
							}
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		};
		thread.start();
	}
	
	/**
	 * 会员登录
	 * @param username
	 * @param password
	 * @param listener
	 * @param activity
	 */
	public static void memberLogin(final String username, final String password,
			TeemaxListener listener,final Activity activity) {
		// memberLogin goes through HttpProtocol, which takes the full URL plus a service and
		// method name and returns parsed JSON directly. A null response posts the Long -1 as
		// payload rather than a text, so listeners of this variant receive either type. Exceptions
		// are only printed.
		String method = "memberLogin";
		// The service name here is "mer_order", while the register, comment, note, favorite-delete
		// and profile calls use "member".
		final String service = "mer_order";
		Log.i("输出", "MemeberService memberLogin username:" + username);
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread("member_login"){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					String url = "http://web.wzta.gov.cn/api/member/loginByUsername.jspx" + 
					"?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
					// setUrl, setService and setMethod each return the protocol, so the calls
					// chain. get performs the request and yields the parsed object, or null as
					// checked below.
					JSONObject jo = protocol.setUrl(url).setService(service)
								.setMethod(method).get();//get或post
					if (jo == null){ 
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, -1L);
					}else{
						Log.i("输出", jo.toString());
						if (jo == null){
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						}else{
							boolean result = jo.getBooleanValue("result");
							Log.i("输出", "result:" + result);
							if (result){
								Long memberId = jo.getLong("memberId");
								// These are the same preference keys the other login and register
								// variants write, so whichever call finished last decides the
								// stored values.
								ShareValue.getSharePreferenceInstance(activity).setShareValue("member_id", memberId + "");
								ShareValue.getSharePreferenceInstance(activity).setShareValue("member_name", username + "");
								ShareValue.getSharePreferenceInstance(activity).setShareValue("member_password", password + "");
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "登录成功!");
							}else{
								String msg = jo.getString("msg");
								Log.i("输出", "msg:" + msg);
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
							}
						}
						
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}
	

	/**
	 * 会员注册
	 * @param username
	 * @param password
	 * @param listener
	 * @param activity
	 */
	public static void memberRegister3(final Activity activity,final String username, final String password,
			TeemaxListener listener) {
		// memberRegister3 sends a map-based GET to the register endpoint. On success it stores the
		// same three preference values as a login does, leaving the same local state as a
		// successful login. Server refusals forward msg, and exceptions are posted as
		// MSG_NET_DATA_FAIL.
		String method = "memberRegister";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		// The thread is named after the method string, unlike the login variants, which all use
		// "member_login".
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					String url = "http://web.wzta.gov.cn/api/member/register.jspx";
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("username", username);
					maps.put("password", password);
					HttpService httpService = new HttpService();
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					} else {
						boolean result = jsonObject.getBooleanValue("result");
						Log.i("输出", "result:" + result);
						if (result) {
							Long memberId = jsonObject.getLong("memberId");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_id", memberId + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_name",
											username + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_password",
											password + "");
							
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"注册成功!");
						} else {
							String msg = jsonObject.getString("msg");
							Log.i("输出", "msg:" + msg);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									msg);
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
				}
				
			}
			
		};
		thread.start();
	}

	/***
	 * 会员注册
	 * @param username 验证用户名
	 * @param password 验证密码
	 * @param listener
	 */
	public static void memberRegister2(final Activity activity,final String username, final String password,
			TeemaxListener listener) {
		// memberRegister2 works like memberRegister3, except that the query string is encoded here
		// and read through the inherited stream helpers, and an exception produces no listener
		// message.
		String method = "memberRegister";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					String url = "http://web.wzta.gov.cn/api/member/register.jspx" + 
							"?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
					// The logged URL carries only the username, never the password.
					Log.i("输出", "url:  http://web.wzta.gov.cn/api/member/register.jspx?username=" + username);
					InputStream is = getInputStream(url);
					String dataString = getInputStreamString(is);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					} else {
						boolean result = jsonObject.getBooleanValue("result");
						Log.i("输出", "result:" + result);
						if (result) {
							Long memberId = jsonObject.getLong("memberId");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_id", memberId + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_name",
											username + "");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_password",
											password + "");
							
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"注册成功!");
						} else {
							String msg = jsonObject.getString("msg");
							Log.i("输出", "msg:" + msg);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									msg);
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}

	/***
	 * 会员注册
	 * @param username 验证用户名
	 * @param password 验证密码
	 * @param listener
	 */
	public static void memberRegister(final Activity activity,final String username, final String password,
			TeemaxListener listener) {
		// memberRegister takes the HttpProtocol route with service "member", and a null response
		// posts the no-data text. As in memberLogin, success stores id, name and password, refusal
		// forwards msg, and exceptions are only printed.
		String method = "memberRegister";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					Log.i("输出", "MemeberService  memberRegister username:" + username);
					String url = "http://web.wzta.gov.cn/api/member/register.jspx" + 
								"?username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
					JSONObject jo = protocol.setUrl(url).setService(service)
								.setMethod(method).get();//get或post
					Log.i("输出", "http://web.wzta.gov.cn/api/member/register.jspx?username=" + username);
					// String.valueOf is used because this line runs before the null check; it
					// prints "null" instead of throwing when the request returned nothing.
					Log.i("输出", String.valueOf(jo));
					if (jo == null){ 
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					}else{
						boolean result = jo.getBooleanValue("result");
						Log.i("输出", "result:" + result);
						if (result){
							Long memberId = jo.getLong("memberId");
							ShareValue.getSharePreferenceInstance(activity).setShareValue("member_id", memberId + "");
							ShareValue.getSharePreferenceInstance(activity).setShareValue("member_name", username + "");
							ShareValue.getSharePreferenceInstance(activity).setShareValue("member_password", password + "");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "注册成功!");
						}else{
							String msg = jo.getString("msg");
							Log.i("输出", "msg:" + msg);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
						}
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}

	/**
	 * 获得会员资料页活动收藏列表 
	 * @param activity
	 * @param memberId 会员id
	 * @param listener
	 * @param typeId 类型id
	 */
	public static void getSpotFavorite(final Activity activity, final String memberId,
			TeemaxListener listener, final int typeId) {
		// getSpotFavorite requests page one of a member's favorites for a channel id. It maps
		// every entry to a Hotspot with its Attr and pictures, saves images and hotspots locally,
		// and posts a map holding "pager" and "list".
		Log.i("输出", "MemeberService:getSpotFavorite memberId:" + memberId);
		String method = "getSpotFavorite";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method) {
			@Override
			public void run() {
				// The map and the hotspot list exist before the request, so the posted map always
				// carries a list, which is empty when the response list is missing or empty.
				Map<String, Object> map = new HashMap<String, Object>();
				List<Hotspot> hotspots = new ArrayList<Hotspot>(); //用于存储第一页的数据（去哪、住哪）
				try {
					String url = "http://web.wzta.gov.cn/api/member/favList.jspx";
					HttpService httpService  = new HttpService();
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("memberId", memberId);
					// pageNo is fixed at "1", so later pages are never fetched by this method.
					maps.put("pageNo", "1");
					maps.put("channelId", typeId + "");
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						JSONArray hotspotArr = jsonObject.getJSONArray("list");
						// OpenHelperManager counts helper users, so each getHelper must be
						// balanced by releaseHelper; the finally below does that even when parsing
						// or saving throws. The helper is taken only after a response has parsed,
						// so the no-data path never opens the database.
						DatabaseHelper helper = OpenHelperManager.getHelper(activity,DatabaseHelper.class);
						try {
						
						// The ids 232 and 234 only choose which count is logged. Any other channel
						// id skips the log line but is processed the same way.
						if (typeId == 232 && hotspotArr != null) {
							Log.i("输出", "去哪儿的列表长度：" + hotspotArr.size());
						} else if (typeId == 234 && hotspotArr != null) {
							Log.i("输出", "住哪的列表长度：" + hotspotArr.size());
						}

						if (hotspotArr != null && hotspotArr.size() > 0) {
							for (int m = 0; m < hotspotArr.size(); m++) {

								// Each element is read by index three times: once for the Hotspot
								// fields, once for the nested attr object and once for the
								// pictures array. The nested parts are mapped separately and
								// attached with setAttr and setImgs.
								Hotspot hotspot = JSONObject.toJavaObject(
										hotspotArr.getJSONObject(m), Hotspot.class);
								//解析attr
								JSONObject jsonObject2 = hotspotArr.getJSONObject(m)
										.getJSONObject("attr");
								Attr attr = JSONObject.toJavaObject(jsonObject2, Attr.class);
								hotspot.setAttr(attr);
								
								JSONArray iArray = hotspotArr.getJSONObject(m).getJSONArray("pictures");
								if (iArray != null && iArray.size() > 0) {
									List<Img> imgs = new ArrayList<Img>();
									for (Object obj : iArray) {
										// Each picture element is cast to JSONObject, so an entry
										// of another JSON type throws here and ends the whole call
										// in the outer catch.
										JSONObject js = (JSONObject) obj;
										Img imgeObj = JSONObject.toJavaObject(js,
												Img.class);
										imgs.add(imgeObj);
									}
									hotspot.setImgs(imgs);
									// Each hotspot's images are saved as soon as they are built.
									// All hotspots are then saved together in one saveOrUpdateAll
									// after the loop.
									helper.getImgDao().saveOrUpdateAll(imgs);
								}
								hotspots.add(hotspot);
							}
							helper.getHotspotDao().saveOrUpdateAll(hotspots);
						}
						
						// The pager is mapped even when the list is empty, so the listener still
						// gets paging data for an empty result.
						Pager pager = JSONObject.toJavaObject(
								jsonObject.getJSONObject("pager"), Pager.class);
						map.put("pager", pager);
						map.put("list", hotspots);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
						} finally {
							OpenHelperManager.releaseHelper();
						}

					}

				} catch (Exception ex) {
					// Exceptions, database errors included, are only printed, and the listener
					// receives no message then.
					ex.printStackTrace();
				}
			}

		};
		thread.start();
	}
	/**
	 * 获得会员资料页活动收藏列表
	 * @param activity
	 * @param memberId 会员id
	 * @param listener
	 * @param typeId 类型id
	 */
	public static void getHotelFavorite(final Activity activity, final String memberId,
			TeemaxListener listener, final int typeId) {
		// getHotelFavorite with a type id performs the same request, mapping, saving and result
		// map as getSpotFavorite; only the method name given to the handler differs.
		Log.i("输出", "MemeberService:getHotelFavorite memberId:" + memberId);
		String method = "getHotelFavorite";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method) {
			@Override
			public void run() {
				Map<String, Object> map = new HashMap<String, Object>();
				List<Hotspot> hotspots = new ArrayList<Hotspot>(); //用于存储第一页的数据（去哪、住哪）
				try {
					
					String url = "http://web.wzta.gov.cn/api/member/favList.jspx";
					HttpService httpService  = new HttpService();
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("memberId", memberId);
					maps.put("pageNo", "1");
					maps.put("channelId", typeId + "");
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						JSONArray hotspotArr = jsonObject.getJSONArray("list");
						DatabaseHelper helper = OpenHelperManager.getHelper(activity,DatabaseHelper.class);
						try {
						
						if (typeId == 232 && hotspotArr != null) {
							Log.i("输出", "去哪儿的列表长度：" + hotspotArr.size());
						} else if (typeId == 234 && hotspotArr != null) {
							Log.i("输出", "住哪的列表长度：" + hotspotArr.size());
						}

						if (hotspotArr != null && hotspotArr.size() > 0) {
							for (int m = 0; m < hotspotArr.size(); m++) {

								Hotspot hotspot = JSONObject.toJavaObject(
										hotspotArr.getJSONObject(m), Hotspot.class);
								//解析attr
								JSONObject jsonObject2 = hotspotArr.getJSONObject(m)
										.getJSONObject("attr");
								Attr attr = JSONObject.toJavaObject(jsonObject2, Attr.class);
								hotspot.setAttr(attr);
								
								JSONArray iArray = hotspotArr.getJSONObject(m).getJSONArray("pictures");
								if (iArray != null && iArray.size() > 0) {
									List<Img> imgs = new ArrayList<Img>();
									for (Object obj : iArray) {
										JSONObject js = (JSONObject) obj;
										Img imgeObj = JSONObject.toJavaObject(js,
												Img.class);
										imgs.add(imgeObj);
									}
									hotspot.setImgs(imgs);
									helper.getImgDao().saveOrUpdateAll(imgs);
								}
								hotspots.add(hotspot);
							}
							helper.getHotspotDao().saveOrUpdateAll(hotspots);
						}
						
						Pager pager = JSONObject.toJavaObject(
								jsonObject.getJSONObject("pager"), Pager.class);
						map.put("pager", pager);
						map.put("list", hotspots);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
						} finally {
							OpenHelperManager.releaseHelper();
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		};
		thread.start();
	}
	
	/**
	 * 获取会员收藏
	 * @param activity
	 * @param memberId
	 * @param listener
	 */
	public static void getHotelFavorite(final Activity activity, final String memberId,
			TeemaxListener listener) {
		// This overload fixes the channel id at 234. The helper is taken at the start of run and
		// released in the finally, which covers every path, exceptions included. The no-data text
		// is posted when the body is missing or its list is null or empty.
		Log.i("输出", "MemeberService:getHotelFavorite memberId:" + memberId);
		String method = "getHotelFavorite";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method) {
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
				try {
					String url = "http://web.wzta.gov.cn/api/member/favList.jspx";
					HttpService httpService  = new HttpService();
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("memberId", memberId);
					maps.put("pageNo", "1");
					maps.put("channelId", 234 + "");
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						JSONArray hotelArr = jsonObject.getJSONArray("list");
						if (hotelArr == null || hotelArr.size() <= 0) {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}

		};
		thread.start();
	}
	

	/**
	 * 保存便签
	 * @param title 便签标题
	 * @param des 便签内容
	 * @param memberId 会员id 个人或企业
	 * @param isHot 便签类型
	 * @param tlid 所属统领类目
	 * @param listener
	 */
	public static void saveNotes(final String title, final String des,final Long memberId,final 
			int isHot,final Long tlid, TeemaxListener listener) {
		// saveNotes sends title, des, tlId and memberId through HttpProtocol and posts the raw
		// response object unchanged, leaving all parsing to the listener. The Long values become
		// text through + "", so a null memberId or tlid is sent as "null".
		String method = "saveNotes";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod(method).addParam("title", title).addParam("des", des).addParam("tlId", tlid + "")
								.addParam("memberId", memberId + "").get();//get或post
					Log.w("saveNote", jo.toString() + "");
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, jo);
				} catch (Exception ex) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 得到个人或企业的评论列表
	 * @param memberId
	 * @param listener
	 */
	public static void getCommen(final Long memberId,TeemaxListener listener){
		// getCommen asks the "member" service for one member's comments; the handler key is
		// "comment" and the thread name is "getComment". The payload is a List of Comment in
		// response order, or null when there is no response or the list is absent or empty.
		String method = "comment";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread("getComment"){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod(method).addParam("memberId", memberId + "").get();//get或post
					if (jo != null){
						// When a response lacks a "data" object, getJSONObject returns null and
						// the chained call throws. The catch then posts MSG_NET_DATA_FAIL with the
						// exception.
						JSONArray cArray = jo.getJSONObject("data").getJSONArray("commentList");
						if (cArray != null && cArray.size() > 0){
							List<Comment>list = new ArrayList<Comment>(); 
							for (Object obj:cArray){
								JSONObject obj2 = (JSONObject)obj;
								list.add(JSONObject.toJavaObject(obj2, Comment.class));
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}else{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
				} catch (Exception ex) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 保存评论
	 * @param hotId 热点id
	 * @param mid 会员id
	 * @param content 内容
	 * @param title 标题
	 * @param score  得分
	 * @param listener
	 */
	public static void saveComment(final String hotId,final String mid,
			final String content,final String title,final String score,
			 TeemaxListener listener) {
		// saveComment posts hotId, title, content and score to the "member" service and forwards
		// the response's "result" field. A null response posts a null payload, and an exception
		// posts MSG_NET_DATA_FAIL with the exception.
		String method = "saveComment";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					// memberId is optional: it is added only when AppMethod.isEmpty says mid has
					// content, before the chain below, so the remaining parameters can be added
					// without a condition.
					if (!AppMethod.isEmpty(mid)){
						protocol.addParam("memberId", mid);
					}
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod(method).addParam("hotId", hotId)
								.addParam("title", title).addParam("content", content).addParam("score", score).get();//get或post
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						// The result is passed on as a string rather than a boolean, so the
						// listener compares the text itself.
						String result = jo.getString("result");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, result);
					}
					
				} catch (Exception ex) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}

	/**
	 * (根据热点ID和会员id得到评论列表)
	 *            
	 * @param hotId 热点id
	 * @param listener
	 */
	public static void commentByHotIdAndMemberId(final String hotId,final String mid, TeemaxListener listener) {
		// commentByHotIdAndMemberId follows the same parsing and null rules as getCommen but
		// filters by both member and hotspot. mid + "" sends "null" for a null member id.
		String method = "commentByHotIdAndMemberId";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod(method).addParam("memberId", mid + "")
								.addParam("hotId", hotId).get();//get或post
					if (jo != null){
						JSONArray cArray = jo.getJSONObject("data").getJSONArray("commentList");
						if (cArray != null && cArray.size() > 0){
							List<Comment>list = new ArrayList<Comment>(); 
							for (Object obj:cArray){
								JSONObject obj2 = (JSONObject)obj;
								list.add(JSONObject.toJavaObject(obj2, Comment.class));
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}else{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					
				} catch (Exception ex) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * (根据热点id得到评论列表)
	 *            
	 * 
	 * @param hotId 热点id
	 * @param listener
	 */
	public static void commentByHotId(final String hotId, TeemaxListener listener) {
		// commentByHotId fetches all comments for one hotspot. Like the other comment lists, it
		// posts null when there is no response or the list is absent or empty.
		String method = "commentByHotId";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod(method).addParam("hotId", hotId).get();//get或post
					if (jo != null){
						JSONArray cArray = jo.getJSONObject("data").getJSONArray("commentList");
						if (cArray != null && cArray.size() > 0){
							List<Comment>list = new ArrayList<Comment>(); 
							// The loop walks the array backwards, so a response ordered [a, b, c]
							// is posted as [c, b, a]. The other comment lists keep response order.
							for (int i = cArray.size() - 1; i >= 0; i--) {  //倒叙
								JSONObject obj2 = (JSONObject) cArray.get(i);
								list.add(JSONObject.toJavaObject(obj2, Comment.class));
								
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}else{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					
				} catch (Exception ex) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
					ex.printStackTrace();
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 收藏、取消收藏
	 * @param hotId
	 * @param mid
	 * @param type 0:取消收藏 1:收藏
	 * @param listener
	 */
	public static void newSaveFav(final String hotId,final String mid,final int type,TeemaxListener listener){
		// newSaveFav calls the favorite toggle endpoint with operate 0 to remove or 1 to add, and
		// cId carries the hotspot id. Concatenating with "" turns a null mid or hotId into the
		// text "null".
		Log.i("输出", "MemeberService:newSaveFav memberId:" + mid + " cId:" + hotId + " operate:" + type);
		String method = "newSaveFav";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method) {
			@Override
			public void run() {
				try {
					
					String url = "http://web.wzta.gov.cn/api/member/favDone.jspx";
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("memberId", mid + "");
					maps.put("operate", type + "");
					maps.put("cId",hotId + "");
					HttpService httpService  = new HttpService();
					String datString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (datString != null) {
						jsonObject = JSON.parseObject(datString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						boolean result = jsonObject.getBooleanValue("result");
						Log.i("输出", "result:" + result);
						// A true result gets a specific text only for type 0 or 1, and any other
						// type sends nothing. A false result sends the no-data text rather than a
						// server message. Exceptions are only printed.
						if (result) {
							if (type == 0) {
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "取消收藏成功!");
							} else if (type == 1) {
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "收藏成功!");
							}
						} else {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		};
		thread.start();
	}
	
	/**
	 * 删除收藏
	 * @param memberId
	 * @param favId
	 * @param listener
	 */
	public static void deleteFav(final String memberId,final String favId, TeemaxListener listener) {
		// deleteFav uses the handler key "deleteFav", while the remote method is "delFav". The
		// payload is data.message, or null when there is no response. An exception posts
		// MSG_NET_DATA_FAIL with null instead of the exception.
		String method = "deleteFav";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod("delFav").addParam("memberId", memberId)
								.addParam("favId", favId).get();//get或post
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						String message = jo.getJSONObject("data").getString("message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, message);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 删除评论
	 * @param memberId
	 * @param commnetId
	 * @param listener
	 */
	public static void deleteCommnet(final String memberId,final String commnetId, TeemaxListener listener) {
		// deleteCommnet has the same shape as deleteFav, with remote method "delComment" and the
		// comment id sent as commentId.
		String method = "deleteCommnet";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod("delComment").addParam("memberId", memberId)
								.addParam("commentId", commnetId).get();//get或post
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						String message = jo.getJSONObject("data").getString("message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, message);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				
			}
			
		};
		thread.start();
	}

	
	/**
	 * 获得会员详细资料
	 * @param memberId
	 * @param listener
	 */
	public static void getMemberDetail(final String memberId,TeemaxListener listener){
		// getMemberDetail maps data.member to a Member and posts it. The early return keeps a null
		// response away from the parsing. A response without a data object throws and is posted as
		// a failure with a null payload.
		String method = "getMemberDetail";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
								.setMethod("detail").addParam("memberId", memberId).get();//get或post
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						return;
					}
					JSONObject mem = jo.getJSONObject("data").getJSONObject("member");
					Member member = JSONObject.toJavaObject(mem, Member.class);
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, member);
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				

				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 更新会员资料
	 * @param memberId
	 * @param qq qq号
	 * @param mail 邮箱
	 * @param nickName 昵称
	 * @param headPic 头像
	 * @param listener
	 */
	public static void updateDetail(final String memberId,final String qq,final String mail
			,final String nickName,final File headPic,TeemaxListener listener){
		// updateDetail is the only request in this class sent with post, since a File, headPic, is
		// among its parameters. The configuration is chained first, and a separate post call sends
		// it.
		String method = "updateDetail";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					HttpProtocol protocol = new HttpProtocol();
					protocol.setUrl("http://web.wzta.gov.cn").setService(service)
					.setMethod("updateDetail").addParam("memberId", memberId)
					.addParam("qq", qq).addParam("email", mail)
					.addParam("nickName", nickName).addParam("headPic", headPic);
					JSONObject jo = protocol.post();
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						String message = jo.getJSONObject("data").getString("message");
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				
			}
			
		};
		thread.start();
	}

	/**
	 * 修改用户密码
	 * @param memberId
	 * @param oldPwd
	 * @param newPwd
	 * @param listener
	 */
	public static void updatePassword2(final String memberId,final String oldPwd, final String newPwd,
			TeemaxListener listener,final Activity activity) {
		// updatePassword2 sends origPwd, newPwd and memberId by GET. Success is read from "flag",
		// not from "result" as in the login calls, and a refusal forwards msg.
		String method = "updatePassword";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					String url = "http://web.wzta.gov.cn/api/member/updatePwd.jspx";
					HttpService httpService = new HttpService();
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("origPwd", oldPwd);
					maps.put("newPwd", newPwd);
					maps.put("memberId",memberId);
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					
					if (jsonObject == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					}else{
						boolean flag = jsonObject.getBooleanValue("flag");
						if (flag) {
							// On success only member_password is rewritten, keeping the stored
							// password in step with the server; member_id and member_name are left
							// as they were.
							ShareValue.getSharePreferenceInstance(activity)
							.setShareValue("member_password", newPwd);
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "修改成功!");
						} else {
							String msg = jsonObject.getString("msg");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, msg);
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 修改用户密码
	 * @param memberId
	 * @param oldPwd
	 * @param newPwd
	 * @param listener
	 */
	public static void updatePassword(final String memberId,final String oldPwd, final String newPwd,
			TeemaxListener listener) {
		// updatePassword takes the HttpProtocol route with parameter names oldPwd and newPwd and
		// posts data.message. It does not touch the preference store, so member_password keeps its
		// earlier value after this call.
		String method = "updatePassword";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					HttpProtocol protocol = new HttpProtocol();
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
					.setMethod("updatePassword").addParam("memberId", memberId)
					.addParam("oldPwd", oldPwd).addParam("newPwd", newPwd).get();
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						String message = jo.getJSONObject("data").getString("message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 微博登录  :QQ 新浪微博登录通道
	 * @param weiboAccount
	 * @param type 登录方式 1:qq , 2:新浪微博
	 * @param weiboShortName 微博昵称
	 * @param listener
	 * @param activity
	 */
	public static void weiboLogin(final String weiboAccount,final String type,final String weiboShortName
			,TeemaxListener listener,final Activity activity){
		String method = "weiboLogin";
		// type must not be null, because equals is called on it on the caller's thread before any
		// worker starts. Only "1" and "2" get a log line, but the value is sent as given either
		// way.
		if (type.equals("1")) { //qq登录
			Log.i("输出", "MemeberServiceweiboLogin:QQ登录");
		} else if (type.equals("2")) {//新浪微博登录
			Log.i("输出", "MemeberServiceweiboLogin:新浪微博登录");
		}
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					String url = "http://web.wzta.gov.cn/api/member/login.jspx";
					HttpService httpService = new HttpService();
					Map<String,String> maps = new HashMap<String, String>();
					maps.put("type", type);
					maps.put("uid", weiboAccount);
					maps.put("nickname", weiboShortName);
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONObject jsonObject = null;
					if (dataString != null) {
						jsonObject = JSON.parseObject(dataString);
						Log.i("输出", "jo:" + jsonObject.toString());
					}
					if (jsonObject == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						boolean result = jsonObject.getBooleanValue("result");
						if (result) {
							// Unlike the password logins, this stores only member_id; member_name
							// and member_password keep whatever values they held before.
							Long memberId = jsonObject.getLong("memberId");
							ShareValue.getSharePreferenceInstance(activity)
									.setShareValue("member_id", memberId + "");
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"登录成功!");
						} else {
							// A false result sends the no-data text, not the server's msg.
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"暂无数据!");
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, ex);
				}
				
			}
			
		};
		thread.start();
	}
	
	
	/**
	 * 获取资源包列表
	 * @param downloadTag
	 * @param listener
	 */
	public static void getPackList(final Activity activity, final int downloadTag, TeemaxListener listener) {
		// getPackList posts packs from the local database whose valid is "1" and whose download
		// tag matches downloadTag, refreshing from the server first unless the tag is 1. The
		// refresh sends the last stored syncDate, maps each remote pack, saves only packs whose id
		// is not yet local, stores the new syncDate and queries again. Successful results carry
		// MSG_DB_DATA_SUCCESS because the payload always comes from the database, even when the
		// server returns nothing.
		String method = "getPackList";
		final String service = "pack";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){ 
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(activity,
						DatabaseHelper.class);
				Pack pack = new Pack();
				// The pack works as a template for queryForMatchingArgs, which matches rows
				// against the template's field values, so each query below keeps only valid packs
				// with the requested tag.
				pack.setValid("1"); // 获得合法的数据
				List<Pack> daoList = null;
				List<Pack> list2 = null;
				try {
					// Tag 1 is served from the database alone. This path releases the helper
					// itself before returning, because the finally further down belongs to the
					// second try. If the query here throws, control falls through to the network
					// refresh, whose finally then releases the helper.
					if (downloadTag == 1) {// 读取数据库数据
						pack.setDownloadTag(downloadTag);
						daoList = helper.getPackDao().queryForMatchingArgs(pack);
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
						OpenHelperManager.releaseHelper();
						return;
					}
					// All local packs are read here so that remote packs can be checked against
					// existing ids before saving.
					list2 = helper.getPackDao().queryForAll();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				HttpProtocol protocol = new HttpProtocol();
				try {
					//更新时间
					UpdateConnect up = new UpdateConnect();
					// The stored sync row is looked up by this connect-URL string. If no row
					// matches, the fresh object is kept and later stored through createOrUpdate,
					// so the text must stay identical across calls for the date to be found again.
					up.setConnectUrl("http://web.wzta.gov.cnpack!list.action");
					List<UpdateConnect> list2s = helper.getUpdateConnectDao()
							.queryForMatchingArgs(up);
					if (list2s != null && list2s.size() > 0) {
						up = list2s.get(0);
					}
					// syncDate is sent only once an earlier refresh has stored one; the first
					// refresh asks without it.
					if (!AppMethod.isEmpty(up.getUpdateDate())) {
						protocol.addParam("syncDate", up.getUpdateDate());//同步时间
					}
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn")
							.setService(service).setMethod("list").get();
					// With no response the method falls back to the local query, so the listener
					// still gets the cached list.
					if (jo == null) {
						pack.setDownloadTag(downloadTag);
						daoList = helper.getPackDao().queryForMatchingArgs(pack);
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
					} else {
						JSONArray packArr = jo.getJSONObject("data").getJSONArray("packList");
						if (packArr != null && packArr.size() > 0) {
							List<Pack> packs = new ArrayList<Pack>();
							for (Object obj : packArr) {
								JSONObject jsonObject2 = (JSONObject) obj;
								Pack inPack = JSONObject.toJavaObject(
										jsonObject2, Pack.class);// 将jsonObject数据转化为Pack数据信息

								// The size lookup is one extra remote request per pack, made while
								// mapping. Only a positive length replaces the size, so a result
								// of 0 or below keeps the size given in the response.
								int length = BaseFileUtil.getRemoteFileSize(
										"http://admin.wzta.gov.cn/wzdest/" 
												+ inPack.getSrcPath());// 获得Pack的文件大小
								if (length > 0) {
									inPack.setSize((long) length);
								}

								// New packs are stored with download tag -1, so a query for tag 1
								// does not return them until that tag is changed.
								inPack.setDownloadTag(-1);
								packs.add(inPack);
							}
							// The new syncDate is saved only when the pack list was non-empty and
							// the date has content; an empty list leaves the old date in place.
							String updateDate = jo.getString("syncDate");
							if (!AppMethod.isEmpty(updateDate)) {
								up.setUpdateDate(updateDate);// 更新同步时间
								helper.getUpdateConnectDao().createOrUpdate(up);
							}
							// When local packs exist, remote packs with an id already stored are
							// dropped rather than updated, so existing rows and their download
							// tags are not overwritten. Example: local ids 1 and 2 with remote ids
							// 2 and 3 save only pack 3.
							if (list2 != null && list2.size() > 0) {
								List<Pack> packsInner = new ArrayList<Pack>();
								for (Pack vacation : packs) {
									if (!exitId(vacation, list2)) {
										packsInner.add(vacation);
									}
								}
								helper.getPackDao().saveOrUpdateAll(packsInner); // 保存packs
							} else {
								helper.getPackDao().saveOrUpdateAll(packs); // 保存packs
							}
							pack.setDownloadTag(downloadTag);
							daoList = helper.getPackDao().queryForMatchingArgs(pack);
							hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
						} else {
							pack.setDownloadTag(downloadTag);
							daoList = helper.getPackDao().queryForMatchingArgs(pack);
							hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
						}

					}
				} catch (Exception ex) {
					ex.printStackTrace();
					// Failures use MSG_DB_DATA_FAIL with the exception, including failures in the
					// network step.
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, ex);
				} finally {
					OpenHelperManager.releaseHelper();
				}

			}

		};
		thread.start();
	}
	
	/**
	 * getAudioList fetches a top-level JSON array and builds a Pack from each element with the
	 * Pack(JSONObject) constructor, saving nothing locally. doInBackground runs off the main
	 * thread, and onPostExecute hands the list to pCallBack.onSuccess on the main thread. The
	 * result is never null: any failure or an empty array yields an empty list.
	 */
	public static void getAudioList(BaseService.OnCallBack<List<Pack>> pCallBack) {
		new AsyncTask<Void, Void, List<Pack>>() {
			
			@Override
			protected List<Pack> doInBackground(Void... arg0) {
				List<Pack> packs = new ArrayList<>();
				try {
					String url = "http://web.wzta.gov.cn/api/all_audio_list.jspx";
					// The map stays empty, so the endpoint is called without parameters.
					Map<String,String> maps = new HashMap<String, String>();

					HttpService httpService = new HttpService();
					
					String dataString = httpService.syncConnect(url, maps, HttpService.HttpMethod.GET);
					JSONArray jsonArray = null;
					if (dataString != null) {
						jsonArray = JSON.parseArray(dataString);
					}
					
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							Pack pack = new Pack(jsonObject);
							packs.add(pack);
						}
						return packs;
					}
				} catch (TeemaxException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return packs;
			}
			
			@Override
			protected void onPostExecute(List<Pack> result) {
				super.onPostExecute(result);
				// A null callback is allowed, and the result is then simply discarded.
				if (pCallBack != null) {
					pCallBack.onSuccess(result);
				}
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute();
	}
	
	/**
	 * exitId returns true when any pack in the list has the same id as obj. It returns false for a
	 * null obj or a null or empty list. Each list element must have a non-null id, since equals is
	 * called on it, while obj's id may be null. Example: list ids [1, 2] and obj id 2 give true.
	 */
	private static boolean exitId(Pack obj, List<Pack> list) {
		if (list != null && !list.isEmpty() && obj != null) {
			int k = 0;
			for (Pack pj : list) {
				if (pj.getId().equals(obj.getId())) {
					k++;
				}
			}
			if (k == 0) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 找回访问密码
	 * @param username  用户账号(手机号码)
	 * @param authcode 验证码
	 * @param newPwd 新密码
	 * @param listener
	 */
	public static void updatePasswordByAuthCode(final String username,final String authcode, final String newPwd,
			TeemaxListener listener) {
		// updatePasswordByAuthCode resets a password from a username and verification code through
		// the remote method "updatePwdByAuthCode" and posts data.message. An exception is logged
		// through Out with TAG and then posted as MSG_NET_DATA_SUCCESS with a null payload, which
		// is the same signal as a missing response.
		String method = "updatePasswordByAuthCode";
		final String service = "member";
		final TeemaxHanndle hanndle = getHandler(listener, method);
		HandlerThread thread = new HandlerThread(method){
			@Override
			public void run() {
				try {
					HttpProtocol protocol = new HttpProtocol();
					JSONObject jo = protocol.setUrl("http://web.wzta.gov.cn").setService(service)
					.setMethod("updatePwdByAuthCode").addParam("username", username)
					.addParam("authcode", authcode).addParam("newPwd", newPwd).get();
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						String message = jo.getJSONObject("data").getString("message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Out.println(TAG, e.toString());
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}
				
			}
			
		};
		thread.start();
	}
	
	/**
	 * 判断文件是否存在(音频)
	 * @param path
	 * @return
	 */
	public static boolean isAuExit(String path) {
		// isAuExit resolves the given path through PathManager.getAudioPath and reports whether
		// anything exists there. File.exists is also true for a directory, and the check says
		// nothing about size or completeness.
		File f = new File(PathManager.getAudioPath(path));
		return f.exists();
	}

}
