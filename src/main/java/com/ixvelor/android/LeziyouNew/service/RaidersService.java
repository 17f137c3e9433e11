/*
 * Loads guide content for list and detail screens and posts it to a listener through the
 * TeemaxHanndle that getHandler returns. Three methods take a full URL from the caller and read it
 * with HttpProtocol. The paged methods build a parameter map, send it with HttpService.syncConnect
 * as a GET to one of three fixed endpoints, and parse the returned text with JSON.parseObject.
 * Every method starts one HandlerThread whose run() does the whole request, and some add type to
 * the handler and thread name. The URL-taking methods report "no data" as a null payload rather
 * than a string, and no state is shared between calls beyond TAG.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static entry points that each start one HandlerThread, fetch a raiders-related resource and post
 * the result to the listener's handler with 256. Paged lists arrive as a map whose "list" holds
 * List<Raiders> and whose "pager" holds a Pager. When the body is null, the string "暂无数据!" is sent
 * instead. Any exception inside a paged-list method is printed and then "暂无数据!" is sent.
 */
public class RaidersService extends BaseService {

    private static final String TAG = "RaidersService";

    /**
     * 温州概括
     *
     * @param listener
     * @param activity
     */
    public static void getWenzhouOverview(TeemaxListener listener,
                                          Activity activity, final String url) {

        // Builds a handler for this call only. The listener and activity are not kept after the
        // request.
        final TeemaxHanndle hanndle = getHandler(listener, "getWenzhouOverview");
        new HandlerThread("getWenzhouOverview") {
            @Override
            public void run() {
                HttpProtocol httpProtocol = new HttpProtocol();
                try {
                    // getArray expects the body to be a top-level JSON array, unlike
                    // getOverviewOther, which reads an object and takes its "list".
                    JSONArray datas = httpProtocol.setUrl(url).getArray();
                    // An empty array still passes this check and sends an empty list. Only a null
                    // array falls through to the null send.
                    if (datas != null) {
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            // Each element is cast to JSONObject and bound to Raiders by property
                            // name, and the list keeps the order of the response.
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
                        // The message goes out before the size is logged, and the return skips the
                        // null send below.
                        Out.println(TAG, "list size:" + list.size());
                        return;
                    }
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures of any kind are reported as success with a null payload, the same
                    // as an empty body.
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                }

            }
        }.start();
    }

    /**
     * 更新美食列表
     *
     * @param listener
     * @param activity
     * @param type
     * @param pageNo
     */
    public static void updateFoodList(TeemaxListener listener,
                                      Activity activity, final String type, final int pageNo) {
        // The handler name includes type, so type "1" gives "updateFoodList1".
        final TeemaxHanndle hanndle = getHandler(listener, "updateFoodList" + type);
        new HandlerThread("updateFoodList" + type) {
            @Override
            public void run() {
                try {
                    // Same endpoint as getFoodList and getShoppingList: "type" picks the category
                    // and "pageNo" the page.
                    String url = "http://web.tourism.example/api/raiders/fs/list.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("type", type);
                    // pageNo + "" gives the decimal text of the int, so 3 becomes "3". No range
                    // check is made, so 0 or a negative number is sent as given.
                    map.put("pageNo", pageNo + "");
                    // A null reply skips parsing and sends "暂无数据!". Text that is not a JSON object
                    // makes parseObject throw, and the catch prints it and sends "暂无数据!".
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    // Stays null when syncConnect returns null, which routes the request to the
                    // "暂无数据!" branch below.
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        // The pager is bound by property name from the "pager" object and is only
                        // passed on in the result map.
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        // If "list" is missing, getJSONArray returns null and the loop throws. The
                        // catch prints it and sends "暂无数据!".
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        // The elements are cast to JSONObject and bound to Raiders by property
                        // name, and their order is kept.
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        // The map goes out as the payload of a success message, and the listener
                        // has to cast it back to Map.
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Network, parse and cast failures all end here and look to the listener like
                    // an empty result.
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取美食列表
     *
     * @param listener
     * @param activity
     * @param type
     */
    public static void getFoodList(TeemaxListener listener, Activity activity,
                                   final String type) {
        // Sends the same request as updateFoodList with pageNo 1, but registers the handler as
        // "getFoodList" plus type.
        final TeemaxHanndle hanndle = getHandler(listener, "getFoodList"
                + type);
        new HandlerThread("getFoodList" + type) {
            @Override
            public void run() {
                try {
                    final String url = "http://web.tourism.example/api/raiders/fs/list.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("type", type);
                    // The page is fixed at "1", so this method only ever loads the first page.
                    map.put("pageNo", "1");
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取购物列表
     *
     * @param listener
     * @param activity
     * @param pageNo
     */
    public static void getShoppingList(TeemaxListener listener,
                                       Activity activity, final int pageNo) {

        // There is no type in the name because the category is fixed below.
        final TeemaxHanndle hanndle = getHandler(listener, "getShoppingList");
        new HandlerThread("getShoppingList") {
            @Override
            public void run() {
                try {
                    String url = "http://web.tourism.example/api/raiders/fs/list.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("pageNo", pageNo + "");
                    // Uses the food-list endpoint with type fixed at "2", so getShoppingList(l, a,
                    // n) sends the same query as updateFoodList(l, a, "2", n), under a different
                    // handler name.
                    map.put("type", "2");
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取文化列表
     *
     * @param listener
     * @param activity
     * @param pageNo
     */
    public static void getRenwenList(TeemaxListener listener,
                                     Activity activity, final int pageNo) {

        // This handler and thread name is fixed, unlike the food lists, because nothing here
        // varies but the page.
        final TeemaxHanndle hanndle = getHandler(listener, "getRenwenList");
        new HandlerThread("getRenwenList") {
            @Override
            public void run() {
                try {
                    // A different endpoint from the food lists: it pages with "page" instead of
                    // "pageNo" and filters with "channelIds".
                    String url = "http://web.tourism.example/api/content/list.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("page", pageNo + "");
                    // The channel is fixed at "165". getTieshiList uses the same endpoint with
                    // "171".
                    map.put("channelIds", "165");
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        // The response is read with the same "pager" and "list" layout as the
                        // food-list endpoint, and the items are also bound to Raiders.
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 更新人文列表
     *
     * @param listener
     * @param activity
     * @param type
     * @param pageNo
     */
    public static void updateRenwenNewList(TeemaxListener listener,
                                           Activity activity, final String type, final int pageNo) {

        // The name includes type, so type "2" gives "updateRenwenNewList2".
        final TeemaxHanndle hanndle = getHandler(listener, "updateRenwenNewList"
                + type);
        new HandlerThread("updateRenwenNewList" + type) {
            @Override
            public void run() {
                try {
                    // A third endpoint, shared with getRenwenNewList. It takes "type" and "pageNo"
                    // like the food-list endpoint.
                    String url = "http://web.tourism.example/api/raiders/humane_watch.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("type", type);
                    map.put("pageNo", pageNo + "");
                    // A null reply skips parsing and sends "暂无数据!", and text that is not a JSON
                    // object ends in the catch with the same string.
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        // A missing "list" makes this null, and the loop below then throws, ending
                        // in the catch.
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取人文列表
     *
     * @param listener
     * @param activity
     * @param type
     */
    public static void getRenwenNewList(TeemaxListener listener,
                                        Activity activity, final String type) {
        // Sends the same request as updateRenwenNewList with pageNo 1, registered as
        // "getRenwenNewList" plus type.
        final TeemaxHanndle hanndle = getHandler(listener, "getRenwenNewList"
                + type);
        new HandlerThread("getRenwenNewList" + type) {
            @Override
            public void run() {
                try {
                    String url = "http://web.tourism.example/api/raiders/humane_watch.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("type", type);
                    // The first page is fixed as the string "1".
                    map.put("pageNo", "1");
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取贴士列表
     *
     * @param listener
     * @param activity
     * @param pageNo
     */
    public static void getTieshiList(TeemaxListener listener,
                                     Activity activity, final int pageNo) {
        // This name has no suffix, so it does not depend on pageNo.
        final TeemaxHanndle hanndle = getHandler(listener, "getTieshiList");
        new HandlerThread("getTieshiList") {
            @Override
            public void run() {
                try {
                    String url = "http://web.tourism.example/api/content/list.jspx";
                    HttpService httpService = new HttpService();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("page", pageNo + "");
                    // Same endpoint and "page" key as getRenwenList; only the channel differs.
                    map.put("channelIds", "171");
                    String date = httpService.syncConnect(url, map, HttpService.HttpMethod.GET);
                    JSONObject searchObject = null;
                    if (date != null) {
                        searchObject = JSON.parseObject(date);
                    }
                    if (searchObject != null) {
                        Map<String, Object> map_result = new HashMap<String, Object>();
                        JSONObject object_pager = searchObject
                                .getJSONObject("pager");
                        Pager pager = JSON.toJavaObject(object_pager, Pager.class);
                        JSONArray datas = searchObject.getJSONArray("list");
                        List<Raiders> list = new ArrayList<Raiders>();
                        for (Object object : datas) {
                            JSONObject jsonObject = (JSONObject) object;
                            Raiders raiders = JSONObject.toJavaObject(
                                    jsonObject, Raiders.class);
                            // String.valueOf turns a null title into the text "null" instead of
                            // throwing, so one untitled item does not abort the list.
                            Log.i("输出", String.valueOf(raiders.getTitle()));
                            list.add(raiders);
                        }
                        map_result.put("list", list);
                        map_result.put("pager", pager);
                        // The payload is the same "list" and "pager" map that the other paged
                        // methods send.
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map_result);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
                }
            }
        }.start();
    }

    /**
     * 获取概括列表
     *
     * @param listener
     * @param activity
     * @param url
     */
    public static void getOverviewOther(TeemaxListener listener,
                                        Activity activity, final String url) {

        // Uses the same handler and thread name as getWenzhouOverview, so getHandler receives
        // "getWenzhouOverview" for both methods.
        final TeemaxHanndle hanndle = getHandler(listener, "getWenzhouOverview");
        new HandlerThread("getWenzhouOverview") {
            @Override
            public void run() {
                HttpProtocol httpProtocol = new HttpProtocol();
                try {
                    // Here the body is a JSON object whose items sit under "list", unlike
                    // getWenzhouOverview, which reads a bare array.
                    JSONObject jsonObject = httpProtocol.setUrl(url).get();
                    // A null body, a missing "list" or an exception all send null.
                    if (jsonObject != null) {
                        JSONArray datas = jsonObject.getJSONArray("list");
                        // An empty "list" passes this check and sends an empty list rather than
                        // null.
                        if (datas != null) {
                            List<Raiders> list = new ArrayList<Raiders>();
                            for (Object object : datas) {
                                JSONObject jsonObject2 = (JSONObject) object;
                                Raiders raiders = JSONObject.toJavaObject(
                                        jsonObject2, Raiders.class);
                                list.add(raiders);
                            }
                            hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
                            // Logs after sending, and the return keeps the null send below from
                            // also going out.
                            Out.println(TAG, "list size:" + list.size());
                            return;
                        }
                    }
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                }

            }
        }.start();

    }

    /**
     * 获取攻略详情
     *
     * @param listener
     * @param activity
     * @param url
     */
    public static void getRaidersDetail(TeemaxListener listener,
                                        Activity activity, final String url) {
        // Maps the whole response object onto a single Raiders. A null body or an exception
        // sends null.
        final TeemaxHanndle hanndle = getHandler(listener, "getRaidersDetail");
        // Each call makes a new request and starts a new thread. Nothing is cached between calls.
        new HandlerThread("getRaidersDetail") {
            @Override
            public void run() {
                HttpProtocol httpProtocol = new HttpProtocol();
                try {

                    JSONObject jsonObject = httpProtocol.setUrl(url).get();
                    if (jsonObject != null) {
                        // The top-level object itself is bound to Raiders by property name, not a
                        // "list" or other wrapper key.
                        Raiders raiders = JSONObject.toJavaObject(jsonObject,
                                Raiders.class);
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, raiders);
                    } else {
                        hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
                }

            }
        }.start();

    }
}
