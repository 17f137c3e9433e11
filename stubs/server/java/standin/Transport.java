package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the content server's transport!* answers (bus lines and train timetables), worked
 * out from the "bus" and "trains" records of stubs/server/data/site.json.
 */
final class Transport {

	static Object answer(String method, Map<String, String> q) {
		String station = q.getOrDefault("stationName", "");
		List<Object> out = new ArrayList<>();
		switch (method) {
		case "linesByName": // the line named busName (with or without 路): outbound, then return with the stops reversed
			String bus = q.getOrDefault("busName", "?");
			for (JSONObject l : StandInServer.list("bus", l -> l.getString("keyName").equals(bus) || l.getString("keyName").equals(bus + "路"))) {
				JSONArray back = JSONArray.parseArray(l.getString("stations")); // a copy: no $ref to the outbound stops
				Collections.reverse(back);
				out.add(l);
				out.add(StandInServer.obj("keyName", l.get("keyName"), "startTime", l.get("backStartTime"), "endTime", l.get("backEndTime"), "stations", back));
			}
			return out;
		case "linesByStationName":
			for (JSONObject l : StandInServer.list("bus", l -> stop(l.getJSONArray("stations"), "_id", station) >= 0)) out.add(l);
			return out;
		case "trainTimeByTrainNo":
			for (JSONObject t : train(q.get("trainNo"))) out.add(time(t, 0, t.getJSONArray("stops").size() - 1));
			return out;
		case "trainTimeTimeList":
			for (JSONObject t : train(q.get("trainNo"))) out.addAll(t.getJSONArray("stops"));
			return out;
		case "trainTimeNameByStationName":
			for (JSONObject t : StandInServer.list("trains", t -> true)) {
				JSONArray stops = t.getJSONArray("stops");
				int i = stop(stops, "trainStationName", station);
				if (i >= 0) out.add(time(t, i < stops.size() - 1 ? i : 0, stops.size() - 1));
			}
			return out;
		case "trainTimeByStartAndEndStationName":
			for (JSONObject t : StandInServer.list("trains", t -> true)) {
				JSONArray stops = t.getJSONArray("stops");
				int from = stop(stops, "trainStationName", q.getOrDefault("startStationName", ""));
				int to = stop(stops, "trainStationName", q.getOrDefault("endStationName", ""));
				if (from >= 0 && to > from) out.add(time(t, from, to));
			}
			return StandInServer.obj("reverse", out);
		}
		return null;
	}

	static List<JSONObject> train(String no) {
		return StandInServer.list("trains", t -> t.getString("trainTimeName").equalsIgnoreCase(String.valueOf(no).trim()));
	}

	static int stop(JSONArray stops, String key, String name) {
		for (int i = 0; i < stops.size(); i++)
			if (!name.isEmpty() && stops.getJSONObject(i).getString(key).contains(name)) return i;
		return -1;
	}

	/** The train between its stops from and to: stations, times, distance and time taken. */
	static JSONObject time(JSONObject t, int from, int to) {
		JSONArray s = t.getJSONArray("stops");
		JSONObject a = s.getJSONObject(from), b = s.getJSONObject(to);
		int minutes = mins(b.getString("arriveTime")) - mins(a.getString("startTime"));
		if (minutes < 0) minutes += 24 * 60;
		return StandInServer.obj("trainTimeName", t.get("trainTimeName"), "trainTypeName", t.get("trainTypeName"), "trains", t.get("trains"),
				"startStation", a.get("trainStationName"), "endStation", b.get("trainStationName"),
				"totalStartStation", s.getJSONObject(0).get("trainStationName"), "totalendStation", s.getJSONObject(s.size() - 1).get("trainStationName"),
				"startTime", a.get("startTime"), "arriveTime", b.get("arriveTime"),
				"distance", String.valueOf(b.getIntValue("mileage") - a.getIntValue("mileage")),
				"taketime", minutes / 60 + "小时" + minutes % 60 + "分");
	}

	static int mins(String hhmm) {
		String[] p = hhmm.split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}
}
