/*
 * Searches the keyword 江 through SearchService for page 1 and then page 2. The second page must
 * carry its own pager and a refresh flag, and hold none of page 1's ids.
 */
package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixvelor.android.LeziyouNew.domain.SearchBean;
import com.ixvelor.android.leziyou_res.domain.Pager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

	@SuppressWarnings("unchecked")
	private Map<String, Object> search(Replies replies, String pageNo) throws Exception {
		// Only the page number changes between calls. The two trailing arguments are passed as
		// null both times.
		SearchService.ScreeningByKey(pageNo, "江", replies, null, null);
		return (Map<String, Object>) replies.await("searchByKey");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void secondPageHoldsTheNextResults() throws Exception {
		Replies replies = new Replies();
		List<String> first = new ArrayList<String>();
		for (SearchBean b : (List<SearchBean>) search(replies, "1").get("list")) first.add(b.getId());
		Map<String, Object> second = search(replies, "2");
		Pager pager = (Pager) second.get("pager");
		assertEquals(2, pager.getPageNo().intValue());
		assertEquals(Boolean.TRUE, second.get("refresh"));
		List<SearchBean> list = (List<SearchBean>) second.get("list");
		// Four results are expected, a full page at StandInServer's default size of 4. None of
		// their ids may repeat page 1.
		assertEquals(4, list.size());
		for (SearchBean b : list) assertFalse(first.contains(b.getId()));
	}
}
