/*
 * Taps rows of the main source list and checks the unit's source, the top name, the matching panel
 * and the row highlight. It then changes the unit's source mask and checks that later rows move up
 * and that tapping the playing source sends nothing.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceListTest {

	@Test
	public void aSourceRowShowsThatSourcesPanelAndName() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		ListView list = main.findViewById(R.id.listView);

		Host.row(main, R.id.listView, 1);
		assertEquals(HeadUnit.AM, unit.getSource());
		assertEquals("AM", text(main, R.id.top_name));
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_am).getVisibility());
		assertTrue(selected(list, 1));
		Host.row(main, R.id.listView, 4);
		assertEquals("WB", text(main, R.id.top_name));
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_weather).getVisibility());
		assertTrue(selected(list, 4));

		// Without SiriusXM the rows after it move up one. The row of the source playing only
		// brings its panel back; a disabled row does nothing.
		Host.tap(main, R.id.iv_audio);
		assertEquals(View.GONE, main.findViewById(R.id.layout_weather).getVisibility());
		// With this source mask the list shrinks to 9 rows, and the weather row moves from index 4
		// to index 3.
		unit.setSources(0x18E);
		Host.settle(300);
		assertEquals(9, list.getAdapter().getCount());
		int frames = unit.getFrameCount();
		// Weather is already playing, so its row sends no frame and only brings the weather panel
		// back over the audio panel.
		Host.row(main, R.id.listView, 3);
		assertEquals(frames, unit.getFrameCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_weather).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_audio).getVisibility());
		Host.row(main, R.id.listView, 5);
		assertEquals(HeadUnit.USB, unit.getSource());
		assertEquals("USB 1", text(main, R.id.top_name));
		assertTrue(selected(list, 5));
		// Row 6 leaves the unit on USB.
		Host.row(main, R.id.listView, 6);
		assertEquals(HeadUnit.USB, unit.getSource());
		Host.row(main, R.id.listView, 8);
		assertEquals("AUX 2", text(main, R.id.top_name));
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static boolean selected(ListView list, int row) {
		// Builds the row's view fresh from the adapter and reads the selected state of its text
		// view.
		return list.getAdapter().getView(row, null, list).findViewById(R.id.tv_liseview_item).isSelected();
	}
}
