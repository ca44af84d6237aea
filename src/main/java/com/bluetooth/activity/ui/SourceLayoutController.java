/*
 * Drives what the screen shows for each audio source. applySource maps a numeric source id to one
 * visible source panel, one selected row in the source list, and a set of transport and volume
 * buttons. setSourceName fills the top status bar for the same ids. Every panel switch goes
 * through hideAllLayouts, which hides all source panels and also clears
 * BluetoothSettings.openPanel, the flag that makes applySource return early. showPowerOff,
 * setSourceName, resetTopBar and setRssiLevel look views up through the static activity set by the
 * constructor, so a controller must be constructed before any of them runs.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.adapter.SelectableListAdapter;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

public class SourceLayoutController {
	/**
	 * Static, so it is shared by every instance and each constructor call replaces it. The methods
	 * that take no Activity argument read it, and so does setSourceName, which ignores its own
	 * argument.
	 */
	private static Activity activity;

	/**
	 * Source list whose disabled flag and highlighted row are changed by applySource, showPowerOff
	 * and setListDisabled. Each change is followed by notifyDataSetChanged so the list redraws.
	 */
	private SelectableListAdapter sourceAdapter;
	/**
	 * Signal-strength backgrounds for top_rssi, indexed by setRssiLevel. The array has four
	 * entries, so only levels 0 to 3 are valid.
	 */
	private int[] radioStrengthIcons = { R.drawable.radio_streng0,
			R.drawable.radio_streng1, R.drawable.radio_streng2,
			R.drawable.radio_streng3 };

	/**
	 * Keeps the adapter per instance but writes the activity into the static field, so the most
	 * recently built controller decides which activity the static-based methods use.
	 */
	public SourceLayoutController(SelectableListAdapter sourceAdapter, Activity activity) {
		this.sourceAdapter = sourceAdapter;
		SourceLayoutController.activity = activity;
	}

	/**
	 * Each handled case first settles the visible panel: cases 1, 2, 12 and 13 call hideAllLayouts
	 * directly, and the others call a show method that does so. It then enables the source list,
	 * selects a row, copies that row into BluetoothSettings.selectedIndex so the two always match,
	 * and sets the buttons. When disableExtraSteps is true, pause, play and back are left as they
	 * were. Ids without a case, such as 0, 11 or 14 to 17, pass both guards and change nothing.
	 * The annotation silences lint's newer-API warning for the setBackground calls.
	 */
	@SuppressLint("NewApi")
	public void applySource(Activity activity, int sourceId,
			boolean disableExtraSteps) {
		// Reused for each lookup. The casts require these ids to be Button views in the layout,
		// otherwise a ClassCastException is thrown.
		Button button;
		// Negative ids leave the screen unchanged. This check runs before the openPanel guard, so
		// a negative id returns even when no panel is open.
		if (sourceId < 0)
			return;

		// Returns with no change while the audio, info or settings panel is open (10, 11 or 12). hideAllLayouts sets
		// it back to 0, so this guard holds only until some layout switch runs.
		if (BluetoothSettings.openPanel == 12 || BluetoothSettings.openPanel == 10
				|| BluetoothSettings.openPanel == 11)
			return;

		// The cases form two groups. Playback sources (1 to 10, 18, 19) show the skip buttons and
		// hide both mute icons. Ids 12 and 13 hide all transport controls and show a mute toggle
		// instead.
		switch (sourceId) {
		// CD panel. layout_disc_cd must be made visible after hideAllLayouts, because that call
		// sets it GONE and the reverse order would leave it hidden.
		case 1:
			hideAllLayouts(activity);
			activity.findViewById(R.id.layout_disc_cd).setVisibility(
					View.VISIBLE);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(0);
			BluetoothSettings.selectedIndex = 0;
			this.sourceAdapter.notifyDataSetChanged();

			// Without disableExtraSteps, pause is hidden and play is shown, so the transport
			// always starts with play offered when a source is applied.
			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				// INVISIBLE keeps the view's space in the layout, unlike GONE.
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			// The skip and mute settings below run whether or not disableExtraSteps is set.
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// When volumeBlocked is set, the volume-down button gets the mute_left background
			// instead of volumel. The same check repeats in every playback case.
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		case 2:
			hideAllLayouts(activity);
			activity.findViewById(R.id.layout_disc_cd_r).setVisibility(
					View.VISIBLE);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(0);
			BluetoothSettings.selectedIndex = 0;
			this.sourceAdapter.notifyDataSetChanged();
			// Shown only after hideAllLayouts, which sets this scroll bar INVISIBLE on every call.
			activity.findViewById(R.id.disc_cd_r_scroll_bar_RL).setVisibility(
					View.VISIBLE);

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		// Unlike the other cases, this one calls neither hideAllLayouts nor a show method.
		// Whatever layout is visible stays, and openPanel is not cleared.
		case 3:
			// Row 0 is shared with cases 1 and 2, so all three highlight the same list entry.
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(0);
			BluetoothSettings.selectedIndex = 0;
			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		case 4:
			// showAm already hides every panel before showing layout_am, so no separate
			// hideAllLayouts call is needed here. This case selects row 1.
			showAm(activity);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(1);
			BluetoothSettings.selectedIndex = 1;
			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		case 5:
			// FM selects row 2 and is the only case that also resets the FM buttons afterwards.
			showFm(activity);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(2);
			BluetoothSettings.selectedIndex = 2;
			this.sourceAdapter.notifyDataSetChanged();

			// Runs after layout_fm is visible and the list is updated. Both reset calls go through
			// the helper obtained for this activity and receive the same argument.
			ControlPanelHelper.getInstance(activity).resetFmButton(2);
			ControlPanelHelper.getInstance(activity).resetFmPtyButton(2);

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		case 6:
			// Row 3 is also selected by cases 18 and 19, so all three Sirius panels highlight one
			// list entry.
			showSirius0(activity);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(3);
			BluetoothSettings.selectedIndex = 3;
			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));

			break;
		case 7:
			showWeather(activity);
			this.sourceAdapter.setDisabled(false);
			// From this case on, the row depends on the list length, and 10 or more names shifts
			// each later row up by one. For example, with 10 names weather gets row 4; with 9
			// names it gets row 3.
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(4);
				BluetoothSettings.selectedIndex = 4;
			} else
			{
				this.sourceAdapter.setSelectedPosition(3);
				BluetoothSettings.selectedIndex = 3;
			}

			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));

			break;
		case 8:
			// showDefaultLayout only calls hideAllLayouts, so no source panel appears and only
			// layout_left remains. The row is 5 with 10 or more names, else 4.
			showDefaultLayout(activity);
			this.sourceAdapter.setDisabled(false);
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(5);
				BluetoothSettings.selectedIndex = 5;
			} else
			{
				this.sourceAdapter.setSelectedPosition(4);
				BluetoothSettings.selectedIndex = 4;
			}

			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));

			break;
		case 9:
			// showUsb1 also re-enables its option buttons before showing layout_usb1. The row is 6
			// with 10 or more names, else 5.
			showUsb1(activity);
			this.sourceAdapter.setDisabled(false);
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(6);
				BluetoothSettings.selectedIndex = 6;
			} else
			{
				this.sourceAdapter.setSelectedPosition(5);
				BluetoothSettings.selectedIndex = 5;
			}

			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));

			break;
		case 10:
			// Selects the same row as case 9 (6 or 5), so USB and USB iPod map to one list entry.
			showUsbIpod(activity);
			this.sourceAdapter.setDisabled(false);
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(6);
				BluetoothSettings.selectedIndex = 6;
			} else
			{
				this.sourceAdapter.setSelectedPosition(5);
				BluetoothSettings.selectedIndex = 5;
			}

			this.sourceAdapter.notifyDataSetChanged();
			// Must follow showUsbIpod, whose hideAllLayouts call sets this scroll bar INVISIBLE.
			activity.findViewById(R.id.usb1_ipod_scroll_bar_RL).setVisibility(View.VISIBLE);

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));

			break;
		case 12:
			// Clears every panel without showing one. The row is 8 with 10 or more names, else 7,
			// and disableExtraSteps has no effect in this case.
			hideAllLayouts(activity);
			this.sourceAdapter.setDisabled(false);
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(8);
				BluetoothSettings.selectedIndex = 8;
			} else
			{
				this.sourceAdapter.setSelectedPosition(7);
				BluetoothSettings.selectedIndex = 7;
			}

			this.sourceAdapter.notifyDataSetChanged();

			(activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.layout_sfrbutton_back))
					.setVisibility(View.INVISIBLE);
			// The skip buttons are hidden here, whereas every playback case always shows them.
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec))
					.setBackground(activity.getResources().getDrawable(
					R.drawable.volumel));
			// Here volumeBlocked chooses the mute icon: iv_mute_seleted when blocked, iv_mute
			// otherwise. The volume-down background was just forced to volumel, unlike the
			// playback cases, which show blocking through mute_left.
			if (MainControlActivity.volumeBlocked) {
				(activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
				(activity.findViewById(R.id.iv_mute_seleted))
						.setVisibility(View.VISIBLE);
			} else {
				(activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.iv_mute_seleted))
						.setVisibility(View.INVISIBLE);
			}
			break;
		case 13:
			// Same as case 12 but one row further: 9 with 10 or more names, else 8.
			hideAllLayouts(activity);
			this.sourceAdapter.setDisabled(false);
			if (MainControlActivity.sourceListNames.size() >= 10)
			{
				this.sourceAdapter.setSelectedPosition(9);
				BluetoothSettings.selectedIndex = 9;
			} else
			{
				this.sourceAdapter.setSelectedPosition(8);
				BluetoothSettings.selectedIndex = 8;
			}

			this.sourceAdapter.notifyDataSetChanged();

			(activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.layout_sfrbutton_back))
					.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec))
					.setBackground(activity.getResources().getDrawable(
							R.drawable.volumel));
			if (MainControlActivity.volumeBlocked) {
				(activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
				(activity.findViewById(R.id.iv_mute_seleted))
						.setVisibility(View.VISIBLE);
			} else {
				(activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.iv_mute_seleted))
						.setVisibility(View.INVISIBLE);
			}
			break;
		case 18:
			// Cases 18 and 19 match case 6 except for the Sirius panel shown.
			showSirius1(activity);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(3);
			BluetoothSettings.selectedIndex = 3;
			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		case 19:
			showSirius2(activity);
			this.sourceAdapter.setDisabled(false);
			this.sourceAdapter.setSelectedPosition(3);
			BluetoothSettings.selectedIndex = 3;
			this.sourceAdapter.notifyDataSetChanged();

			if (!disableExtraSteps) {
				button = (Button) activity.findViewById(R.id.iv_pause);
				button.setVisibility(View.INVISIBLE);
				button = (Button) activity.findViewById(R.id.iv_play);
				button.setVisibility(View.VISIBLE);
				(activity.findViewById(R.id.layout_sfrbutton_back))
						.setVisibility(View.VISIBLE);
			}
			button = (Button) activity.findViewById(R.id.iv_leftgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_rightgo);
			button.setVisibility(View.VISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute);
			button.setVisibility(View.INVISIBLE);
			button = (Button) activity.findViewById(R.id.iv_mute_seleted);
			button.setVisibility(View.INVISIBLE);
			(activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeBlocked)
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.volumel));
			else
				(activity.findViewById(R.id.iv_volumel_dec))
						.setBackground(activity.getResources().getDrawable(
						R.drawable.mute_left));
			break;
		}

	}

	/**
	 * Clears the top bar, hides every panel, then sets the list's disabled flag to the argument
	 * while keeping its selected row. Finally it shows iv_power and hides iv_power_select. All
	 * lookups use the static activity, so a controller must already exist.
	 */
	public void showPowerOff(boolean disabled) {
		resetTopBar();
		hideAllLayouts(activity);
		setListDisabled(disabled);

		(activity.findViewById(R.id.iv_power)).setVisibility(View.VISIBLE);
		(activity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Every case begins with resetTopBar, so no text from the previous source remains. The
	 * activity parameter is not read; lookups go through the static field. Ids without a case
	 * leave the top bar untouched and unreset, including 3, 18 and 19, which applySource does
	 * handle.
	 */
	public void setSourceName(Activity activity, int sourceId) {
		switch (sourceId) {
		case 1:
			// Ids 1, 2, 8, 9, 12 and 13 only set the label and keep rssi and the progress bar
			// hidden.
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("CD");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			break;
		case 2:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("CD-R");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			break;
		case 4:
			// Ids 4 to 7 show top_rssi, which resetTopBar had hidden. AM, FM and WB (4, 5, 7) also
			// switch top_title2 from textSizeHuge, the reset size, to textSizeMax.
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("AM");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_title2)).setTextSize(
					BluetoothSettings.textSizeMax);
			break;
		case 5:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("FM");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_title2)).setTextSize(
					BluetoothSettings.textSizeMax);
			break;
		case 6:
			// SXM shows rssi but keeps top_title2 at the textSizeHuge size set by resetTopBar.
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("SXM");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			break;
		case 7:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("WB");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_title2)).setTextSize(
					BluetoothSettings.textSizeMax);
			break;
		case 8:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("Bluetooth");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			break;
		case 9:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("USB 1");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			break;
		case 10:
			// Only this case makes top_rTime and the progress bar visible. resetTopBar clears the
			// rTime text but never its visibility, so top_rTime stays visible after a later source
			// change.
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name))
					.setText("USB 1 iPod");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 12:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("AUX 1");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 13:
			resetTopBar();
			((TextView) SourceLayoutController.activity.findViewById(R.id.top_name)).setText("AUX 2");
			(SourceLayoutController.activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_loadProgressBar))
					.setVisibility(View.INVISIBLE);
			(SourceLayoutController.activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Empties every top-bar text and hides rssi, the progress bar and the playback status, so each
	 * setSourceName case starts from the same state. Each title view is emptied before its
	 * stopScroll, layoutText and startScroll calls, so those calls run on the empty text.
	 */
	public void resetTopBar() {
		((TextView) activity.findViewById(R.id.top_lTime)).setText("");
		((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
		((Title1TextView) activity.findViewById(R.id.top_title1))
				.stopScroll();
		((Title1TextView) activity.findViewById(R.id.top_title1))
				.layoutText();
		((Title1TextView) activity.findViewById(R.id.top_title1))
				.startScroll();
		((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
		((Title2TextView) activity.findViewById(R.id.top_title2))
				.stopScroll();
		((Title2TextView) activity.findViewById(R.id.top_title2))
				.layoutText();
		((Title2TextView) activity.findViewById(R.id.top_title2))
				.startScroll();
		((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
		((Title3TextView) activity.findViewById(R.id.top_title3))
				.stopScroll();
		((Title3TextView) activity.findViewById(R.id.top_title3))
				.layoutText();
		((Title3TextView) activity.findViewById(R.id.top_title3))
				.startScroll();
		((TextView) activity.findViewById(R.id.top_name)).setText("");
		((TextView) activity.findViewById(R.id.top_number)).setText("");
		((TextView) activity.findViewById(R.id.top_rTime)).setText("");
		(activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
		(activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);

		// return default size
		((TextView) activity.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
		(activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
	}

	/**
	 * rssiLevel indexes radioStrengthIcons directly. Values 0 to 3 pick an icon; any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setRssiLevel(int rssiLevel) {
		(activity.findViewById(R.id.top_rssi))
				.setBackgroundResource(radioStrengthIcons[rssiLevel]);
	}

	/**
	 * Changes only the disabled flag and keeps the selected row. notifyDataSetChanged makes the
	 * list rebind its rows so the new flag is drawn.
	 */
	public void setListDisabled(boolean disabled) {
		sourceAdapter.setDisabled(disabled);
		sourceAdapter.notifyDataSetChanged();
	}

	/**
	 * Has no panel of its own, so after it runs only layout_left and the other views
	 * hideAllLayouts leaves visible are shown.
	 */
	public void showDefaultLayout(Activity activity) {
		hideAllLayouts(activity);
	}

	public void showAm(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_am).setVisibility(View.VISIBLE);
	}

	public void showFm(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_fm).setVisibility(View.VISIBLE);
	}

	public void showSirius1(Activity activity) {

		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_1).setVisibility(
				View.VISIBLE);

	}

	public void showSirius2(Activity activity) {

		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_2).setVisibility(
				View.VISIBLE);

	}

	public void showSirius0(Activity activity) {

		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_0).setVisibility(
				View.VISIBLE);

	}

	public void showUsbIpod(Activity activity) {

		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.VISIBLE);
	}

	public void showUsb1(Activity activity) {

		hideAllLayouts(activity);
		Button button;
		button = (Button) activity.findViewById(R.id.usb1_intro);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		button = (Button) activity.findViewById(R.id.usb1_random);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		button = (Button) activity.findViewById(R.id.usb1_repeat);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		button = (Button) activity.findViewById(R.id.usb1_audio);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		button = (Button) activity.findViewById(R.id.usb1_video);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		button = (Button) activity.findViewById(R.id.usb1_photo);
		button.setEnabled(true);
		button.setTextColor(Color.WHITE);

		activity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
	}

	public void showWeather(Activity activity) {

		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_weather).setVisibility(View.VISIBLE);
	}

	public void hideAllLayouts(Activity activity) {
		// Clearing openPanel here has a side effect: applySource returns early while openPanel
		// is 10, 11 or 12, so any call that reaches this method lets the next applySource run
		// again.
		BluetoothSettings.openPanel = 0;
		(activity.findViewById(R.id.iv_audio_select)).setVisibility(View.INVISIBLE);
		(activity.findViewById(R.id.iv_info_select)).setVisibility(View.INVISIBLE);
		(activity.findViewById(R.id.iv_setting_select)).setVisibility(View.INVISIBLE);
		// Source panels and setup use GONE, so they free their space, while info and audio use
		// INVISIBLE and keep theirs in the layout.
		activity.findViewById(R.id.layout_left).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.layout_am).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_fm).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_fm_pty).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_weather).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_usb1).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_disc_cd).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_sirius_0).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_sirius_1).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_sirius_2).setVisibility(View.GONE);
		activity.findViewById(R.id.layout_info).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_audio).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_setup).setVisibility(View.GONE);

		// These scroll bars are only ever hidden here. Callers that need one, such as applySource
		// cases 2 and 10, must show it after this method returns.
		activity.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.usb1_ipod_scroll_bar_RL).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.disc_cd_r_scroll_bar_RL)
				.setVisibility(View.INVISIBLE);
	}
}
