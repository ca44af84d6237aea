package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothList;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.PacketHandler;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.Sirius2Adapter;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// These fields are static, so they are shared by every instance of this activity and outlive
	// any single one of them.
	public static boolean active = false;
	public static Sirius2Adapter commandSender;
	public static String currentSongTitle = "";

	public static Drawable audioMove3Drawable = null;
	public static FmPtyAdapter listAdapter;
	public static SourceLayoutController listController;
	// presetLabels is indexed 0 to 4 by setPresetLabels and must hold five entries before that
	// method runs.
	public static ArrayList<String> presetLabels = new ArrayList<String>();
	public static ArrayList<String> allPresetNames = new ArrayList<String>();
	public static ArrayList<String> pendingNames = new ArrayList<String>();
	public static ArrayList<String> pendingIds = new ArrayList<String>();
	public static ArrayList<String> discItems = new ArrayList<String>();
	public static ArrayList<String> currentItems = new ArrayList<String>();
	public static String[] ptyNames = {"Any", "News", "Information", "Sports", "Talk"};
	public static String[] rockCategories = {"Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40"};
	public static String[] countryCategories = {"Country", "Oldies", "Soft", "Nostalgia", "Jazz"};
	public static String[] classicalCategories = {"Classical", "R&B", "Soft R&B", "Language", "Relig. Music"};
	public static String[] religiousCategories = {"Relig. Talk", "Personality", "Public", "College", "Weather"};
	public static String[] emergencyCategories = {"Emrgncy Test", "Emergency!!", "", "", ""};
    public static int screenWidth = 2560;
	private ImageView audioIconSelect;
	private ImageView indicatorMiddle;
	private ImageView indicatorRight;
	private boolean active2 = true;
	private LinearLayout layoutThree;
	private RelativeLayout infoLayout;
	ViewGroup.LayoutParams layoutParams;
	public boolean connectAborted = false;
	ArrayList<String> deviceAddresses;
	ArrayList<String> deviceNames2;

    private void setSiriusClickListeners() {
        ((Button) findViewById(R.id.sirius_ps_1)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_2)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_3)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_4)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_5)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_6)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_7)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_8)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_9)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_delete)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_0)).setOnClickListener(this);
        ((Button) findViewById(R.id.sirius_ps_enter)).setOnClickListener(this);
    }

    private void setUsbClickListeners() {
        findViewById(R.id.usb1_intro).setOnClickListener(this);
        findViewById(R.id.usb1_random).setOnClickListener(this);
        findViewById(R.id.usb1_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_page_right).setOnClickListener(this);
    }

    private void setUsbIpodClickListeners() {
        findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);
    }

    private void setWeatherClickListeners() {
        findViewById(R.id.weather_wx1).setOnClickListener(this);
        findViewById(R.id.weather_wx2).setOnClickListener(this);
        findViewById(R.id.weather_wx3).setOnClickListener(this);
        findViewById(R.id.weather_wx4).setOnClickListener(this);
        findViewById(R.id.weather_wx5).setOnClickListener(this);
        findViewById(R.id.weather_wx6).setOnClickListener(this);
        findViewById(R.id.weather_wx7).setOnClickListener(this);
    }

    // Fills the shared list for category 1 to 6 and clears the highlight. Any other index leaves
    // the list empty. listAdapter must already be set before this is called.
    public static void loadCategory(int categoryIndex)
    {
        currentItems.clear();
        switch (categoryIndex)
        {
            case 1:
                for (int i = 0; i < ptyNames.length; i++)
                    currentItems.add(ptyNames[i]);
                break;
            case 2:
                for (int i = 0; i < rockCategories.length; i++)
                    currentItems.add(rockCategories[i]);
                break;
            case 3:
                for (int i = 0; i < countryCategories.length; i++)
                    currentItems.add(countryCategories[i]);
                break;
            case 4:
                for (int i = 0; i < classicalCategories.length; i++)
                    currentItems.add(classicalCategories[i]);
                break;
            case 5:
                for (int i = 0; i < religiousCategories.length; i++)
                    currentItems.add(religiousCategories[i]);
                break;
            case 6:
                // The emergency set is padded with empty strings, so every category shows five
                // rows.
                for (int i = 0; i < emergencyCategories.length; i++)
                    currentItems.add(emergencyCategories[i]);
                break;
        }
        // A position of -1 means no row is highlighted after the contents change.
        listAdapter.setSelectedPosition(-1);
		listAdapter.notifyDataSetChanged();

    }

	// Makes a square child whose side is sizex times the parent height, with margins taken as
	// fractions of the parent width (x) and height (y). For example, with a height of 1600 and
	// sizex 0.1 the side is 160 px.
	private void placeRelativeView(ViewGroup.LayoutParams layout, View textView, float sizex, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizex);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Same as placeRelativeView, but the width and height scale separately, and both still scale
	// from the parent height.
	private void placeRelativeViewSized(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Unlike the relative-layout helpers, this one scales the width from the parent width rather
	// than from its height.
	private void placeLinearLayout(ViewGroup.LayoutParams layout, LinearLayout textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (layout.width * locx), (int) (layout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	private void placeRelativeLayout(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizex);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Places a view so that its top margin is the parent height minus locy times its own height.
	// With locy = 1 the view sits flush with the parent bottom; for example, a parent height of
	// 1600 and a view height of 160 gives a top margin of 1440.
	private void placeRelativeLayoutBottom(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		Log.i("test", "layoutBottom.width = " + textViewLayout.width);
		Log.i("test", "layoutBottom.height = " + textViewLayout.height);
		textViewLayout.setMargins((int) (locx * layout.width), (layout.height) - (int) (textViewLayout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}


	// Refills both device lists from the bonded set, keeping only names that contain one of the
	// listed model substrings. Names and addresses are added together, so the same index refers to
	// the same device in both lists.
	private boolean collectBondedDevices(BluetoothAdapter mBluetoothAdapter)
	{
		deviceAddresses.clear();
		deviceNames2.clear();
		Set<BluetoothDevice> searchDevices = mBluetoothAdapter.getBondedDevices();
		if (searchDevices.size() > 0)
		{
			for (BluetoothDevice device : searchDevices)
			{
				String myBT = device.getName();
				if (myBT.contains("JHD40A") || myBT.contains("JHD36A") || myBT.contains("JHD16A") ||
						myBT.contains("JCV16A") || myBT.contains("HD2BTA") ) {
					// When several devices match, the last one visited is the name kept here.
					currentSongTitle = device.getName();
					deviceNames2.add(device.getName());
					deviceAddresses.add(device.getAddress());
				}
			}
			// True means at least one bonded device exists, not that any device matched the
			// filter.
			return true;
		}
		return false;
	}

	// Copies one page of five preset names into presetLabels, chosen by BluetoothSettings.count (0
	// to 3), then marks the row whose slot id equals BluetoothSettings.selected. presetLabels must
	// already hold five entries, because set() replaces entries and never grows the list.
	public static void setPresetLabels()
	{
	    int i = 0;
		switch (BluetoothSettings.count)
		{
			case 0:
				{
					for (i = 0; i < 5; i++)
					presetLabels.set(i, allPresetNames.get(i));
				}
				break;
			case 1:
				{
					for (i = 0; i < 5; i++)
						presetLabels.set(i, allPresetNames.get(i + 5));
				}
				break;
			case 2:
				{
					for (i = 0; i < 5; i++)
						presetLabels.set(i, allPresetNames.get(i + 10));
				}
				break;
			// The last page holds only presets 15 to 17, so allPresetNames needs at least 18
			// entries here; the two spare rows are blanked.
			case 3:
				{
					presetLabels.set(0, allPresetNames.get(15));
					presetLabels.set(1, allPresetNames.get(16));
					presetLabels.set(2, allPresetNames.get(17));
					presetLabels.set(3, "");
					presetLabels.set(4, "");
				}
				break;
		}
		{
			// The last page has three real rows, every other page has five.
			int target = 3;
			if (BluetoothSettings.count != 3)
				target = 5;
			// Once a match is found it is not cleared by later rows; before that, each row without
			// a match resets the selection to -1.
			boolean foundIt = false;
			for (i = 0; i < target; i++)
			{
				if (PacketHandler.listSlotIds.size() > i) {
					// Returns before notifyDataSetChanged once the page runs past the known slot
					// ids, so the adapter keeps its earlier selection until something else
					// refreshes it.
					if ((BluetoothSettings.count * 5 + i) >= PacketHandler.listSlotIds.size())
						return;
					// Each page shows five slots, so the slot id for row i sits at count * 5 + i;
					// for example page 2, row 3 reads slot 13.
					if (PacketHandler.listSlotIds.get(BluetoothSettings.count * 5 + i) == BluetoothSettings.selected) {
						foundIt = true;
						commandSender.setSelectedPosition(i);
					} else if (!foundIt)
						commandSender.setSelectedPosition(-1);
				}
				else if (!foundIt)
					commandSender.setSelectedPosition(-1);
			}
			commandSender.notifyDataSetChanged();
		}
	}

	private void openDeviceList(BluetoothAdapter mBluetoothAdapter)
	{
		if (collectBondedDevices(mBluetoothAdapter)) {
			// With zero or one match no chooser is opened and the attempt is flagged as aborted;
			// the list screen appears only when there are two or more devices to pick from.
			if ((deviceAddresses == null) || (deviceAddresses.size() <= 1)) {
				connectAborted = true;
			} else {
				Intent intent = new Intent(MainControlActivity.this, BluetoothList.class);
				// Only the names go to the chooser; the addresses stay here in the same order.
				intent.putStringArrayListExtra("BLUE", deviceNames2);
				startActivity(intent);
				active2 = false;
				connectAborted = false;
			}
		}
	}


	// Sizes from the parent height like placeRelativeViewSized. The AM preset rows rely on this,
	// so a button keeps its aspect ratio on any screen width.
	private void placeRelativeViewOffset(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	private void placeRelativeLayoutSized(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	private RelativeLayout bottomBar;
	private RelativeLayout audioLayout;

	// deal with the main menu panel
	private void showPanel(int index)
	{
		if (index < 0)
            return;
        switch (index) {
			case 1:
				hideIndicators();
				// All source layouts are hidden first, so only the panel chosen below remains
				// visible.
				listController.hideAllLayouts(MainControlActivity.this);
				audioIconSelect.setVisibility(View.VISIBLE);
				// The audio buttons are re-enabled and set to white each time the panel opens,
				// which undoes any disabled state left from before.
				Button btn = (Button) findViewById(R.id.audio_Loudness);
				btn.setEnabled(true);
				btn = (Button) findViewById(R.id.audio_EqualizerPop);
				btn.setEnabled(true);
				btn = (Button) findViewById(R.id.audio_SpeakersA);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_SpeakersB);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_SpeakersC);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_alarm);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_sleep);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				audioLayout.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.INVISIBLE);
				layoutThree.setVisibility(View.INVISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.retries = 10;
				break;
			case 2:
				hideIndicators();
				listController.hideAllLayouts(MainControlActivity.this);
				indicatorMiddle.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.VISIBLE);
				layoutThree.setVisibility(View.INVISIBLE);
				audioLayout.setVisibility(View.INVISIBLE);
				bottomBar.setVisibility(View.INVISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.retries = 11;
				break;
			case 3:
				hideIndicators();
				listController.hideAllLayouts(MainControlActivity.this);
				indicatorRight.setVisibility(View.VISIBLE);
				layoutThree.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.INVISIBLE);
				audioLayout.setVisibility(View.INVISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.retries = 12;
				break;
			default: break;
		}
	}

	private void placeLinearRelativeLayout(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (layout.width * locx), (int) (layout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	private void placeLinearView(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Derives every text size from the given width. The upscale test reads the static screenWidth,
	// not the argument. For example, at a width of 2560 textSize is 2560 / 67 = 38; at 1280 the
	// width becomes 1920 first, so textSize is 1920 / 67 = 28.
	private void updateScaleFactors(int width)
	{
		if (screenWidth <= 1280) {
			// Multiplying by 1.5f and assigning back to an int truncates, so an odd width loses
			// its fraction.
			width *= 1.5f;
		}
		BluetoothSettings.textSize = (int) (width / 67.0f);
		BluetoothSettings.textSizeSmall = (int) (width / 160.0f);
		BluetoothSettings.textSizeMedium = (int) (width / 133.0f);
		BluetoothSettings.textSizeLarge = (int) (width / 114.0f);
		BluetoothSettings.textSizeXLarge = (int) (width / 100.0f);
		BluetoothSettings.textSizeXXLarge = (int) (width / 94.0f);
		BluetoothSettings.textSizeHuge = (int) (width / 88.0f);
		BluetoothSettings.textSizeMax = (int) (width / 57.0f);
	}

	// The layout number does not match the view suffix: 2 shows layout_sirius_0, 0 shows
	// layout_sirius_1, and 1 shows layout_sirius_2. Each case also records a siriusScreen code (6,
	// 18, 19). Other values change nothing.
	private void showSiriusPanel(int layoutNumber)
	{
		switch (layoutNumber)
		{
			case 2:
				((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
				BluetoothSettings.siriusScreen = 6;
				break;
			case 0:
				((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
				BluetoothSettings.siriusScreen = 18;
				break;
			case 1:
				((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
				((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.VISIBLE);
				BluetoothSettings.siriusScreen = 19;
				break;			
		}
	}

	// Lays out two rows of six AM preset buttons. Each button is 0.0725 of the parent width to the
	// right of the one before it, so the sixth button starts at 5 * 0.0725 = 0.3625 of the width.
	private void layoutAmButtons()
	{
		Button am = (Button) findViewById(R.id.am_autostore);
		placeLinearView(layoutParams, am, (float) 0.1, (float) .05, (float) .14583333, (float) 0.00000000000);
		am = (Button) findViewById(R.id.am_presetscan);
		placeLinearView(layoutParams, am, (float) 0.1, (float) .05, (float) 0.008695652174, (float) 0.00000000000);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		// The rows are placed in a linear parent, so each row's top margin is measured from the
		// item above it. That makes the second row's 0.0166 a gap, not an absolute position.
		placeLinearRelativeLayout(layoutParams, rl, (float) 0.425, (float) 0.05, (float) 0.00000000000, (float) 0.08);
		am = (Button) findViewById(R.id.am_1);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.00000000000, (float) 0.000000);
		am = (Button) findViewById(R.id.am_2);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.0725, (float) 0.000000);
		am = (Button) findViewById(R.id.am_3);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.145, (float) 0.000000);
		am = (Button) findViewById(R.id.am_4);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.2175, (float) 0.000000);
		am = (Button) findViewById(R.id.am_5);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.29, (float) 0.000000);
		am = (Button) findViewById(R.id.am_6);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.3625, (float) 0.000000);
		rl = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		placeLinearRelativeLayout(layoutParams, rl, (float) 0.425, (float) 0.05, (float) 0.00000000000, (float).0166666666);
		am = (Button) findViewById(R.id.am_7);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.00000000000, (float) 0.000000);
		am = (Button) findViewById(R.id.am_8);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.0725, (float) 0.000000);
		am = (Button) findViewById(R.id.am_9);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.145, (float) 0.000000);
		am = (Button) findViewById(R.id.am_10);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.2175, (float) 0.000000);
		am = (Button) findViewById(R.id.am_11);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.29, (float) 0.000000);
		am = (Button) findViewById(R.id.am_12);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.3625, (float) 0.000000);

	}

}
