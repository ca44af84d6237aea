package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays out rows as DiscListAdapter does.
 */
public class FmPtyAdapter extends DiscListAdapter {
	public FmPtyAdapter(Context context, ArrayList<String> items, Typeface typeface) {
		super(context, items, typeface);
	}

	// Rows do no selection of their own: touches fall through to the list's item click.
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This also runs for recycled rows. Each row's tag must be a DiscViewHolder, or the cast
		// fails.
		View view = super.getView(position, convertView, parent);
		((DiscViewHolder) view.getTag()).text.setOnTouchListener(new NoOpTouchListener(this));
		return view;
	}
}
