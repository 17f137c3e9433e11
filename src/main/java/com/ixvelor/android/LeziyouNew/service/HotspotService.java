/*
 * Loads hotspot data for the app from a remote content server and from the local ORMLite database,
 * and hands the results back to a TeemaxListener. Each public static method starts its own
 * background work in one of two ways. Some start a HandlerThread whose overridden run() executes
 * once and reports through a TeemaxHanndle from getHandler, keyed by a callback string. Others
 * start an AsyncTask whose onPostExecute calls onNetWorkComplete or onDbComplete on the main
 * thread. Methods taking an Activity borrow a DatabaseHelper from OpenHelperManager and release it
 * in a finally block. Several fetches cache server JSON into the Hotspot, Img and UpdateConnect
 * tables, where an UpdateConnect row keyed by a composed URL string keeps the last syncDate, which
 * is sent back as an incremental-sync parameter.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.location.Location;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.domain.UpdateConnect;
import cn.net.torsalix.android.api.protocol.Protocol;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.daoimpl.WeiXinMode;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.HotspotType;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.domain.location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseService, whose static getHandler builds the TeemaxHanndle that the thread-based
 * methods post results through; every member here is static, so calls share no instance state.
 */
public class HotspotService extends BaseService {

	/**
	 * Log prefix passed to Out.println and joined into Log.i messages; it ends with a full-width
	 * colon.
	 */
	private static final String TAG = "HotspotService：";

	/**
	 * 微信
	 * 
	 * @param listener
	 * @param type
	 * @param activityContext
	 */
	public static void getWeiXin( TeemaxListener listener,
			final String type, final Activity activityContext) {
		
		// The caller's type string both keys the handler and names the thread; getWeiXinData
		// passes "getHotspotById", so its result arrives under that key.
		final TeemaxHanndle handler =getHandler(listener,type);		
		
		new HandlerThread(type){
			
			@Override
			public void run() {
				
				// Acquired before the try so the finally block has a matching acquisition to
				// release; OpenHelperManager counts acquisitions, so each getHelper must be paired
				// with one releaseHelper.
				final DatabaseHelper helper=OpenHelperManager.getHelper(activityContext, DatabaseHelper.class);
				try {
					
					String url="http://web.travel-portal.example/api/content/detail.jspx?id=102095";
					String json;
					HttpService service=new HttpService();
					// Synchronous GET on this background thread. A null body leaves jo null, and
					// that case is reported as the "暂无数据!" string rather than an object, so
					// listeners must check the payload type.
					json=service.syncConnect(url, HttpService.HttpMethod.GET);
					JSONObject jo=null;
					if(json!=null)
					{
						jo=JSON.parseObject(json);
					}
					if(jo==null){
						handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
						return;
					}
					
					if(jo==null)
					{
						handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);return;
					}
					
					// Maps the whole top-level JSON object onto WeiXinMode by fastjson's name
					// matching; keys without a matching field are ignored.
					WeiXinMode hotspot=JSONObject.toJavaObject(jo, WeiXinMode.class);
					handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, hotspot);
					
				} catch (Exception e) {
					e.printStackTrace();
					// Failures are also sent as MSG_NET_DATA_SUCCESS, but with a null payload, so
					// the listener can tell failure apart only by the null.
					handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			
			}
		}.start();
		
	}
	/**
	 * 根据ID获取对象
	 */
	public static void getHotspotByIdAndType(final Long id, TeemaxListener listener,
			final String type, final String callBackKey,
			final Activity activityContext) {
		
		// callBackKey both keys the handler and names the thread, which lets getHotspotById reuse
		// this body under its own key.
		final TeemaxHanndle handler =getHandler(listener,callBackKey);		
		
		new HandlerThread(callBackKey){
			// Count of strokeLines entries for the current run; both branches below set it before
			// setStrokeLinesSize reads it.
			private int size;

			@Override
			public void run() {
				
				final DatabaseHelper helper=OpenHelperManager.getHelper(activityContext, DatabaseHelper.class);
				try {
					
					String url="http://web.travel-portal.example/api/content/detail.jspx";
					Map<String,String> param=new HashMap<String,String>();
					// type is added only when non-null, so getHotspotById, which passes null,
					// sends only id; for example, id 42 with type "3" puts {id:"42", type:"3"}
					// into the request map.
					param.put("id",id+"");
					if(type !=null){
						param.put("type", type);
					}
					
					String json;
					HttpService service=new HttpService();
					json=service.syncConnect(url,param, HttpService.HttpMethod.GET);
					JSONObject jo=null;
					if(json!=null){
					jo=JSON.parseObject(json);
					}
					if(jo==null)
					{
						handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
						return;
					}
					
					if(jo==null)
					{
						handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);return;
					}
					
					Hotspot hotspot=JSONObject.toJavaObject(jo, Hotspot.class);
					// The nested attr object is mapped on its own onto Attr and then attached with
					// setAttr, separately from the top-level mapping onto Hotspot.
					Attr attr = JSONObject.toJavaObject( jo.getJSONObject("attr"), Attr.class);
					// A missing strokeLines array gives size 0; when the array is present, its
					// element count is stored on the hotspot, so three stroke entries give 3.
					if(  jo.getJSONArray("strokeLines") !=null &&  ! "".equals(jo.getJSONArray("strokeLines"))
					&&   !"null".equals(jo.getJSONArray("strokeLines"))){
                       size = jo.getJSONArray("strokeLines").size();
					    if(size<0){
						 size=0;
					   }
					}else{
					 size=0;
					}

					hotspot.setStrokeLinesSize(size);
					
					hotspot.setAttr(attr);
					
					// Pictures are attached to the hotspot and also persisted with
					// saveOrUpdateAll, so each detail load refreshes the Img table. Every element
					// must be a JSON object, or the cast throws and the whole call reports null.
					JSONArray imgArray=jo.getJSONArray("pictures");
					if(imgArray !=null&&imgArray.size()>0)
					{
						List<Img> imgs=new ArrayList<Img>();
						for(Object object:imgArray)
						{
							JSONObject jsonObject = (JSONObject) object;
							Img img=JSONObject.toJavaObject(jsonObject, Img.class);
							imgs.add(img);
						}
						hotspot.setImgs(imgs);
						helper.getImgDao().saveOrUpdateAll(imgs);
					}
					// Tags are attached to the hotspot but, unlike pictures, are not written to
					// the database.
					JSONArray tagArray=jo.getJSONArray("tags");
					if(tagArray !=null&&tagArray.size()>0)
					{
						List<Tag> tags=new ArrayList<Tag>();
						for(Object object:tagArray)
						{
							JSONObject jsonObject = (JSONObject) object;
							Tag img=JSONObject.toJavaObject(jsonObject, Tag.class);
							tags.add(img);
						}
						
						hotspot.setTags(tags);
						
					}
					handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, hotspot);
					
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			
			}
		}.start();
		
	}
	
	/**
	 * 根据ID获取对象
	 */
	public static void getHotspotById(final Long id, TeemaxListener listener,final Activity activityContext) {
		// Delegates with a null type, so no type parameter is sent, and uses "getHotspotById" as
		// the callback key.
		getHotspotByIdAndType(id, listener, null, "getHotspotById", activityContext);
	}
	
	/**
	 * 获取微信数据
	 */
	public static void getWeiXinData(TeemaxListener listener,final Activity activityContext) {
		// Reuses the "getHotspotById" key, so a listener handling both calls receives WeiXinMode
		// and Hotspot results under the same key and must tell them apart by payload type.
		getWeiXin(listener, "getHotspotById", activityContext);
	}
	
	
	/**
	 * Fetches the three tag groups for the given type on an AsyncTask and reports them through
	 * onNetWorkComplete under "getTaglist".
	 */
	public static void getTagList( final String type,final TeemaxListener listener)
	{
		
		 Log.i("qlsl","getTagList："+type);
		 // The type travels through execute and comes back as params[0]; it is appended directly
		 // as the type query value, so "2" gives type=2.
		 new AsyncTask<String,Integer,List<Tag>>(){
			

			@Override
			protected List<Tag> doInBackground(String... params) {
				try {
				// Flattens three JSON arrays into one Tag list in the order areaList, feaList,
				// tagList. The id setter used (areaId, appId or tagTypeId) marks which group a tag
				// came from, and name goes to tagName each time. For example,
				// {areaList:[{value:5,name:A}], feaList:[], tagList:[{value:9,name:B}]} yields
				// areaId 5/A followed by tagTypeId 9/B.
				List<Tag> list= new ArrayList<Tag>();
				
				Protocol protocol=new HttpProtocol();
				protocol.setUrl("http://web.travel-portal.example/api/dandt/list.jspx?type="+params[0]);
				
				JSONObject json=protocol.get();

				// If protocol.get returns null, this line throws and the catch handles it.
				// Likewise, if any of the three arrays is absent, getJSONArray gives null and
				// size() throws, so all three keys must be present.
				Log.i("qlsl", json.toString());
				
				JSONArray areaList=json.getJSONArray("areaList");
				for(int i=0;i<areaList.size();i++)
				{
					JSONObject ob=areaList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setAreaId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}

				JSONArray ryList=json.getJSONArray("feaList");
				for(int i=0;i<ryList.size();i++)
				{
					JSONObject ob=ryList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setAppId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}
				
				JSONArray tagList=json.getJSONArray("tagList");
				for(int i=0;i<tagList.size();i++)
				{
					JSONObject ob=tagList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setTagTypeId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}
				
					return list;
				} catch (Exception e) {
					
					// onException runs on the AsyncTask worker thread, not the main thread.
					// Afterwards null is returned, so onPostExecute still fires and the listener
					// also receives a null list.
					listener.onException(e);
					try {
						return null;
					} catch (Exception e1) {
						return null;
					}
				}
			
			}

			@Override
			protected void onPostExecute(List<Tag> result) {
				// Runs on the main thread with either the flattened list or null.
				listener.onNetWorkComplete("getTaglist", result);
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute(type);
		
	}
     /**
      * Parses exactly as getTagList does, but with the type fixed to "3" in execute, and reports
      * under the same "getTaglist" key.
      */
     public static void getHotelTagList(TeemaxListener listener)
     {
		
		 new AsyncTask<String,Integer,List<Tag>>(){
			

			@Override
			protected List<Tag> doInBackground(String... params) {
				try {
				List<Tag> list= new ArrayList<Tag>();
				
				Protocol protocol=new HttpProtocol();
				protocol.setUrl("http://web.travel-portal.example/api/dandt/list.jspx?type="+params[0]);
				
				JSONObject json=protocol.get();
				Log.i("qlsl", json.toJSONString());
				
				JSONArray areaList=json.getJSONArray("areaList");
				for(int i=0;i<areaList.size();i++)
				{
					JSONObject ob=areaList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setAreaId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}

				JSONArray ryList=json.getJSONArray("feaList");
				for(int i=0;i<ryList.size();i++)
				{
					JSONObject ob=ryList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setAppId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}
				
				JSONArray tagList=json.getJSONArray("tagList");
				for(int i=0;i<tagList.size();i++)
				{
					JSONObject ob=tagList.getJSONObject(i);
					Tag tag=new Tag();
					tag.setTagTypeId(ob.getLong("value"));
					tag.setTagName(ob.getString("name"));
					list.add(tag);
				}
				
					return list;
				} catch (Exception e) {
					
					// As in getTagList, the listener gets onException from the worker thread and
					// then a null list in onPostExecute.
					listener.onException(e);
					try {
						return null;
					} catch (Exception e1) {
						return null;
					}
				}
			
			}

			@Override
			protected void onPostExecute(List<Tag> result) {
				listener.onNetWorkComplete("getTaglist", result);
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute("3");
		
}

	/**
	 * 地区改变
	 * @param helper
	 * @param listener
	 * @param params
	 */
	public static void getDistrictSelects(final DatabaseHelper helper,final TeemaxListener listener, final String ...params)
	{
		
		// The varargs go straight to execute, so params[0] must parse as a Long parent id; only
		// SQLException is caught inside.
		new AsyncTask<String,Integer,List<Area>>(){
			

			@Override
			protected List<Area> doInBackground(String... params) {
				
					List<Area> list=null;
					try {
						// Returns the child areas of the given id, meaning every Area row whose
						// PID column equals it; "1" returns the areas with PID 1. After an
						// SQLException the list stays null.
						list = helper.getAreaDao().queryForEq("PID", Long.valueOf(params[0]));
					} catch (SQLException e) {
						e.printStackTrace();
					}
			
					return list;
			}

			@Override
			protected void onPostExecute(List<Area> result) {

				super.onPostExecute(result);
				// The listener receives the child list, or null, under "getDistrictSelects".
				listener.onDbComplete("getDistrictSelects", result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute(params);
		
	}

	/**
	 * Queries valid tags for tag type params[0], area params[1] and app params[2], and climbs from
	 * the area through its parents until some level has tags; all three params must parse as Long.
	 */
	public static void getTagsSelects(final DatabaseHelper helper, final TeemaxListener listener, final String ...params) {
		
		new AsyncTask<String,Integer,List<Tag>>(){
			
			@Override
			protected List<Tag> doInBackground(String... params) {
				try {
					
					// aid holds the area id currently being tried and moves up one level per pass.
					Long aid=Long.valueOf(params[1]);
					
					// The Tag is a query-by-example: queryForMatchingArgs matches on its set
					// fields, so isValid, tagTypeId, areaId and appId all constrain the rows.
					Tag tag=new Tag();
					tag.setIsValid("1");
					tag.setTagTypeId(Long.valueOf(params[0]));
					tag.setAreaId(Long.valueOf(params[1]));
					tag.setAppId(Long.valueOf(params[2]));
					// 当前地区没有标签时，逐级向上级地区查找
					do
					{
						tag.setAreaId(aid);
						// Returns the first level that has any match; for example, a district with
						// no tags whose parent city has tags yields the city's tags.
						List<Tag> list=helper.getTagDao().queryForMatchingArgs(tag);
						
						if(list!=null&&list.size()>0)
						{
							return list;
						}
						
						Area area=null;
						// A missing Area row ends the climb with null; otherwise getPid supplies
						// the next area. The loop exits only on a hit or a missing row, so the
						// parent chain must end at an id that has no Area row.
						area=helper.getAreaDao().queryForId(aid);
						if(area==null)
						{
							return null;
						}
						
						aid=area.getPid();
						tag.setAreaId(aid);
						continue;
						
					} while (true);
					
				} catch (SQLException e) {
					// On SQLException the loop below returns null on its first pass, so the
					// listener receives null.
					e.printStackTrace();
					do
					{
						try {
							return null;
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						continue;
						
					} while (true);
				}
			
			}

			@Override
			protected void onPostExecute(List<Tag> result) {
				super.onPostExecute(result);
				// onDbComplete under "getTagsSelects" gets the tags of the nearest level that had
				// any, or null.
				listener.onDbComplete("getTagsSelects", result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute(params);
	}
	/**
	 * Posts cached hotspots of a type in an area right away, then asks the server for changes and
	 * stores them.
	 */
	public static void getHotspotsByTypeAndArea(final Integer hotspotTypeId,final String type,final String areaId
			,final Activity act,TeemaxListener listener)
	{
		final TeemaxHanndle hanndle=getHandler(listener,"getHotspotsByTypeAndArea");
		new HandlerThread("getHotspotsByTypeAndArea") {
			
			@Override
			public void run() {
				Protocol protocol=new HttpProtocol();
				protocol.setUrl("http://web.travel-portal.example");	
				String areaIdP;
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				// An empty areaId falls back to the fixed id "102"; the chosen id feeds the local
				// query, the sync key and the request.
				if(AppMethod.isEmpty(areaId)){
					areaIdP="102";
				}else{
					areaIdP=areaId;
				}
				
				try {
					
					// Query-by-example over the local cache: valid rows of this type in this city,
					// ordered by recommendIndex descending.
					Hotspot hotspot=new Hotspot();
					hotspot.setType(type);
					hotspot.setCityId(Long.valueOf(areaIdP));
					hotspot.setValid("1");
					List<Hotspot> daoList=helper.getHotspotDao().queryQuerys(hotspot, "recommendIndex DESC");
					// Cached rows are posted only when some exist, so an empty cache sends nothing
					// before the network step.
					if(daoList !=null && daoList.size()>0){
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
					}
										
					// Sync bookkeeping key: the fixed action path followed by the type id and then
					// the area id, so type 3 in area 102 gives a key ending "action3102". A stored
					// row supplies the last syncDate; with no row, a fresh UpdateConnect without a
					// date is used and no syncDate is sent.
					UpdateConnect connect=new UpdateConnect();
					String url="http://web.travel-portal.example"
						+ "hotspot!getHotspotsByTypeAndArea.action";
					connect.setConnectUrl(url+hotspotTypeId+areaIdP);
					List<UpdateConnect> connects=helper.getUpdateConnectDao().queryForMatchingArgs(connect);
					if(connects !=null&& connects.size()>0)
					{
						connect=connects.get(0);
					}
					
					if(!AppMethod.isEmpty(connect.getUpdateDate()))
					{
						protocol.addParam("syncDate", connect.getUpdateDate());
					}
					
					JSONObject jo=protocol.setMethod("getHotspotsByTypeAndArea").setService("hotspot")
					.addParam("hotspotType", hotspotTypeId+"").addParam("areaId", areaIdP).get();
					
					// A null response sends MSG_NET_DATA_FAIL. A successful fetch only updates the
					// tables and the syncDate and sends no further message, so callers see the new
					// rows on a later read.
					if(jo ==null){
						hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
					}else{
						// data.result is read without a null check on data, so a response lacking
						// data throws and is reported as MSG_NET_DATA_FAIL carrying the exception.
						JSONArray array=jo.getJSONObject("data").getJSONArray("result");
						if(array !=null && array.size()>0){
							List<Hotspot> list=new ArrayList<Hotspot>();
							for(Object object:array)
							{
								Hotspot hp=JSONObject.toJavaObject((JSONObject)object, Hotspot.class);
								JSONObject jsonObject =(JSONObject)object;
								// certifyStatus is lifted from the nested merchant object onto the
								// hotspot when merchant is present; otherwise it keeps whatever
								// the mapping gave.
								JSONObject merchantObj = jsonObject.getJSONObject("merchant");
								if(merchantObj!=null){
									Integer certifyStatus = merchantObj.getInteger("certifyStatus");							
									hp.setCertifyStatus(certifyStatus);
								}

								list.add(hp);
							}
							helper.getHotspotDao().saveOrUpdateAll(list);
							
							// syncDate is saved only after rows were written, so an empty result
							// keeps the old date and the next call asks again from the same point.
							String syncDate=jo.getString("syncDate");
							if(!AppMethod.isEmpty(syncDate))
							{
								connect.setUpdateDate(syncDate);
								helper.getUpdateConnectDao().createOrUpdate(connect);
							}
						}
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		}.start();
	}
	/**
	 * Works like getHotspotsByTypeAndArea without a type filter, and after syncing it re-reads the
	 * play list and sends it as MSG_NET_DATA_SUCCESS.
	 */
	public static void getPlayList(final Activity act,final String areaId,TeemaxListener listener)
	{
		final TeemaxHanndle hanndle=getHandler(listener,"getPlayList");
		new HandlerThread("getPlayList") {
			
			@Override
			public void run() {
				Protocol protocol=new HttpProtocol();
				protocol.setUrl("http://web.travel-portal.example");	
				String areaIdP;
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				if(AppMethod.isEmpty(areaId)){
					areaIdP="102";
				}else{
					areaIdP=areaId;
				}
				
				try {
					
					Hotspot hotspot=new Hotspot();
					// A non-empty "is_one" preference switches the filter from city to district:
					// with it set, area 102 matches districtId 102 instead of cityId 102.
					String one = ShareValue.getSharePreferenceInstance(act).getShareValue("is_one");
					if(!AppMethod.isEmpty(one)){
					hotspot.setDistrictId(Long.valueOf(areaIdP));
					}else{
				    hotspot.setCityId(Long.valueOf(areaIdP));
					}
					hotspot.setValid("1");
					hotspot.setPub(1);
					// Cached order is type descending, then rows with an orderId before rows
					// without one, then orderId ascending; the 0,0 pair is passed unchanged to
					// queryPlayList.
					List<Hotspot> daoList=helper.getHotspotDao().queryPlayList(hotspot,0,0, "type desc,orderId is null asc,orderId asc", null);
					if(daoList !=null && daoList.size()>0){
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
						Out.println(TAG, "getPlayList daoList size:"+daoList.size());
					}
										
					UpdateConnect connect=new UpdateConnect();
					String url="http://web.travel-portal.example"
						+ "hotspot!getHotspotsByTypeAndArea.action";
					// This sync key is the action path plus only the area id, so for the same area
					// it shares one UpdateConnect row, and one syncDate, with freshDbData.
					connect.setConnectUrl(url+areaIdP);
					List<UpdateConnect> connects=helper.getUpdateConnectDao().queryForMatchingArgs(connect);
					if(connects !=null&& connects.size()>0)
					{
						connect=connects.get(0);
					}
					
					if(!AppMethod.isEmpty(connect.getUpdateDate()))
					{
						protocol.addParam("syncDate", connect.getUpdateDate());
					}
					
					JSONObject jo=protocol.setMethod("getHotspotsByTypeAndArea").setService("hotspot")
					.addParam("areaId", areaIdP).get();
					
					if(jo ==null){
						hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
					}else{
						JSONArray array=jo.getJSONObject("data").getJSONArray("result");
						if(array !=null && array.size()>0){
							List<Hotspot> list=new ArrayList<Hotspot>();
							for(Object object:array)
							{
								Hotspot hp=JSONObject.toJavaObject((JSONObject)object, Hotspot.class);
								
								list.add(hp);
							}
							helper.getHotspotDao().saveOrUpdateAll(list);
							
							String syncDate=jo.getString("syncDate");
							if(!AppMethod.isEmpty(syncDate))
							{
								connect.setUpdateDate(syncDate);
								helper.getUpdateConnectDao().createOrUpdate(connect);
							}
						}
						
						// The re-read runs whenever a response arrived, even one with an empty
						// result, and orders only by "type desc", unlike the cached read above.
						List<Hotspot> list =helper.getHotspotDao().queryPlayList(hotspot,0,0,"type desc", null);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						Out.println(TAG, "getPlayList list size:"+list.size());
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		}.start();
	}
	
	

	/**
	 * Asks the server for hotspots near a location, filtered by area, type list and distance, and
	 * returns them through onNetWorkComplete under "searchHotspotsByLatnAndTypes".
	 */
	public static void searchHotspotsByLatnAndTypes(final String areaId,final Location local,final String hotspotTypes,
			final String distance,final TeemaxListener listener)
	{
		// Coordinates are turned into strings on the caller's thread, so local must be non-null;
		// they then travel through execute as params[1] and params[2].
		final String lat=String.valueOf(local.getLatitude());
		final String lng=String.valueOf(local.getLongitude());
         new AsyncTask<String,Integer,List<Hotspot>>(){


			@Override
			protected List<Hotspot> doInBackground(String... params) {
				
				Protocol protocol=new HttpProtocol();
				List<Hotspot> list=null;
				protocol.setUrl("http://web.travel-portal.example");	
				
				try {
			// Positional params follow the order of the execute call: 0 areaId, 1 lat, 2 lon, 3
			// hotTypes, 4 distance.
			JSONObject jsonObject=protocol.setService("hotspot").setMethod("searchHotspotsByLatnAndTypes").addParam("areaId", params[0])
					.addParam("lat", params[1]).addParam("lon",params[2]).addParam("hotTypes",params[3])
            		.addParam("distance", params[4]).get();
				         // Only a non-empty data.result yields a list. A missing response, data or
				         // result, an empty array, or an exception in the request all leave list
				         // null.
				         if(jsonObject!=null&&jsonObject.getJSONObject("data")!=null){
				        	 JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("result");	
				        	 if(jsonArray!=null&&jsonArray.size()>0){
				        		 list= new ArrayList<Hotspot>();
				        		 for(int i=0;i<jsonArray.size();i++){
				        		 JSONObject hotspotObject = jsonArray.getJSONObject(i);
				        		    list.add(JSON.toJavaObject(jsonArray.getJSONObject(i), Hotspot.class));
				        		 }
				        			 return list;
							}
						}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
				  return list;
			}

			@Override
			protected void onPostExecute(List<Hotspot> result) {
				listener.onNetWorkComplete("searchHotspotsByLatnAndTypes", result);
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute(areaId,lat,lng,hotspotTypes,distance);
	}

	/**
	 * 更新接口
	 */
	public static void freshDbData(final Activity activity,final Hotspot searchHotspot,final String searchKey,final String orderString,TeemaxListener teemaxListener)
	{
		// Syncs the area's hotspots from the server, then answers with a local query of
		// searchHotspot, so the listener receives database results even after a failed network
		// step.
		final TeemaxHanndle hanndle=getHandler(teemaxListener,"freshDbData");
		new HandlerThread("freshDbData") {
			@Override
			public void run() {
				Protocol protocol=new HttpProtocol();
				protocol.setUrl("http://web.travel-portal.example");	
				String areaIdP;
				final DatabaseHelper helper=OpenHelperManager.getHelper(activity, DatabaseHelper.class);
				// cityId is converted to a string, so a null id becomes "null" and selects the
				// fixed fallback "585"; cityId 12 gives "12".
				if(AppMethod.isEmpty(searchHotspot.getCityId()+"") || "null".equals(searchHotspot.getCityId()+"")){
					areaIdP="585";
				}else{
					areaIdP= searchHotspot.getCityId()+"";
				}
				// Uses the same area-only sync key as getPlayList, so the two methods advance one
				// shared syncDate per area.
				UpdateConnect connect=new UpdateConnect();
				String url="http://web.travel-portal.example"
					+ "hotspot!getHotspotsByTypeAndArea.action";
				connect.setConnectUrl(url+areaIdP);
				List<UpdateConnect> connects = null;
				// Each database and network step has its own catch. A failed lookup falls back to
				// a request without syncDate, and a failed request skips the refresh rather than
				// ending the run.
				try {
					connects = helper.getUpdateConnectDao().queryForMatchingArgs(connect);
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				if(connects !=null&& connects.size()>0)
				{
					connect=connects.get(0);
				}
				if(!AppMethod.isEmpty(connect.getUpdateDate()))
				{
					protocol.addParam("syncDate", connect.getUpdateDate());
				}
				JSONObject jo = null;
				try {
					// Only TeemaxException is caught here, and jo stays null on that failure.
					jo = protocol.setMethod("getHotspotsByTypeAndArea").setService("hotspot")
					.addParam("areaId", areaIdP).get();
				} catch (TeemaxException e1) {
					e1.printStackTrace();
				}
			    if(jo !=null && jo.getJSONObject("data")!=null){
			    	
			    // A response without "data" skips the refresh and falls through to the local
			    // query below.
			    JSONArray array=jo.getJSONObject("data").getJSONArray("result");
				if (array != null && array.size() > 0) {
					List<Hotspot> list = new ArrayList<Hotspot>();
					for (Object object : array) {
						Hotspot hp = JSONObject.toJavaObject(
								(JSONObject) object, Hotspot.class);
						JSONObject jsonObject = (JSONObject) object;
						JSONObject merchantObj = jsonObject
								.getJSONObject("merchant");
						if (merchantObj != null) {
							Integer certifyStatus = merchantObj
									.getInteger("certifyStatus");
							hp.setCertifyStatus(certifyStatus);
						}

						list.add(hp);
					}
					try {
						helper.getHotspotDao().saveOrUpdateAll(list);
					} catch (SQLException e) {
						e.printStackTrace();
					}

					// A syncDate is stored only when the server sent a non-empty one together with
					// a non-empty result.
					String syncDate = jo.getString("syncDate");
					if (!AppMethod.isEmpty(syncDate)) {
						connect.setUpdateDate(syncDate);
						try {
							helper.getUpdateConnectDao().createOrUpdate(connect);
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			   }
			    try {
					// Sends the local query of searchHotspot, with orderString and searchKey, as
					// MSG_DB_DATA_SUCCESS; the 0,0 pair passes through to queryList.
					List<Hotspot> hotspots = helper.getHotspotDao()
							.queryList(searchHotspot, 0, 0, orderString, searchKey);
			    	hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, hotspots);
			    } catch (SQLException e) {
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
				
		}.start();
	}
	
	/**
	 * 更新接口
	 */
	public static void freshDbPlayData(final Activity activity,final Hotspot searchHotspot,final String searchKey,final String orderString,TeemaxListener teemaxListener)
	{
		// Purely local: it runs queryPlayList with the caller's filter, order and key, and sends
		// MSG_DB_DATA_SUCCESS with the rows or MSG_DB_DATA_FAIL with the exception.
		final TeemaxHanndle hanndle=getHandler(teemaxListener,"freshDbPlayData");
		new HandlerThread("freshDbPlayData") {
			@Override
			public void run() {
			    final DatabaseHelper databaseHelper = OpenHelperManager.getHelper(
						activity, DatabaseHelper.class);
			    try {
					List<Hotspot> hotspots = databaseHelper.getHotspotDao()
							.queryPlayList(searchHotspot, 0, 0, orderString, searchKey);
			    	hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, hotspots);
			    } catch (SQLException e) {
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
				
		}.start();
	}

	/**
	 * Loads every HotspotType row on an AsyncTask through the caller's helper, which this method
	 * neither acquires nor releases; onDbComplete gets the list, or null after an SQLException.
	 */
	public static void getHotspotType(final DatabaseHelper helper,final TeemaxListener listener) {
		new AsyncTask<String,Void,List<HotspotType>>(){
			@Override
			protected List<HotspotType> doInBackground(String... arg0) {
				List<HotspotType> hotspotTypes = null;
				try {
					
					hotspotTypes = helper.getHotspotTypeDao().queryForAll();
					
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return hotspotTypes;
			}
			
			@Override
			protected void onPostExecute(List<HotspotType> result) {
				listener.onDbComplete("getHotspotType", result);
				super.onPostExecute(result);
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute("");
	}

	/**
	 * Runs querySearchList with the filter hotspot, parent id, price bounds, key and ordering on a
	 * background thread; on failure it sends MSG_DB_DATA_FAIL with a null payload instead of the
	 * exception.
	 */
	public static void getSearchList(final Activity act, final Hotspot hotspot,
			final String pid, final String [] priceLimit, final String searchKey,
			final String orderStr, final TeemaxListener listener) {
		final TeemaxHanndle hanndle=getHandler(listener,"getSearchList");
		new HandlerThread("getSearchList") {
			
			@Override
			public void run() {
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				try {
					List<Hotspot> hotspots = helper.getHotspotDao().querySearchList(hotspot, pid, priceLimit, searchKey, orderStr);
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, hotspots);
				} catch (SQLException e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, null);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		}.start();
	}

	/**
	 * Like getTagsSelects, but takes area params[0] and app params[1] with no tag type, and uses
	 * getPlayListTags at each level of the climb.
	 */
	public static void getPlayTagsSelects(final DatabaseHelper helper,
			final TeemaxListener listener, final String ...params) {
		new AsyncTask<String,Integer,List<Tag>>(){
			@Override
			protected List<Tag> doInBackground(String... params) {
				try{
				Long aid=Long.valueOf(params[0]);
				
				Tag tag=new Tag();
				tag.setIsValid("1");
				tag.setAreaId(Long.valueOf(params[0]));
				tag.setAppId(Long.valueOf(params[1]));
				// 当前地区没有标签时，逐级向上级地区查找
				do
				{
					tag.setAreaId(aid);
					// The ids go to getPlayListTags as strings with null as the third argument;
					// tag only carries the current area and app id between passes.
					List<Tag> list=helper.getTagDao().getPlayListTags(String.valueOf(tag.getAreaId()),String.valueOf(tag.getAppId()), null);
					
					if(list!=null&&list.size()>0)
					{
						return list;
					}
					
					Area area=null;
					// Same stopping rule as getTagsSelects: a hit returns the list, a missing Area
					// returns null, and otherwise the climb continues with the parent id.
					area=helper.getAreaDao().queryForId(aid);
					if(area==null)
					{
						return null;
					}
					
					aid=area.getPid();
					tag.setAreaId(aid);
					continue;
					
				} while (true);
				
			} catch (SQLException e) {
				e.printStackTrace();
				do
				{
					try {
						return null;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					continue;
					
				} while (true);
			}
			}
			@Override
			protected void onPostExecute(List<Tag> result) {
				super.onPostExecute(result);
				listener.onDbComplete("getPlayTagsSelects", result);
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute(params);
	}

	/**
	 * A typeId of "2" or "6" picks the endpoint, and any other value leaves url empty. Only pageNo
	 * is sent, so type and areaId never reach the request. On an exception "暂无数据!" is sent.
	 */
	public static void getHotspotsByUrl(final Integer typeId,final String type,final String areaId
			,final String  pageNo,final Activity act,TeemaxListener listener)
	{
		Log.i("输出", TAG+":getHotspotsByUrl：typeId:"+typeId);
		// The "getHotspotsByUrl" key is shared with getMaps and getNearBy, so a listener cannot
		// tell their results apart by key.
		final TeemaxHanndle hanndle=getHandler(listener,"getHotspotsByUrl");
		new HandlerThread("getHotspotsByUrl") {
			
			@Override
			public void run() {
				// map carries both the pager and the list in one message; list stays null when the
				// response has no entries.
				Map<String,Object> map=new HashMap<String,Object>();			
				List<Hotspot> list=null;
				
				String url="";			
				if(typeId.toString().equals("2"))
				{
					url="http://web.travel-portal.example/api/hotspot/list.jspx";
				}
				else if(typeId.toString().equals("6"))
				{
					url="http://web.travel-portal.example/api/tools/yp/hotel_list.jspx";
				}
				
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				try {
					Map<String,String> param=new HashMap<String,String>();
					param.put("pageNo", pageNo);
					String json;
					
					HttpService service=new HttpService();
					json=service.syncConnect(url,param, HttpService.HttpMethod.GET);
					JSONObject jo=null;
					// A body that parses to null fails on the log call and takes the catch path,
					// which sends the same "暂无数据!" as a missing body.
					if(json!=null){					
					jo=JSON.parseObject(json);
					  Log.i("输出", jo.toJSONString());
					}
					if(jo==null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
						return;
					}else{
						if(!AppMethod.isEmpty(areaId)){	
							String selectedAreaId=areaId;
						}

						
						// Entries come from the top-level list array; typeId changes only the log
						// text here.
						JSONArray array=jo.getJSONArray("list");	
						if(typeId.toString().equals("2"))
						{
							Log.i("输出", "去哪儿的列表长度："+(array==null?0:array.size()));
						}
						else if(typeId.toString().equals("6"))
						{
							Log.i("输出", "在哪的列表长度："+(array==null?0:array.size()));
						}
						
						if(array!=null && array.size()>0){
							
							list=new ArrayList<Hotspot>();
							for(int i=0;i<array.size();i++)
							{
								// Each entry becomes a Hotspot, with its attr object mapped to
								// Attr and its pictures mapped to Img rows that are saved before
								// the hotspot batch.
								Hotspot hotspot=JSONObject.toJavaObject(array.getJSONObject(i), Hotspot.class);
								
								//attr
								JSONObject jsonObject=array.getJSONObject(i).getJSONObject("attr");
								Attr attr=JSONObject.toJavaObject(jsonObject, Attr.class);
								hotspot.setAttr(attr);
								
								//img
								JSONArray imgArray=array.getJSONObject(i).getJSONArray("pictures");	
								if(imgArray!=null&&imgArray.size()>0)
								{
									List<Img> imgs=new ArrayList<Img>();
									for(Object object:imgArray)
									{
										JSONObject jsonObject2 = (JSONObject) object;
										Img img=JSONObject.toJavaObject(jsonObject2, Img.class);
										imgs.add(img);
									}
									hotspot.setImgs(imgs);
									helper.getImgDao().saveOrUpdateAll(imgs);
								}							
								list.add(hotspot);
							}
							// All hotspots on the page are saved in one saveOrUpdateAll call,
							// after their pictures.
							helper.getHotspotDao().saveOrUpdateAll(list);
						}				   	
					    
						// The pager is mapped even when the list is empty, so an empty page still
						// reports its paging state alongside a null list.
						Pager pager =JSONObject.toJavaObject(jo.getJSONObject("pager"), Pager.class);						
						map.put("pager", pager);
						map.put("list", list);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					}
									
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		}.start();
	}
	
	
	/**
	 * Fetches places inside a bounding box given by its two corners, caches them, and sends a map
	 * holding the pager and the list.
	 */
	public static void getMaps(final String leftBottomLng,final String leftBottomLat,final String topRightLng,final String topRightLat,final String typeId
			,final Activity act,TeemaxListener listener)
	{
		// Reuses the "getHotspotsByUrl" handler key and thread name, so results arrive under that
		// key.
		final TeemaxHanndle hanndle=getHandler(listener,"getHotspotsByUrl");
		new HandlerThread("getHotspotsByUrl") {
			@Override
			public void run() {
				
				Map<String,Object> map=new HashMap<String,Object>();			
				List<Hotspot> list=null;
				Map<String,String> params=new HashMap<String,String>();			
				params.put("leftBottomLng", leftBottomLng);
				params.put("leftBottomLat", leftBottomLat);
				params.put("topRightLng", topRightLng);
				params.put("topRightLat", topRightLat);
				String url="";
				url="http://www.travel-portal.example/api/place/list.jspx";
				// Each category flag is the string "1" and is sent only for the chosen typeId;
				// typeId "1" sends all six flags, and an unlisted typeId sends none.
				String jingdianCheck="1";
				String jiudianCheck="1";
				String jiaotongCheck="1";
				String xiuxianyuleCheck="1";
				String shenghuofuwuCheck="1";
				String meishiCheck="1";
				if(typeId.toString().equals("2"))//景点   
				{
					params.put("jingdianCheck", jingdianCheck);
				}
				else if(typeId.toString().equals("3"))//美食  
				{
					params.put("meishiCheck", meishiCheck);
				}
				else if(typeId.toString().equals("4"))//休闲娱乐
				{
					params.put("xiuxianyuleCheck", xiuxianyuleCheck);
				}
				else if(typeId.toString().equals("5"))//交通  
				{
					params.put("jiaotongCheck", jiaotongCheck);
				}
				else if(typeId.toString().equals("6"))//生活服务  
				{
					params.put("shenghuofuwuCheck", shenghuofuwuCheck);
				}
				else if(typeId.toString().equals("1"))//全部 
				{
					params.put("jingdianCheck", jingdianCheck);
					params.put("jiudianCheck", jiudianCheck);
					params.put("meishiCheck", meishiCheck);
					params.put("xiuxianyuleCheck", xiuxianyuleCheck);
					params.put("jiaotongCheck", jiaotongCheck);
					params.put("shenghuofuwuCheck", shenghuofuwuCheck);
				}
				else if(typeId.toString().equals("7"))//酒店   
				{    
					params.put("jiudianCheck", jiudianCheck);
				}
				
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				try {
						// Paging is fixed at page 1 with a page size of 50, so only the first 50
						// places in the box are requested.
						params.put("pageNo", ""+(1));
						params.put("pageSize", ""+50);
					String json;
					
					HttpService service=new HttpService();
					json=service.syncConnect(url,params, HttpService.HttpMethod.GET);
					JSONObject jo=null;
					if(json!=null){
						// 去掉响应首尾各一个包裹字符后再解析
						String strTe=json.substring(1, json.length()-1);
						// For example, a 12-character body parses its 10 inner characters; a body
						// shorter than two characters makes substring throw, and the catch reports
						// "暂无数据!".
						jo=JSON.parseObject(strTe);
					}
					if(jo==null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
						return;
					}else{

						// Entries come from results; each is mapped to a Hotspot, and its location
						// object is mapped to the location type.
						JSONArray array=jo.getJSONArray("results");	
						if(array!=null && array.size()>0){
							
							list=new ArrayList<Hotspot>();
							for(int i=0;i<array.size();i++)
							{
								Hotspot hotspot=JSONObject.toJavaObject(array.getJSONObject(i), Hotspot.class);
								
								JSONObject jsonObject=array.getJSONObject(i).getJSONObject("location");
								String name = array.getJSONObject(i).getString("name");
								// getIntValue gives 0 for a missing category, and 0 leaves the
								// category as mapped.
								int category = array.getJSONObject(i).getIntValue("category");
								if(category!=0){
									hotspot.setCategory(category);
								}
								String address = array.getJSONObject(i).getString("address");
								// name is also set unconditionally further down, so this branch
								// adds only the address in effect.
								if(address!=null){
									hotspot.setAddress(address);
									hotspot.setName(array.getJSONObject(i).getString("name"));
								}
								
								location attr=JSONObject.toJavaObject(jsonObject, location.class);
								hotspot.setLocation(attr);
								hotspot.setName(name);
							
								list.add(hotspot);
							}
							helper.getHotspotDao().saveOrUpdateAll(list);
						}						    
					    
						Pager pager =JSONObject.toJavaObject(jo.getJSONObject("pager"), Pager.class);						
						map.put("pager", pager);
						map.put("list", list);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					}
									
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
				} finally {
					OpenHelperManager.releaseHelper();
				}													
			}
		}.start();
	}

	/**
	 * Lists hotspot or hotel entries matching up to three tags, which pass through execute as
	 * params 0 to 2, and reports under "getHotspotByTag".
	 */
	public static void getHotspotByTag(final Integer type,Tag ry,Tag area,Tag tag,final TeemaxListener listener)
	{
		new AsyncTask<Tag,Integer,List<Hotspot>>(){
			@Override
			protected List<Hotspot> doInBackground(Tag... params) {
				try {
					
					Protocol protocol=new HttpProtocol();
					StringBuffer sb=new StringBuffer();
					// Builds the query from the non-null tags (ry by appId, area by areaId, tag by
					// tagTypeId), each followed by "&", then removes the last "&"; ry appId 7 with
					// tag tagTypeId 4 gives ryIds=7&tagIds=4. With all three null the buffer is
					// empty, deleteCharAt throws, and null is returned.
					if(params[0]!=null){
						sb.append("ryIds="+params[0].getAppId()+"&");
					}
					if(params[1]!=null){
						sb.append("areaIds="+params[1].getAreaId()+"&");
					}
					if(params[2]!=null){
						sb.append("tagIds="+params[2].getTagTypeId()+"&");
					}
					sb.deleteCharAt(sb.length()-1);
					// type 2 selects the hotspot list endpoint and any other value selects the
					// hotel list; type is unboxed here, so it must be non-null.
					if(type == 2){
						protocol.setUrl("http://web.travel-portal.example/api/hotspot/list.jspx?"+sb.toString());
					}else{
						protocol.setUrl("http://web.travel-portal.example/api/tools/yp/hotel_list.jspx?"+sb.toString());
					}
					JSONObject jo;
						jo = protocol.get();
					
					JSONArray array=jo.getJSONArray("list");
					if(array !=null && array.size()>0 ){
						List<Hotspot> list=new ArrayList<Hotspot>();
						for(int i=0;i<array.size();i++){
							Hotspot hp=JSONObject.toJavaObject(array.getJSONObject(i), Hotspot.class);
							// titleImgApp is read directly from attr, so every entry needs an attr
							// object; the entry is then marked with the request type and valid
							// "1".
							String thumbPic = array.getJSONObject(i).getJSONObject("attr").getString("titleImgApp");
							hp.setType(type+"");
							hp.setValid("1");
							hp.setThumbPic(thumbPic);
							JSONArray imgArray=array.getJSONObject(i).getJSONArray("pictures");	
							if(imgArray!=null&&imgArray.size()>0)
							{
								List<Img> imgs=new ArrayList<Img>();
								for(Object object:imgArray)
								{
									JSONObject jsonObject2=(JSONObject)object;
									Img img=JSONObject.toJavaObject(jsonObject2, Img.class);
									imgs.add(img);
								}
								// Pictures are attached to the entry, but nothing in this method
								// writes to the database.
								hp.setImgs(imgs);
							}
							list.add(hp);
						}
						return list;
					}
				} catch (Exception e) {
				}
				
				// An empty list and any exception both produce null for the listener.
				return null;
			}

			@Override
			protected void onPostExecute(List<Hotspot> result) {
				listener.onNetWorkComplete("getHotspotByTag", result);
				super.onPostExecute(result);
			}
			
		}.execute(ry,area,tag);
	}

	
	/**
	 * 附近地点
	 */
	public static void getNearBy(final Integer typeId,final String type,final String areaId
			,final String  pageNo,final Activity act,TeemaxListener listener)
	{
		// Same request, parsing and caching as getHotspotsByUrl, including its log tag and
		// "getHotspotsByUrl" handler key; only the extra log of the chosen endpoint differs.
		Log.i("输出", TAG+":getHotspotsByUrl：typeId:"+typeId);
		final TeemaxHanndle hanndle=getHandler(listener,"getHotspotsByUrl");
		new HandlerThread("getHotspotsByUrl") {
			
			@Override
			public void run() {
				Map<String,Object> map=new HashMap<String,Object>();			
				List<Hotspot> list=null;
				
				String url="";			
				if(typeId.toString().equals("2"))
				{		
					Log.i("输出", "正在连接：http://web.travel-portal.example/api/hotspot/list.jspx");
					url="http://web.travel-portal.example/api/hotspot/list.jspx";
				}
				else if(typeId.toString().equals("6"))
				{
					Log.i("输出", "正在连接：http://web.travel-portal.example/api/tools/yp/hotel_list.jspx");
					url="http://web.travel-portal.example/api/tools/yp/hotel_list.jspx";
				}
				
				final DatabaseHelper helper=OpenHelperManager.getHelper(act, DatabaseHelper.class);
				try {
					Map<String,String> param=new HashMap<String,String>();
					param.put("pageNo", pageNo);
					String json;
					
					HttpService service=new HttpService();
					json=service.syncConnect(url,param, HttpService.HttpMethod.GET);
					JSONObject jo=null;
					if(json!=null){					
					jo=JSON.parseObject(json);
					  Log.i("输出", jo.toJSONString());
					}
					if(jo==null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
						return;
					}else{
						if(!AppMethod.isEmpty(areaId)){	
							String selectedAreaId=areaId;
						}

						
						JSONArray array=jo.getJSONArray("list");	
						if(typeId.toString().equals("2"))
						{
							Log.i("输出", "去哪儿的列表长度："+(array==null?0:array.size()));
						}
						else if(typeId.toString().equals("6"))
						{
							Log.i("输出", "在哪的列表长度："+(array==null?0:array.size()));
						}
						
						if(array!=null && array.size()>0){
							
							list=new ArrayList<Hotspot>();
							for(int i=0;i<array.size();i++)
							{
								Hotspot hotspot=JSONObject.toJavaObject(array.getJSONObject(i), Hotspot.class);
								
								//attr
								JSONObject jsonObject=array.getJSONObject(i).getJSONObject("attr");
								Attr attr=JSONObject.toJavaObject(jsonObject, Attr.class);
								hotspot.setAttr(attr);
								
								//img
								JSONArray imgArray=array.getJSONObject(i).getJSONArray("pictures");	
								if(imgArray!=null&&imgArray.size()>0)
								{
									List<Img> imgs=new ArrayList<Img>();
									for(Object object:imgArray)
									{
										JSONObject jsonObject2 = (JSONObject) object;
										Img img=JSONObject.toJavaObject(jsonObject2, Img.class);
										imgs.add(img);
									}
									hotspot.setImgs(imgs);
									helper.getImgDao().saveOrUpdateAll(imgs);
								}							
								list.add(hotspot);
							}
							helper.getHotspotDao().saveOrUpdateAll(list);
						}				   	
					    
						// As in getHotspotsByUrl, the pager and list travel together in one map
						// under MSG_NET_DATA_SUCCESS, with list null on an empty page.
						Pager pager =JSONObject.toJavaObject(jo.getJSONObject("pager"), Pager.class);						
						map.put("pager", pager);
						map.put("list", list);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					}
									
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		}.start();
	}
	
	
}
