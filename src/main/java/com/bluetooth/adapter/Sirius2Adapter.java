/*
 * Adds no behaviour of its own: every row is built by DiscListAdapter from the given items and
 * typeface.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class Sirius2Adapter extends DiscListAdapter {
	public Sirius2Adapter(Context context, ArrayList<String> items, Typeface typeface) {
		super(context, items, typeface);
	}
}
