/*
 * Installs the bundled data with InitData before each test and opens the ORMLite DatabaseHelper on
 * the same database. The tests then check what was installed and what the services read from it.
 * The class is its own TeemaxListener: onDbComplete stores each reply in results under its method
 * name, and await pumps the main looper until all the named replies are there. onException turns a
 * service failure into a test failure; network, error and cancel callbacks are ignored.
 */
package com.ixvelor.android.LeziyouNew.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.App;
import com.ixvelor.android.LeziyouNew.service.ChannelService;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InitDataTest implements TeemaxListener {

	private Context context;
	private DatabaseHelper helper;
	/**
	 * Written by onDbComplete and read by the tests once await returns. Each key is the method
	 * name the service reports.
	 */
	private final Map<String, Object> results = new HashMap<String, Object>();

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// each test has its own application: drop the helper an earlier test left open
		OpenHelperManager.setHelper(null);
		new InitData(context).installData();
		// The helper is fetched after installData, so the tests read the same database file the
		// install wrote.
		helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}

	@After
	public void tearDown() {
		// Releases the helper fetched in setUp, pairing each getHelper with one release.
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void firstStartInstallsOnceIntoTheDatabaseTheHelperOpens() throws Exception {
		// The database file must exist under the application's own data directory.
		assertTrue(context.getDatabasePath("android.dat").isFile());
		assertTrue(context.getDatabasePath("android.dat").getPath().startsWith(context.getApplicationInfo().dataDir));
		// 启动时 InstanceActivity 读取的应用与城市
		App app = helper.getAppDao().queryForAll().get(0);
		Area city = helper.getAreaDao().queryForId(app.getAreaId());
		assertEquals("3", city.getLevel());
		assertEquals(Long.valueOf(102), city.getId());
		assertEquals(2, helper.getHotspotTypeDao().queryForAll().size());

		helper.getChannelDao().deleteById(1L);
		// A second install must not duplicate or restore anything. There is still a single App
		// row, and nine channels stay out of the ten, since the deleted one is not put back.
		new InitData(context).installData();
		assertEquals(1, helper.getAppDao().countOf());
		assertEquals(9, helper.getChannelDao().countOf());
	}

	@Test
	public void servicesReadTheInstalledChannelsAreasAndTags() throws Exception {
		ChannelService.getChannelList(-1L, context, this);
		HotspotService.getDistrictSelects(helper, this, "102");
		// 鹿城区(1)没有推荐线路标签，逐级找到温州市(102)的
		HotspotService.getTagsSelects(helper, this, String.valueOf(LeziyouConstant.TRAVELLINE), "1", "133");
		await("getChannelList", "getDistrictSelects", "getTagsSelects");

		List<Channel> channels = (List<Channel>) results.get("getChannelList");
		// Ten channels are expected, first "LAPic" and last "njl", so the list keeps the installed
		// order.
		assertEquals(10, channels.size());
		assertEquals("LAPic", channels.get(0).getOperateCode());
		assertEquals("njl", channels.get(9).getOperateCode());
		assertEquals(9, ((List<Area>) results.get("getDistrictSelects")).size());
		List<Tag> tags = (List<Tag>) results.get("getTagsSelects");
		assertEquals(5, tags.size());
		assertEquals(Long.valueOf(102), tags.get(0).getAreaId());
	}

	private void await(String... methods) throws InterruptedException {
		// At most 500 rounds of a looper idle plus a 10 ms sleep, about five seconds. If time runs
		// out, await returns quietly and the asserts below fail on the missing result.
		for (int i = 0; i < 500 && !results.keySet().containsAll(java.util.Arrays.asList(methods)); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	public void onDbComplete(String method, Object result) {
		results.put(method, result);
	}

	public void onNetWorkComplete(String method, Object result) {
	}

	public void onError(Exception error) {
	}

	public void onCancel() {
	}

	/**
	 * Turns any service exception into a test failure, raised on whichever thread delivers the
	 * callback.
	 */
	public void onException(Exception error) {
		throw new AssertionError(error);
	}
}
