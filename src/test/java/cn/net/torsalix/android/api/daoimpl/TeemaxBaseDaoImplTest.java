/*
 * Exercises HotspotDao against the database that DatabaseHelper opens under Robolectric. Saving a
 * row whose id already exists updates it instead of adding one, and an empty batch is accepted.
 * queryQuerys filters by the fields set on a condition object and sorts by the order clause it is
 * given. The helper is fetched for each test instance and released after each test.
 */
package cn.net.torsalix.android.api.daoimpl;

import static org.junit.Assert.assertEquals;

import com.ixvelor.android.LeziyouNew.dao.HotspotDao;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeemaxBaseDaoImplTest {

	/**
	 * OpenHelperManager counts getHelper calls, and tearDown's releaseHelper balances this one.
	 */
	private DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);

	@After
	public void tearDown() {
		OpenHelperManager.releaseHelper();
	}

	private static Hotspot hotspot(long id, String type, Integer recommendIndex, String name) {
		Hotspot h = new Hotspot(id);
		h.setType(type);
		h.setCityId(102L);
		h.setValid("1");
		h.setRecommendIndex(recommendIndex);
		h.setName(name);
		return h;
	}

	@Test
	public void saveOrUpdateAllUpdatesAndQueryQuerysMatchesSetFieldsInOrder() throws Exception {
		HotspotDao dao = helper.getHotspotDao();
		dao.saveOrUpdateAll(Arrays.asList(hotspot(1, "JD", 5, "江心屿"), hotspot(2, "JD", 9, "雁荡山"), hotspot(3, "ZS", 7, "酒店")));
		// Id 1 is saved again with the name changed and index 10. The count stays 3, which shows
		// an update rather than an insert.
		dao.saveOrUpdateAll(Arrays.asList(hotspot(1, "JD", 10, "江心屿公园")));
		dao.saveOrUpdateAll(Collections.<Hotspot>emptyList());
		assertEquals(3, dao.countOf());

		// HotspotService.getHotspotsByTypeAndArea 的本地查询
		Hotspot condition = new Hotspot();
		condition.setType("JD");
		condition.setCityId(102L);
		condition.setValid("1");
		// The conditions type JD, city 102 and valid 1 match ids 1 and 2 only. Sorted by
		// recommendIndex DESC, id 1 (index 10) comes before id 2 (index 9); without the earlier
		// update id 1 would have index 5 and come second.
		List<Hotspot> list = dao.queryQuerys(condition, "recommendIndex DESC");
		assertEquals(2, list.size());
		assertEquals("江心屿公园", list.get(0).getName());
		assertEquals(Long.valueOf(2), list.get(1).getId());

		Hotspot byName = new Hotspot();
		byName.setName("酒店");
		assertEquals(Long.valueOf(3), dao.queryForMatching(byName).get(0).getId());
		// A condition with no fields set filters nothing, so all 3 rows return, and a null order
		// clause is accepted.
		assertEquals(3, dao.queryQuerys(new Hotspot(), null).size());
	}
}
