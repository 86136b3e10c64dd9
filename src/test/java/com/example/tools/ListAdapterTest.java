/*
 * Exercises ListAdapter's hiding, prefix search and row binding under Robolectric, using six
 * routes set through setDataSource before each test. Items are read back through getItem, so
 * assertions see what the list would show.
 */
package com.example.tools;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.info.AllRouteInfo;
import com.zalmevik.dk.jybus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
	private ListAdapter adapter;

	@Before
	public void setUp() {
		adapter = new ListAdapter(RuntimeEnvironment.getApplication());
		adapter.setDataSource(new ArrayList<AllRouteInfo>(Arrays.asList(new AllRouteInfo(1, "1路"),
				new AllRouteInfo(300, "300路"), new AllRouteInfo(301, "301路"), new AllRouteInfo(12, "12路"),
				new AllRouteInfo(2, "K3300"), new AllRouteInfo(331, "331路"))));
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((AllRouteInfo) adapter.getItem(i)).getRouteName());
		}
		return names;
	}

	@Test
	public void hidesRoutesNamingThreeHundredOneToThirty() {
		// 301路 and K3300 (ID 2, whose name contains 330) are hidden, while 300路 and 331路 stay, in
		// input order.
		assertEquals(Arrays.asList("1路", "300路", "12路", "331路"), names());
	}

	@Test
	public void searchKeepsPrefixAndEmptyWordShowsAll() {
		adapter.searchData("1");
		// Only names starting with 1 are kept: 331路 contains 1 but is dropped, and the hidden 301路
		// stays hidden.
		assertEquals(Arrays.asList("1路", "12路"), names());
		adapter.searchData("");
		// An empty word returns the four visible routes, not all six.
		assertEquals(4, adapter.getCount());
	}

	@Test
	public void rowShowsNumberAndName() {
		// Position 3 is 331路 once hiding is applied; a null parent is enough to inflate the row
		// here.
		View row = adapter.getView(3, null, null);
		assertEquals("331", ((TextView) row.findViewById(R.id.number)).getText().toString());
		assertEquals("331路", ((TextView) row.findViewById(R.id.name)).getText().toString());
	}
}
