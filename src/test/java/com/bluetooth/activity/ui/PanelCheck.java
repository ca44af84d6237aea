package com.bluetooth.activity.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;

/** What a panel shows: highlighted buttons, list rows and texts. */
public final class PanelCheck {

	/**
	 * Static helpers only.
	 */
	private PanelCheck() {
	}

	/** The button shows its highlight (button_rm_select). */
	public static boolean lit(Activity activity, int id) {
		// Only a background created from that drawable resource counts. One set any other way
		// reads as unlit.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}

	/** The rows of a media list joined by "|", the highlighted one marked with "*". */
	public static String rows(Activity activity, int id) {
		ListView list = activity.findViewById(id);
		StringBuilder out = new StringBuilder();
		// Rows are built fresh from the adapter with no recycled view, so they show the adapter's
		// state.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Empty rows still get a separator, so two blank rows at the end give "...||".
			out.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.tv_liseview_disc_cd_r_item)).getText())
					.append(row.findViewById(R.id.ib_listview_disc_cdr_bg).isSelected() ? "*" : "");
		}
		return out.toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
