/*
 * Client calls for travel notes on the "member_note" service and their picture entries on the
 * "member_album" service. They save, list, recommend, detail and delete notes, and save with a
 * picture upload, update and delete entries. Each method starts a thread whose overridden run()
 * makes one HTTP request and posts a message to the TeemaxHanndle from getHandler. The payload is
 * null, a parsed Note or TravelDetailNote, a list of them, or the server's "message" string.
 * Exceptions report MSG_NET_DATA_FAIL, except in saveNoteDetail and updateNoteDetail, which report
 * success with null, so callers should treat a null success payload as a failure.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.Note;
import com.ixvelor.android.LeziyouNew.domain.TravelDetailNote;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 游记service
 */
public class NoteService extends BaseService
{
	/**
	 * Service names shared by the note methods and the picture-entry methods respectively.
	 */
	private static final String SERVICE = "member_note";
	private static final String ALBUM_SERVICE ="member_album";
	
	/**
	 * 保存游记
	 * 
	 * @param areaId
	 * @param memberId
	 * @param title
	 * @param des
	 * @param isPub
	 * @param listener
	 */
	public static void saveNote(final String areaId, final String memberId,
			final String title, final String des, final String isPub,
			TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "saveNote");
		// run() is overridden without super, so no Looper is prepared; the thread ends after its
		// single request.
		new HandlerThread("saveNote")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					// All note fields go in a GET request, including the description text.
					jo = http.setUrl("http://portal.example")
							.setService(SERVICE).setMethod("save")
							.addParam("areaId", areaId)
							.addParam("memberId", memberId)
							.addParam("des", des).addParam("title", title)
							.addParam("isPub", isPub).get();
					// A null reply is reported as success with null, indistinguishable from a save
					// that returned nothing.
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						// A reply missing "data" throws here, which ends in the catch with the
						// fail code.
						jo = jo.getJSONObject("data").getJSONObject(
								"memberNote");
						Note note = JSONObject.toJavaObject(jo, Note.class);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, note);
					}
					
				}
				catch (Exception e)
				{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 我的游记列表
	 * 
	 * @param mid
	 * @param listener
	 */
	public static void memberList(final String mid, TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "memberList");
		new HandlerThread("memberList")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService(SERVICE).setMethod("memberList")
							.addParam("memberId", mid).get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						// The member list reads a single "memberNote" object, not an array, and
						// sends one Note.
						JSONObject notej = jo.getJSONObject("data")
								.getJSONObject("memberNote");
						Note note = JSONObject.toJavaObject(notej, Note.class);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, note);
					}
					
				}
				catch (Exception e)
				{
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
			}
		}.start();
	}
	
	/**
	 * 游记列表
	 * 
	 * @param listener
	 */
	public static void recommendList(
			TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "recommendList");
		new HandlerThread("recommendList")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService(SERVICE).setMethod("list").get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						JSONArray array = jo.getJSONObject("data")
								.getJSONArray("list");
						// A missing or empty "list" is sent as null rather than an empty list, so
						// the listener gets null both for a null reply and for no notes.
						if (array != null && array.size() > 0)
						{
							List<Note> notes = new ArrayList<Note>();
							for (Object object : array)
							{
								// Each element must be a JSON object; one that is not throws and
								// fails the whole list.
								jo = (JSONObject) object;
								notes.add(JSONObject.toJavaObject(jo,
										Note.class));
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									notes);
						}
						else
						{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									null);
						}
					}
				}
				catch (Exception e)
				{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 游记详情列表
	 * 
	 * @param noteId
	 * @param listener
	 */
	public static void detailList(final String noteId, TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "detailList");
		new HandlerThread("detailList")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService(SERVICE).setMethod("detailList")
							.addParam("noteId", noteId).get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						JSONArray array = jo.getJSONObject("data")
								.getJSONArray("list");
						if (array != null && array.size() > 0)
						{
							// Detail rows are parsed as TravelDetailNote, the same type the
							// picture-entry methods return.
							List<TravelDetailNote> detailNotes = new ArrayList<TravelDetailNote>();
							for (Object object : array)
							{
								jo = (JSONObject) object;
								detailNotes.add(JSONObject.toJavaObject(jo,
										TravelDetailNote.class));
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									detailNotes);
						}
						else
						{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									null);
						}
					}
				}
				catch (Exception e)
				{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 删除游记
	 * 
	 * @param mid
	 * @param noteId
	 * @param listener
	 */
	public static void delNote(final String mid, final String noteId,
							   TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "delNote");
		new HandlerThread("delNote")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService(SERVICE).setMethod("del")
							.addParam("noteId", noteId)
							.addParam("memberId", mid).get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						// The server's "message" string is passed through unchanged as the
						// payload.
						String message = jo.getJSONObject("data").getString(
								"message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								message);
					}
					
				}
				catch (Exception e)
				{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * 保存游记详情(带图片上传)
	 */
	public static void saveNoteDetail(final String noteId, final String memberId,
			final String des, final String address, final String lng, final String lag, final File picFile,
			TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "saveNoteDetail");
		new HandlerThread("saveNoteDetail")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					// The parameter names "lng" and "lag" are sent exactly as written. The picture
					// File makes this the only NoteService request that is sent with post()
					// instead of get().
					http.setUrl("http://portal.example")
							.setService(ALBUM_SERVICE).setMethod("save")
							.addParam("noteId", noteId)
							.addParam("memberId", memberId)
							.addParam("lng", lng)
							.addParam("lag", lag).addParam("pic", picFile)
							.addParam("address", address)
							.addParam("des", des);
					jo = http.post();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						JSONObject data = jo.getJSONObject("data");
						JSONObject jobject = data.getJSONObject("memberAlbum");
						TravelDetailNote detailNote = JSONObject.toJavaObject(
								jobject, TravelDetailNote.class);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								detailNote);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// Unlike the delete methods, an exception here is reported as success with
					// null.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}
			}
		}.start();
	}
	
	/**
	 * 更新游记详情
	 * 
	 * @param albumId
	 * @param memberId
	 * @param des
	 * @param listener
	 */
	public static void updateNoteDetail(final String albumId,
			final String memberId, final String des, TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "updateNoteDetail");
		new HandlerThread("updateNoteDetail")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					// Updating changes only the description of the entry identified by albumId and
					// memberId.
					jo = http.setUrl("http://portal.example")
							.setService(ALBUM_SERVICE).setMethod("update")
							.addParam("albumId", albumId)
							.addParam("memberId", memberId)
							.addParam("des", des).get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						JSONObject data = jo.getJSONObject("data")
								.getJSONObject("memberAlbum");
						TravelDetailNote detailNote = JSONObject.toJavaObject(
								data, TravelDetailNote.class);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								detailNote);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// As in saveNoteDetail, a failure is reported with the success code and a null
					// payload.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}
			}
		}.start();
	}
	
	/**
	 * 删除游记详情
	 */
	public static void delNoteDetail(final String mid, final String albumId,
			TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "delNoteDetail");
		new HandlerThread("delNoteDetail")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService(ALBUM_SERVICE).setMethod("del")
							.addParam("albumId", albumId)
							.addParam("memberId", mid).get();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						// Like delNote, this forwards the server's "message" string unchanged.
						String message = jo.getJSONObject("data").getString(
								"message");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								message);
					}
				}
				catch (Exception e)
				{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();
	}
}
