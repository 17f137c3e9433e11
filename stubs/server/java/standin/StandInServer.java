package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the travel content server (every *.jspx and service!method.action path, whatever
 * the host name) and for the third-party web services the app calls: juhe weather, Google
 * geocoding and the push server. It answers from stubs/server/data (read from the working
 * directory) and the request, serves the media files and builds pack zips, and keeps what the
 * app sends (members, favourites, feedback, posts, notes) in memory for the life of the JVM.
 * Started once per JVM on 127.0.0.1:80 by tests and the start.
 */
public final class StandInServer {

	static final File DATA = new File("stubs/server/data");
	static final int PAGE_SIZE = 4;
	private static HttpServer server;
	static JSONObject site, base;
	static final List<JSONObject> items = new ArrayList<>();
	static final Map<Long, JSONObject> byId = new HashMap<>();
	static final List<JSONObject> members = new ArrayList<>(), feedback = new ArrayList<>(),
			statuses = new ArrayList<>(), notes = new ArrayList<>(), albums = new ArrayList<>();
	static final Map<Long, Set<Long>> favs = new HashMap<>();

	record Body(String type, byte[] bytes) {}

	public static synchronized void start() {
		// a system property, because every Robolectric sandbox loads this class anew
		if (server != null || System.getProperty("standin.server") != null) return;
		try {
			items.clear();
			byId.clear();
			members.clear();
			statuses.clear();
			site = read(new File(DATA, "site.json"));
			// base data: the snapshot the app ships (src/main/assets/init_data.json, in the data!sync
			// format) plus what changed on the server since (base.json, records with updateDate)
			base = read(new File("src/main/assets/init_data.json"));
			JSONObject changes = read(new File(DATA, "base.json"));
			for (String k : changes.keySet()) {
				if (!(changes.get(k) instanceof JSONArray)) base.put(k, changes.get(k));
				else if (base.getJSONArray(k) == null) base.put(k, changes.get(k));
				else base.getJSONArray(k).addAll(changes.getJSONArray(k));
			}
			for (Object o : JSON.parseArray(Files.readString(new File(DATA, "content.json").toPath()))) {
				JSONObject item = (JSONObject) o;
				items.add(item);
				byId.put(item.getLong("id"), item);
				JSONArray subs = item.getJSONArray("hotspots");
				if (subs != null) for (int i = 0; i < subs.size(); i++) byId.put(subs.getJSONObject(i).getLong("id"), subs.getJSONObject(i));
			}
			for (String k : new String[] {"members", "statuses"}) {
				List<JSONObject> to = k.equals("members") ? members : statuses;
				for (Object o : site.getJSONArray(k)) to.add(((JSONObject) o).clone());
			}
			HttpServer s = null;
			for (int tries = 0; s == null; tries++) {
				try {
					s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
				} catch (BindException e) {
					// another JVM on this machine holds the port for now
					if (tries == 30) throw e;
					Thread.sleep(1000);
				}
			}
			s.createContext("/", StandInServer::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin"); t.setDaemon(true); return t; }));
			// the dispatcher thread takes the daemon state of the thread that starts the server
			final HttpServer started = s;
			Thread t = new Thread(started::start);
			t.setDaemon(true);
			t.start();
			t.join();
			server = s;
			System.setProperty("standin.server", "127.0.0.1:80");
		} catch (Exception e) {
			throw new IllegalStateException("stand-in server did not start", e);
		}
	}

	static JSONObject read(File f) throws IOException {
		return JSON.parseObject(Files.readString(f.toPath()));
	}

	static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
			int amp = path.indexOf('&'); // a path may carry "&k=v" with no "?"
			if (amp >= 0) {
				query = path.substring(amp + 1) + (query == null ? "" : "&" + query);
				path = path.substring(0, amp);
			}
			Map<String, String> q = params(query);
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
				q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String[] seg = path.split("/");
			String name = seg.length == 0 ? "" : seg[seg.length - 1];
			String key = seg.length > 1 ? seg[seg.length - 2] + "/" + name : name;
			Object out;
			synchronized (StandInServer.class) {
				out = name.endsWith(".action") ? action(name.substring(0, name.length() - 7), q) : route(key, q);
			}
			if (out == null) out = file(name);
			send(ex, out);
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	static void send(HttpExchange ex, Object out) throws IOException {
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		Body b = out instanceof Body ? (Body) out : new Body("application/json; charset=UTF-8",
				(out instanceof String ? (String) out : JSON.toJSONString(out)).getBytes(StandardCharsets.UTF_8));
		byte[] bytes = b.bytes();
		int status = 200, from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		// Only the open-ended "bytes=N-" form is honoured. Other Range forms that HTTP allows get
		// the whole body with status 200.
		if (range != null && range.matches("(?i)bytes=\\d+-")) {
			from = Math.min(Integer.parseInt(range.replaceAll("\\D", "")), bytes.length);
			status = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
		}
		ex.getResponseHeaders().set("Content-Type", b.type());
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if ("HEAD".equals(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length - from));
			ex.sendResponseHeaders(status, -1);
			return;
		}
		ex.sendResponseHeaders(status, bytes.length - from == 0 ? -1 : bytes.length - from);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes, from, bytes.length - from);
		}
	}

	static Map<String, String> params(String s) {
		Map<String, String> m = new HashMap<>();
		if (s != null) for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			String v = i < 0 ? "" : dec(kv.substring(i + 1));
			// myutil.HttpService encodes each value twice
			if (v.matches("(?s).*(%[0-9A-Fa-f]{2}|\\+).*")) v = dec(v);
			m.put(dec(i < 0 ? kv : kv.substring(0, i)), v);
		}
		return m;
	}

	static String dec(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static long num(Map<String, String> q, String k, long def) {
		try {
			return Long.parseLong(q.get(k).trim());
		} catch (Exception e) {
			return def;
		}
	}

	static boolean has(Map<String, String> q, String k) {
		return q.get(k) != null && !q.get(k).trim().isEmpty();
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	static List<JSONObject> items(Predicate<JSONObject> p) {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject o : items) if (p.test(o)) l.add(o);
		return l;
	}

	static List<JSONObject> list(String k, Predicate<JSONObject> p) {
		List<JSONObject> l = new ArrayList<>();
		for (Object o : site.getJSONArray(k)) if (p.test((JSONObject) o)) l.add((JSONObject) o);
		return l;
	}

	static boolean model(JSONObject o, long... ids) {
		for (long id : ids) if (o.getLongValue("modelId") == id) return true;
		return false;
	}

	static boolean in(String csv, Object value) {
		if (value == null) return false;
		for (String s : csv.split(",")) if (s.trim().equals(value.toString()) || s.trim().replaceFirst("^0+(?=\\d)", "").equals(value.toString())) return true;
		return false;
	}

	static boolean hasTag(JSONObject o, String id) {
		for (String k : new String[] {"tags", "tagIds"}) {
			Object v = o.get(k);
			if (v instanceof JSONArray) for (Object t : (JSONArray) v)
				if (in(id, t instanceof JSONObject ? ((JSONObject) t).get("id") : t)) return true;
		}
		return false;
	}

	static boolean text(JSONObject o, String word) {
		for (String k : new String[] {"title", "name", "desc", "intro", "address"})
			if (o.getString(k) != null && o.getString(k).toLowerCase().contains(word.toLowerCase())) return true;
		return false;
	}

	/** The list filters the app sends: features and tags (ryIds, tagIds), area, channel, model, keyword. */
	static boolean matches(JSONObject o, Map<String, String> q) {
		for (String k : new String[] {"ryIds", "tagIds"}) if (has(q, k) && !hasTag(o, q.get(k))) return false;
		if (has(q, "areaIds") && !in(q.get("areaIds"), o.get("districtId")) && !in(q.get("areaIds"), o.get("cityId"))) return false;
		if (has(q, "channelIds") && !in(q.get("channelIds"), o.get("channelId"))) return false;
		if (has(q, "modelIds") && !in(q.get("modelIds"), o.get("modelId"))) return false;
		return !has(q, "search") || text(o, q.get("search"));
	}

	static JSONObject page(List<?> all, Map<String, String> q) {
		int size = (int) Math.max(1, num(q, "pageSize", num(q, "count", PAGE_SIZE)));
		int no = (int) Math.max(1, num(q, "pageNo", num(q, "page", 1)));
		int total = Math.max(1, (all.size() + size - 1) / size);
		int from = Math.min((no - 1) * size, all.size());
		return obj("list", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))),
				"pager", obj("pageNo", no, "pageSize", size, "totalPage", total, "totalCount", all.size()));
	}

	static JSONObject ref(long id) {
		JSONObject o = byId.get(id);
		if (o == null) return null;
		return obj("id", String.valueOf(id), "vspotId", id, "modelId", o.get("modelId"), "title", o.get("title"),
				"name", o.getString("title"), "desc", o.get("desc"), "note", o.get("desc"), "releaseDate", o.get("releaseDate"),
				"titleImg", o.get("titleImg"), "thumbPic", o.get("thumbPic"), "lat", o.get("lat"), "lng", o.get("lng"),
				"link", o.get("link"));
	}

	static JSONArray refs(JSONArray ids) {
		JSONArray a = new JSONArray();
		for (Object id : ids) {
			JSONObject r = ref(((Number) id).longValue());
			if (r != null) a.add(r);
		}
		return a;
	}

	static JSONObject detail(Map<String, String> q) {
		JSONObject o = byId.get(num(q, "id", -1));
		if (o == null) return null;
		JSONObject d = o.clone();
		JSONArray lines = o.getJSONArray("strokeLines");
		if (lines != null) {
			JSONArray out = new JSONArray();
			for (Object l : lines) {
				JSONArray sub = new JSONArray();
				for (Object s : ((JSONObject) l).getJSONArray("subdata"))
					sub.add(obj("title", ((JSONObject) s).get("title"), "itemList", refs(((JSONObject) s).getJSONArray("items"))));
				out.add(obj("name", ((JSONObject) l).get("name"), "subdata", sub));
			}
			d.put("strokeLines", out);
		}
		return d;
	}

	static Object route(String key, Map<String, String> q) throws Exception {
		switch (key) {
		case "member/loginByUsername.jspx": {
			JSONObject m = member("username", q.get("username"));
			if (m == null) return obj("result", false, "msg", "用户名不存在");
			if (!m.getString("password").equals(q.get("password"))) return obj("result", false, "msg", "密码错误");
			return obj("result", true, "memberId", m.get("id"), "msg", "登录成功");
		}
		case "member/register.jspx": {
			if (!has(q, "username") || !has(q, "password")) return obj("result", false, "msg", "用户名和密码不能为空");
			if (member("username", q.get("username")) != null) return obj("result", false, "msg", "用户名已存在");
			JSONObject m = obj("id", nextId(members), "username", q.get("username"), "password", q.get("password"), "nickName", q.get("username"));
			members.add(m);
			return obj("result", true, "memberId", m.get("id"), "msg", "注册成功");
		}
		case "member/login.jspx": { // third-party account: found by type and uid, else created
			for (JSONObject m : members)
				if (q.get("uid") != null && q.get("uid").equals(m.getString("uid")) && String.valueOf(q.get("type")).equals(m.getString("type")))
					return obj("result", true, "memberId", m.get("id"));
			if (!has(q, "uid")) return obj("result", false, "msg", "缺少账号");
			JSONObject m = obj("id", nextId(members), "username", q.get("nickname"), "password", "", "nickName", q.get("nickname"), "uid", q.get("uid"), "type", q.get("type"));
			members.add(m);
			return obj("result", true, "memberId", m.get("id"));
		}
		case "member/updatePwd.jspx": {
			JSONObject m = member("id", q.get("memberId"));
			if (m == null) return obj("flag", false, "msg", "会员不存在");
			if (!m.getString("password").equals(q.get("origPwd"))) return obj("flag", false, "msg", "原密码错误");
			if (!has(q, "newPwd")) return obj("flag", false, "msg", "新密码不能为空");
			m.put("password", q.get("newPwd"));
			return obj("flag", true, "msg", "修改成功");
		}
		case "member/favList.jspx": {
			Set<Long> ids = favs.getOrDefault(num(q, "memberId", -1), Set.of());
			return page(items(o -> ids.contains(o.getLong("id")) && (!has(q, "channelId") || in(q.get("channelId"), o.get("channelId")))), q);
		}
		case "member/favDone.jspx": {
			if (member("id", q.get("memberId")) == null) return obj("result", false, "msg", "请先登录");
			long id = num(q, "cId", -1);
			if (!byId.containsKey(id)) return obj("result", false, "msg", "内容不存在");
			Set<Long> ids = favs.computeIfAbsent(num(q, "memberId", -1), k -> new LinkedHashSet<>());
			if (num(q, "operate", 1) == 1) {
				ids.add(id);
				return obj("result", true);
			}
			return ids.remove(id) ? obj("result", true) : obj("result", false, "msg", "尚未收藏");
		}
		case "home/update.jspx": {
			JSONObject app = site.getJSONObject("update").getJSONObject(q.get("smPlatform"));
			if (app == null) return obj("flag", false, "msg", "暂无该平台的版本");
			if (compare(app.getString("name"), q.get("smVersion")) <= 0) return obj("flag", false, "msg", "当前已是最新版本");
			return obj("flag", true, "app", app);
		}
		case "home/feedback.jspx":
			if (!has(q, "content")) return obj("flag", false, "msg", "请输入反馈内容");
			if (has(q, "mail") && !q.get("mail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+|1\\d{10}")) return obj("flag", false, "msg", "邮箱或手机格式不正确");
			feedback.add(obj("content", q.get("content"), "mail", q.get("mail"), "type", q.get("type"), "time", now()));
			return obj("flag", true);
		case "ad/list.jspx": {
			JSONArray l = new JSONArray();
			for (JSONObject ad : list("ads", a -> byId.containsKey(a.getLong("item")))) {
				JSONObject o = byId.get(ad.getLong("item"));
				l.add(obj("id", ad.get("id"), "imgKey", o.get("titleImg"), "titleKey", o.get("title"), "modelId", o.get("modelId"),
						"linkKey", "content/" + o.getString("id") + ".htm", "attr", List.of(obj("linkKey", o.getString("id")))));
			}
			return obj("list", l);
		}
		case "hotspot/list.jspx":
			return page(items(o -> model(o, 10, 99) && matches(o, q)), q);
		case "yp/hotel_list.jspx":
			return page(items(o -> model(o, 11) && matches(o, q)), q);
		case "content/list.jspx":
			return page(items(o -> (has(q, "channelIds") || has(q, "modelIds")) && matches(o, q)), q);
		case "fs/list.jspx":
			return page(items(o -> model(o, 201) && in(String.valueOf(q.get("type")), o.get("type"))), q);
		case "raiders/humane_watch.jspx":
			return page(items(o -> model(o, 202) && in(String.valueOf(q.get("type")), o.get("type"))), q);
		case "raiders/scenic_rec.jspx":
			return page(items(o -> model(o, 10) && o.getIntValue("isMust") == 1), q);
		case "info/list.jspx":
			return page(items(o -> model(o, 1)), q);
		case "content/detail.jspx":
		case "fs/detail.jspx":
		case "info/detail.jspx":
		case "tourist_line/detail.jspx":
			return detail(q);
		case "dandt/list.jspx": {
			JSONObject t = site.getJSONObject("dandt").getJSONObject(q.get("type"));
			if (t == null) return obj("areaList", List.of(), "feaList", List.of(), "tagList", List.of());
			JSONArray areas = new JSONArray();
			for (Object a : base.getJSONArray("area"))
				if (((JSONObject) a).getLongValue("pid") != 0) areas.add(obj("value", ((JSONObject) a).get("id"), "name", ((JSONObject) a).get("name")));
			return obj("areaList", areas, "feaList", t.get("feaList"), "tagList", t.get("tagList"));
		}
		case "place/list.jspx": {
			double west = dbl(q, "leftBottomLng"), south = dbl(q, "leftBottomLat"), east = dbl(q, "topRightLng"), north = dbl(q, "topRightLat");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject o : items(o -> o.containsKey("category") && o.getDoubleValue("lat") >= south && o.getDoubleValue("lat") <= north
					&& o.getDoubleValue("lng") >= west && o.getDoubleValue("lng") <= east)) {
				int c = o.getIntValue("category");
				if (has(q, "jingdianCheck") && model(o, 10) || has(q, "jiudianCheck") && model(o, 11) || has(q, "meishiCheck") && (c == 1 || c == 6)
						|| has(q, "xiuxianyuleCheck") && c == 11 || has(q, "jiaotongCheck") && c == 12 || has(q, "shenghuofuwuCheck") && c == 10)
					l.add(obj("id", o.get("id"), "typeId", o.get("typeId"), "name", o.get("title"), "title", o.get("title"), "address", o.get("address"), "category", c,
							"location", obj("lat", o.get("lat"), "lng", o.get("lng"))));
			}
			JSONObject p = page(l, q);
			p.put("results", p.remove("list"));
			return "(" + p.toJSONString() + ")"; // the app strips one character at each end
		}
		case "home/search.jspx": {
			String word = q.getOrDefault("q", "");
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject o : items(o -> model(o, 1, 10, 11, 12, 99, 201, 202) && text(o, word))) {
				String m = o.getString("modelId");
				if (has(q, "modelId") && !(q.get("modelId").equals(m) || q.get("modelId").equals("10") && m.equals("99")
						|| q.get("modelId").equals("12") && (m.equals("201") || m.equals("202")))) continue;
				if (has(q, "channelId") && !in(q.get("channelId"), o.get("channelId"))) continue;
				JSONObject attr = o.getJSONObject("attr");
				l.add(obj("id", o.getString("id"), "title", o.get("title"), "desc", o.get("desc"), "modelId", m,
						"titleImg", o.getString("titleImg") == null ? null : o.getString("titleImg").replaceFirst("^https?://[^/]+", ""),
						"lat", o.getString("lat"), "lng", o.getString("lng"),
						"attr", obj("addr", attr == null ? o.get("address") : attr.get("addr"), "cmplPhone", attr == null ? null : attr.get("phone"))));
			}
			return page(l, q);
		}
		case "topic/list.jspx": {
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject t : list("topics", t -> true)) {
				JSONObject s = t.clone();
				s.remove("topicList");
				l.add(s);
			}
			return page(l, q);
		}
		case "topic/detail.jspx": {
			List<JSONObject> found = list("topics", t -> t.getLongValue("id") == num(q, "id", -1));
			if (found.isEmpty()) return null;
			JSONObject d = found.get(0).clone();
			JSONArray cols = new JSONArray(), names = new JSONArray();
			for (Object c : d.getJSONArray("topicList")) {
				cols.add(obj("colume", ((JSONObject) c).get("colume"), "list", refs(((JSONObject) c).getJSONArray("items"))));
				names.add(obj("colume" + cols.size(), ((JSONObject) c).get("colume")));
			}
			d.put("topicList", cols);
			d.put("colume", names);
			return d;
		}
		case "fv720/list.jspx": {
			if (has(q, "jingquIds")) return new JSONArray(new ArrayList<>(list("panoramas", p -> in(q.get("jingquIds"), p.get("jingquId")))));
			// a channel's list: its scenic areas that have panoramas (by area id, as a spot's detail
			// asks for them), each opening its first panorama
			Map<Object, JSONObject> areas = new LinkedHashMap<>();
			for (JSONObject p : list("panoramas", p -> !has(q, "channelIds") || in(q.get("channelIds"), p.get("channelId")))) {
				JSONObject spot = byId.get(p.getLong("jingquId"));
				if (spot != null && !areas.containsKey(spot.get("id")))
					areas.put(spot.get("id"), obj("id", spot.get("id"), "title", spot.get("title"), "titleImg", p.get("titleImg"),
							"lat", spot.get("lat"), "lng", spot.get("lng"), "attr", obj("fullSight", p.get("fullSight"))));
			}
			return new JSONArray(new ArrayList<>(areas.values()));
		}
		case "kpplayer/kp_wz_view.html": {
			List<JSONObject> p = list("panoramas", o -> o.getString("id").equals(q.get("sid")));
			if (p.isEmpty()) return null;
			return new Body("text/html; charset=UTF-8", ("<html><head><title>" + p.get(0).getString("title") + "</title></head><body><h3>"
					+ p.get(0).getString("title") + "</h3><img src=\"" + p.get(0).getString("titleImg") + "\" width=\"100%\"/></body></html>").getBytes(StandardCharsets.UTF_8));
		}
		case "member/video.jspx":
			return page(list("videos", v -> true), q);
		case "member/meidu.jspx":
			return meidu(q);
		case "api/all_audio_list.jspx":
			return site.getJSONArray("audio");
		case "appPush/list.jspx": {
			String since = q.getOrDefault("time", "").replaceAll("\\D", "");
			return obj("list", list("push", m -> m.getString("addtime").replaceAll("\\D", "").compareTo(since) > 0));
		}
		case "weather/index": { // juhe
			// Forecasts come from fixed per-city lists in site.json, dated from today onward,
			// where the weather service gives live data. An unknown city gets the error body.
			JSONArray days = site.getJSONObject("weather").getJSONArray(q.get("cityname"));
			if (days == null) return obj("resultcode", "202", "reason", "查询不到该城市的信息", "result", null, "error_code", 203902);
			JSONArray future = new JSONArray();
			for (int i = 0; i < days.size(); i++) {
				String[] d = days.getString(i).split(",");
				future.add(obj("date", day(i, "yyyyMMdd"), "week", day(i, "EEEE"), "temperature", d[0] + "℃~" + d[1] + "℃", "weather", d[2], "wind", d[3]));
			}
			return obj("resultcode", "200", "reason", "查询成功", "result", obj("sk", obj("city", q.get("cityname")), "future", future), "error_code", 0);
		}
		case "geocode/json": { // Google: the district nearest to latlng
			String[] ll = q.getOrDefault("latlng", "").split(",");
			if (ll.length != 2) return obj("status", "INVALID_REQUEST", "results", List.of());
			JSONObject near = null, city = null;
			double best = Double.MAX_VALUE;
			for (Object a : base.getJSONArray("area")) {
				JSONObject o = (JSONObject) a;
				// The nearest district is picked by plain Euclidean distance in degrees over the
				// shipped area list. Google's geocoder instead resolves the point against real map
				// data, so here every valid latlng maps to some district.
				double d = Math.hypot(o.getDoubleValue("latitude") - Double.parseDouble(ll[0]), o.getDoubleValue("longitude") - Double.parseDouble(ll[1]));
				if (o.getLongValue("pid") == 0) city = o;
				else if (d < best) { best = d; near = o; }
			}
			String cityName = city.getString("name").replaceFirst("市?$", "市");
			// Province and country are fixed strings whatever the coordinates. Google derives each
			// component from the point itself.
			List<JSONObject> comps = List.of(obj("long_name", near.get("name"), "types", List.of("sublocality", "political")),
					obj("long_name", cityName, "types", List.of("locality", "political")),
					obj("long_name", "浙江省", "types", List.of("administrative_area_level_1", "political")),
					obj("long_name", "中国", "types", List.of("country", "political")));
			return obj("status", "OK", "results", List.of(obj("formatted_address", "中国浙江省" + cityName + near.getString("name"), "address_components", comps)));
		}
		}
		return null;
	}

	static double dbl(Map<String, String> q, String k) {
		try {
			return Double.parseDouble(q.get(k));
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	static JSONObject meidu(Map<String, String> q) {
		List<JSONObject> galleries = list("meidu", g -> true);
		if (has(q, "qid")) { // one gallery: its photos, each with its caption block
			List<JSONObject> g = list("meidu", o -> o.getString("id").equals(q.get("qid")));
			if (g.isEmpty()) return null;
			JSONArray l = new JSONArray(), areas = new JSONArray();
			for (Object p : g.get(0).getJSONArray("photos")) {
				JSONObject ph = (JSONObject) p;
				l.add(obj("name", ph.get("title"), "imgPath", ph.get("imgPath"), "myTag", g.get(0).get("myTag")));
				areas.add(obj("title", ph.get("title"), "list", List.of(obj("desc", ph.get("desc")))));
			}
			return obj("list", l, "areaList", areas);
		}
		JSONObject p = page(galleries, q);
		JSONArray l = new JSONArray(), areas = new JSONArray();
		for (Object o : p.getJSONArray("list")) {
			JSONObject g = (JSONObject) o, s = g.clone();
			s.remove("photos");
			l.add(s);
			JSONArray descs = new JSONArray();
			for (Object ph : g.getJSONArray("photos")) descs.add(obj("id", g.get("id"), "desc", ((JSONObject) ph).get("desc")));
			areas.add(obj("title", g.get("name"), "list", descs));
		}
		p.put("list", l);
		if (has(q, "page")) p.put("areaList", areas);
		return p;
	}

	static Object action(String name, Map<String, String> q) throws Exception {
		switch (name) {
		case "data!sync": {
			String since = q.getOrDefault("syncDate", "").replaceAll("\\D", "");
			JSONObject root = new JSONObject(true);
			String last = "";
			for (String k : new String[] {"area", "tag", "theme", "channel", "doc", "hotspotType", "hotspotTag"}) {
				JSONArray out = new JSONArray();
				for (Object o : base.getJSONArray(k) == null ? new JSONArray() : base.getJSONArray(k)) {
					String d = ((JSONObject) o).getString("updateDate");
					if (d == null) d = base.getString("snapshotDate");
					if (d.compareTo(last) > 0) last = d;
					if (d.replaceAll("\\D", "").compareTo(since) > 0) out.add(o);
				}
				root.put(k, out);
			}
			JSONObject app = base.getJSONObject("app").clone();
			app.put("syncDate", last);
			root.put("app", app);
			return obj("data", obj("root", root));
		}
		case "pack!list": {
			String since = q.getOrDefault("syncDate", "").replaceAll("\\D", "");
			String last = "";
			JSONArray l = new JSONArray();
			for (JSONObject p : list("packs", p -> true)) {
				if (p.getString("updateDate").compareTo(last) > 0) last = p.getString("updateDate");
				if (p.getString("updateDate").replaceAll("\\D", "").compareTo(since) > 0) {
					JSONObject c = p.clone();
					c.remove("files");
					c.put("size", pack(p).length);
					l.add(c);
				}
			}
			return obj("data", obj("packList", l), "syncDate", last);
		}
		case "member!updatePassword": {
			JSONObject m = member("id", q.get("memberId"));
			if (m == null) return obj("data", obj("message", "会员不存在"));
			if (!m.getString("password").equals(q.get("oldPwd"))) return obj("data", obj("message", "原密码错误"));
			m.put("password", q.get("newPwd"));
			return obj("data", obj("message", "修改成功"));
		}
		case "member!delFav": {
			Set<Long> ids = favs.get(num(q, "memberId", -1));
			return obj("data", obj("message", ids != null && ids.remove(num(q, "favId", -1)) ? "删除成功" : "收藏不存在"));
		}
		case "weather!getWeather": {
			String area = q.getOrDefault("area", "");
			JSONArray days = site.getJSONObject("weather").getJSONArray(area.replaceFirst("[市县区]$", ""));
			if (days == null) return obj("data", null, "message", "暂无" + area + "的天气");
			JSONObject w = new JSONObject(true);
			for (int i = 0; i < days.size(); i++) {
				String[] d = days.getString(i).split(",");
				String icon = "weather/" + (d[2].contains("雨") ? "rain" : d[2].contains("晴") ? "sun" : "cloud") + ".png";
				w.put("date_" + (i + 1), day(i, "M月d日 EEEE"));
				w.put("temp_day_" + (i + 1), "高温" + d[0] + "℃");
				w.put("temp_night_" + (i + 1), "低温" + d[1] + "℃");
				w.put("info_day_" + (i + 1), d[2]);
				w.put("icon_day_" + (i + 1), icon);
				if (i == 0) {
					w.put("info_night_1", d[2]);
					w.put("icon_night_1", icon);
					int high = Integer.parseInt(d[0]);
					w.put("cyzs", high >= 28 ? "炎热，宜穿短袖" : high >= 20 ? "舒适，宜穿单衣" : high >= 10 ? "较冷，宜穿外套" : "寒冷，宜穿棉衣");
					w.put("lyzs", d[2].contains("雨") ? "较不宜，请携带雨具" : "适宜出游");
				}
			}
			return obj("data", w);
		}
		case "doc!docById":
			for (Object d : base.getJSONArray("doc"))
				if (((JSONObject) d).getLongValue("id") == num(q, "docId", -1)) return obj("data", obj("result", d));
			return obj("data", obj("result", null, "message", "文档不存在"));
		case "geo!fromEarthToMars": {
			double[] m = toMars(dbl(q, "latitude"), dbl(q, "longitude"));
			return obj("geoLatLng", obj("latitude", m[0], "longitude", m[1]));
		}
		case "weibo!newStatus": {
			if (has(q, "uid")) return obj("data", page(site.getJSONObject("weibo").getJSONArray("list"), pageOf(q)));
			List<JSONObject> l = new ArrayList<>();
			for (int i = statuses.size() - 1; i >= 0; i--)
				if (statuses.get(i).getLongValue("id") > num(q, "sinceId", 0)) l.add(statuses.get(i));
			return obj("data", page(l, pageOf(q)));
		}
		case "weibo!addMemberStatus": {
			if (!has(q, "status.text")) return obj("data", obj("status", null, "message", "内容不能为空"));
			JSONObject s = obj("id", nextId(statuses), "memberId", q.get("status.memberId"), "memberName", q.get("status.memberName"),
					"text", q.get("status.text"), "source", q.get("status.source"), "fromType", "3", "createdAtStr", now());
			statuses.add(s);
			return obj("data", obj("status", s));
		}
		case "weibo!info":
			return obj("data", obj("info", site.getJSONObject("weibo").get("info")));
		case "trends!tagList":
			return obj("data", obj("trendsList", list("trends", t -> t.getIntValue("isPub") == 1)));
		case "member_note!save": {
			if (member("id", q.get("memberId")) == null) return obj("data", obj("memberNote", null, "message", "请先登录"));
			JSONObject n = obj("id", nextId(notes), "memberId", num(q, "memberId", -1), "areaId", q.get("areaId"), "title", q.get("title"),
					"des", q.get("des"), "isPub", q.get("isPub"), "createDate", now());
			notes.add(n);
			return obj("data", obj("memberNote", n));
		}
		case "member_album!save": {
			if (member("id", q.get("memberId")) == null) return obj("data", obj("memberAlbum", null, "message", "请先登录"));
			JSONObject a = obj("id", nextId(albums), "noteId", num(q, "noteId", -1), "memberId", num(q, "memberId", -1), "lng", q.get("lng"),
					"lag", q.get("lag"), "address", q.get("address"), "des", q.get("des"), "createDate", now());
			albums.add(a);
			return obj("data", obj("memberAlbum", a));
		}
		}
		if (name.startsWith("transport!")) return obj("data", Transport.answer(name.substring(10), q));
		return null;
	}

	static Map<String, String> pageOf(Map<String, String> q) {
		Map<String, String> p = new HashMap<>(q);
		p.put("pageNo", q.getOrDefault("currentPage", "1"));
		return p;
	}

	static long nextId(List<JSONObject> l) {
		long max = 0;
		for (JSONObject o : l) max = Math.max(max, o.getLongValue("id"));
		return max + 1;
	}

	static JSONObject member(String k, String v) {
		for (JSONObject m : members) if (v != null && v.equals(m.getString(k))) return m;
		return null;
	}

	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
			if (c != 0) return c;
		}
		return 0;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String day(int plus, String format) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, plus);
		return new SimpleDateFormat(format, java.util.Locale.CHINA).format(c.getTime());
	}

	/** WGS-84 to the offset (GCJ-02) coordinates that Chinese maps use. */
	static double[] toMars(double lat, double lng) {
		double a = 6378245.0, ee = 0.00669342162296594323, x = lng - 105.0, y = lat - 35.0, pi = Math.PI;
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
				+ (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0
				+ (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		double rad = lat / 180.0 * pi, magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sqrt = Math.sqrt(magic);
		dLat = dLat * 180.0 / ((a * (1 - ee)) / (magic * sqrt) * pi);
		dLng = dLng * 180.0 / (a / sqrt * Math.cos(rad) * pi);
		return new double[] {lat + dLat, lng + dLng};
	}

	/** A media file by its name, or a pack zip built from the files its record lists. */
	static Body file(String name) throws IOException {
		File f = new File(DATA, "media/" + name);
		if (!name.isEmpty() && f.isFile()) {
			String ext = name.substring(name.lastIndexOf('.') + 1);
			return new Body(ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : "image/" + ext, Files.readAllBytes(f.toPath()));
		}
		for (JSONObject p : list("packs", p -> p.getString("srcPath").endsWith(name)))
			if (!name.isEmpty()) return new Body("application/zip", pack(p));
		return null;
	}

	static byte[] pack(JSONObject p) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (Object f : p.getJSONArray("files")) {
				File file = new File(DATA, "media/" + f);
				ZipEntry e = new ZipEntry((f.toString().endsWith(".mp3") ? "audio/" : "img/") + f);
				e.setTime(file.lastModified()); // the same bytes on every request, so a download can resume
				zip.putNextEntry(e);
				zip.write(Files.readAllBytes(file.toPath()));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}
}
