package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener {
	// Static, so this flag is shared by every instance of the activity rather than held by each
	// one.
	public static boolean buttonDown;

	// Static view references live longer than the activity that created them. They hold whatever
	// views were last assigned to them.
	public static ImageView audioIcon1;
	public static ImageView audioIcon2;
	public static ImageView audioIcon3;

	// These static drawables start null. Code that uses them has to allow for the case where
	// nothing has been assigned yet.
	public static Drawable highlightDrawableP = null;
	public static Drawable highlightDrawable = null;
	public static Drawable audioMove1Drawable = null;
	public static Drawable audioMove2Drawable = null;

	// Default height used for the text size below. It is static, so every instance of this
	// activity reads and changes the same value.
	public static int screenHeight = 1600;

	private ImageView audioIconSelect;
	private ImageView indicatorMiddle;
	private ImageView indicatorRight;

	// This single params object is passed to every placement call below, so all the helpers
	// receive the same instance.
	ViewGroup.LayoutParams layoutParams;

	// Sets the size and position of every Sirius 1 control. Each call looks up its view by id, so
	// this only works once the content view holding these ids is in place.
	private void layoutSirius1() {
		
		// Batwings
		Button categories1 = (Button) findViewById(R.id.sirius1_categories);
		// The fourth argument steps by about 0.0729 per button (0.0729, 0.1458, 0.21875, 0.2917),
		// which spaces the four batwings evenly. Changing one value breaks that spacing unless the
		// others change with it.
		placeRelativeViewOffset(layoutParams, categories1, 0.10f, 0.05f, 0.072916664f, 0.0f);

		Button presets1 = (Button) findViewById(R.id.sirius1_presets);
		placeRelativeViewOffset(layoutParams, presets1, 0.10f, 0.05f, 0.14583333f, 0.0f);

		Button scan1 = (Button) findViewById(R.id.sirius1_scan);
		placeRelativeViewOffset(layoutParams, scan1, 0.10f, 0.05f, 0.218750f, 0.0f);

		Button direct1 = (Button) findViewById(R.id.sirius1_direct);
		placeRelativeViewOffset(layoutParams, direct1, 0.10f, 0.05f, 0.29166666f, 0.0f);

		// More convenience buttons
		LinearLayout siriusL1 = (LinearLayout) findViewById(R.id.sirius1_L1);
		placeLinearLayout(layoutParams, siriusL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout siriusRL1 = (RelativeLayout) findViewById(R.id.sirius1_RL);
		placeLinearRelativeLayout(layoutParams, siriusRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius1_folder_left);
		// The left and right arrows share the same size and differ only in offset (0.0025 against
		// 0.18). Both have to stay inside the 0.209375 width of the layout that holds them.
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Info Buttons
		Button audio = (Button) findViewById(R.id.sirius1_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.00625f, 0.0f);

		Button video = (Button) findViewById(R.id.sirius1_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button info = (Button) findViewById(R.id.sirius1_info);
		placeLinearView(layoutParams, info, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_sirius1);
        // The list is much larger than the buttons (0.683 by 0.32). Its last argument, 0.0125,
        // sets the gap between the list and the controls above it.
        placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
		// Same width as the info/folder layout, 0.209375, so the page arrows below can use the
		// same 0.0025 and 0.18 offsets as the folder arrows.
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);

	}
	
	// Same values as layoutSirius1, applied to the sirius2 ids. A change made to one of these
	// methods has to be copied to the other, or the two screens will differ.
	private void layoutSirius2() {
		// Batwings
		Button categories2 = (Button) findViewById(R.id.sirius2_categories);
		placeRelativeViewOffset(layoutParams, categories2, 0.10f, 0.05f, 0.072916664f, 0.0f);

		Button presets2 = (Button) findViewById(R.id.sirius2_presets);
		placeRelativeViewOffset(layoutParams, presets2, 0.10f, 0.05f, 0.14583333f, 0.0f);

		Button scan2 = (Button) findViewById(R.id.sirius2_scan);
		placeRelativeViewOffset(layoutParams, scan2, 0.10f, 0.05f, 0.218750f, 0.0f);

		Button direct2 = (Button) findViewById(R.id.sirius2_direct);
		placeRelativeViewOffset(layoutParams, direct2, 0.10f, 0.05f, 0.29166666f, 0.0f);

		// More convenience buttons
		LinearLayout siriusL1 = (LinearLayout) findViewById(R.id.sirius2_L1);
		placeLinearLayout(layoutParams, siriusL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout siriusRL1 = (RelativeLayout) findViewById(R.id.sirius2_RL);
		placeLinearRelativeLayout(layoutParams, siriusRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius2_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius2_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Info Buttons
		Button audio = (Button) findViewById(R.id.sirius2_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.00625f, 0.0f);

		Button video = (Button) findViewById(R.id.sirius2_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button info = (Button) findViewById(R.id.sirius2_info);
		placeLinearView(layoutParams, info, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_sirius2);
		placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);

	}

	// Lays out the preset keypad: a channel and code display, a direct-entry row, and rows of
	// three keys (1-3, 4-6, 7-9, then delete, 0, enter), all 0.33125 wide.
	private void layoutSiriusPresets() {

		LinearLayout siriusPresetsLeft = (LinearLayout) findViewById(R.id.sirius_ps_Ly);
		placeLinearLayout(layoutParams, siriusPresetsLeft, 0.231250f, .41666666f, 0.09687500f, 0.0f);

		TextView siriusPresetsText = (TextView) findViewById(R.id.sirius_ps_text_channel);
		placeLinearView(layoutParams, siriusPresetsText, 1.0f, 0.033333335f, 0.0f, 0.016666668f);

		TextView siriusCodeText = (TextView) findViewById(R.id.sirius_ps_text_code);
		placeLinearView(layoutParams, siriusCodeText, 1.0f, 0.033333335f, 0.0f, 0.0f);

		RelativeLayout siriusPresetsR1 = (RelativeLayout) findViewById(R.id.sirius_ps_L1);
		placeLinearRelativeLayout(layoutParams, siriusPresetsR1, 0.33125f, 0.05f, 0.003906250f, 0.0f);

		ImageView siriusPresetDirectBG = (ImageView) findViewById(R.id.sirius_ps_direct_bg);
		placeRelativeViewOffset(layoutParams, siriusPresetDirectBG, 0.33125f, 0.05f, 0.00781250f,  0.0f);

		TextView siriusPresetDirectTx = (TextView) findViewById(R.id.sirius_ps_direct_tx);
		placeRelativeViewOffset(layoutParams, siriusPresetDirectTx, 0.33125f, 0.05f, 0.f,  0.0f);

		LinearLayout siriusPresetsR2 = (LinearLayout) findViewById(R.id.sirius_ps_L2);
		placeLinearLayout(layoutParams, siriusPresetsR2, 0.33125f, 0.05f, 0.003906250f, 0.016666668f);

		Button sirius1 = (Button) findViewById(R.id.sirius_ps_1);
		placeLinearView(layoutParams, sirius1, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius2 = (Button) findViewById(R.id.sirius_ps_2);
		placeLinearView(layoutParams, sirius2, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius3 = (Button) findViewById(R.id.sirius_ps_3);
		placeLinearView(layoutParams, sirius3, 0.100f, 0.05f, 0.01f, 0.0f);

		LinearLayout siriusPresetsR3 = (LinearLayout) findViewById(R.id.sirius_ps_L3);
		placeLinearLayout(layoutParams, siriusPresetsR3, 0.33125f, 0.05f, 0.003906250f, 0.016666668f);

		Button sirius4 = (Button) findViewById(R.id.sirius_ps_4);
		placeLinearView(layoutParams, sirius4, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius5 = (Button) findViewById(R.id.sirius_ps_5);
		placeLinearView(layoutParams, sirius5, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius6 = (Button) findViewById(R.id.sirius_ps_6);
		placeLinearView(layoutParams, sirius6, 0.100f, 0.05f, 0.01f, 0.0f);

		LinearLayout siriusR4 = (LinearLayout) findViewById(R.id.sirius_ps_L4);
		placeLinearLayout(layoutParams, siriusR4, 0.33125f, 0.05f, 0.003906250f, 0.015f);

		Button sirius7 = (Button) findViewById(R.id.sirius_ps_7);
		placeLinearView(layoutParams, sirius7, 0.10f, 0.05f, 0.01f, 0.0f);

		Button sirius8 = (Button) findViewById(R.id.sirius_ps_8);
		placeLinearView(layoutParams, sirius8, 0.10f, 0.05f, 0.01f, 0.0f);

		Button sirius9 = (Button) findViewById(R.id.sirius_ps_9);
		placeLinearView(layoutParams, sirius9, 0.10f, 0.05f, 0.010f, 0.0f);

		LinearLayout siriusPresetsR5 = (LinearLayout) findViewById(R.id.sirius_ps_L5);
		// The last row is a little taller than the others (0.0556 against 0.05) and has a smaller
		// top gap (0.01).
		placeLinearLayout(layoutParams, siriusPresetsR5, 0.33125f, 0.055555556f, 0.003906250f, 0.01f);

		Button sDelete = (Button) findViewById(R.id.sirius_ps_delete);
		placeLinearView(layoutParams, sDelete, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius0 = (Button) findViewById(R.id.sirius_ps_0);
		// Only the 0 key has a nonzero last argument, 0.00125, which sets it slightly apart from
		// delete and enter.
		placeLinearView(layoutParams, sirius0, 0.10f, 0.05f, 0.010f, 0.00125f);

		Button sEnter = (Button) findViewById(R.id.sirius_ps_enter);
		placeLinearView(layoutParams, sEnter, 0.10f, 0.05f, 0.010f, 0.0f);

	}

	private void layoutUsb1() {
		
		// Batwings
		Button intro1 = (Button) findViewById(R.id.usb1_intro);
		// These three batwings use the same 0.0729 step as the Sirius ones but start at 0.1083
		// (0.1083, 0.18125, 0.2542), since there are only three buttons instead of four.
		placeRelativeViewOffset(layoutParams, intro1, 0.10f, 0.05f, 0.108333334f, 0.0f);

		Button random1 = (Button) findViewById(R.id.usb1_random);
		placeRelativeViewOffset(layoutParams, random1, 0.10f, 0.05f, 0.18125f, 0.0f);

		Button repeat1 = (Button) findViewById(R.id.usb1_repeat);
		placeRelativeViewOffset(layoutParams, repeat1, 0.10f, 0.05f, 0.25416666f, 0.0f);

		// More convenience buttons
		LinearLayout usbL1 = (LinearLayout) findViewById(R.id.usb1_L1);
		placeLinearLayout(layoutParams, usbL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout usbRL1 = (RelativeLayout) findViewById(R.id.usb1_RL);
		placeLinearRelativeLayout(layoutParams, usbRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		TextView usbAlbums = (TextView) findViewById(R.id.usb1_Albums);
		// place to right of forward button
		placeRelativeViewOffset(layoutParams, usbAlbums, .21875f, .05f, 0.03125f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.usb1_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.usb1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Photo Buttons
		Button audio = (Button) findViewById(R.id.usb1_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.008333334f, 0.0f);

		Button video = (Button) findViewById(R.id.usb1_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button photo = (Button) findViewById(R.id.usb1_photo);
		placeLinearView(layoutParams, photo, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_usb1);
        placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.usb1_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.usb1_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);
	}

	private void layoutUsbIpod() {

		RelativeLayout ipodR1 = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		placeLinearRelativeLayout(layoutParams, ipodR1, 0.71f, 0.05f, 0.0f, 0.0f);

		RelativeLayout ipodRL = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
		// This screen uses placeRelativeLayoutSized where the other screens use
		// placeLinearRelativeLayout, because this layout sits inside the RelativeLayout ipodR1 and
		// not inside a LinearLayout.
		placeRelativeLayoutSized(layoutParams, ipodRL, 0.209375f, 0.05f, 0.0f, 0.0f);

		TextView ipodFolder = (TextView) findViewById(R.id.usb_ipod_Folder);
		// place to right of forward button
		placeRelativeViewOffset(layoutParams, ipodFolder, .21875f, .05f, 0.03125f, 0.0f);

		ImageButton folder_left_ipod = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
		placeRelativeView(layoutParams, folder_left_ipod, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right_ipod = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
		placeRelativeView(layoutParams, folder_right_ipod, 0.05f, 0.18f, 0.0f);

		Button ipodReturn = (Button) findViewById(R.id.usb1_ipod_return);
		// This row uses a step of about 0.0708 (0.2208, 0.2917, 0.3625) and starts further along
		// than the other screens' batwings.
		placeRelativeViewOffset(layoutParams, ipodReturn, 0.10f, 0.05f, 0.22083333f, 0.0f);

		Button ipodRandom = (Button) findViewById(R.id.usb1_ipod_random);
		placeRelativeViewOffset(layoutParams, ipodRandom, 0.10f, 0.05f, 0.29166666f, 0.0f);

		Button ipodRepeat = (Button) findViewById(R.id.usb1_ipod_repeat);
		placeRelativeViewOffset(layoutParams, ipodRepeat, 0.10f, 0.05f, 0.3625f, 0.0f);

		TextView ipodHits = (TextView) findViewById(R.id.usb_ipod_hits);
		placeLinearView(layoutParams, ipodHits, 0.71f, 0.05f, 0.0f, 0.01875f);
		// Text size is tied to screenHeight, not to any measured view, so it keeps its default of
		// 1600 unless other code changes it first. At 1600 this gives 16; the cast drops the
		// fraction, so 1650 also gives 16.
		ipodHits.setTextSize((int) (screenHeight / 100.0f));

		final ListView ipodList = (ListView) findViewById(R.id.listView_usb1_ipod);
		// The list's top gap, 0.0225, is larger than the 0.0125 on the other lists because the
		// hits line sits above it.
		placeLinearView(layoutParams, ipodList, 0.68333334f, 0.32f, 0.0f, 0.0225f);

		LinearLayout ipodLS = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, ipodLS, 0.209375f, 0.05f, 0.0f, 0.01f);

		ImageButton page_left_ipod = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		placeRelativeView(layoutParams, page_left_ipod, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right_ipod = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		placeRelativeView(layoutParams, page_right_ipod, 0.05f, 0.18f, 0.0f);

	}

	private void layoutWeather() {
		LinearLayout wxLO = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		placeLinearLayout(layoutParams, wxLO, 0.425f, 0.05f, 0, 0.016666668f);

		Button wx1 = (Button) findViewById(R.id.weather_wx1);
		// The first button of each group of weather buttons has a large lead offset (0.0725 for
		// wx1, 0.11 for wx5). The buttons after it use 0.01, which splits the row into two groups.
		placeLinearView(layoutParams, wx1, 0.1f, 0.05f, 0.0725f, 0.0f);

		Button wx2 = (Button) findViewById(R.id.weather_wx2);
		placeLinearView(layoutParams, wx2, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx3 = (Button) findViewById(R.id.weather_wx3);
		placeLinearView(layoutParams, wx3, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx4 = (Button) findViewById(R.id.weather_wx4);
		placeLinearView(layoutParams, wx4, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx5 = (Button) findViewById(R.id.weather_wx5);
		placeLinearView(layoutParams, wx5, 0.1f, 0.05f, 0.11f, 0.0f);

		Button wx6 = (Button) findViewById(R.id.weather_wx6);
		placeLinearView(layoutParams, wx6, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx7 = (Button) findViewById(R.id.weather_wx7);
		placeLinearView(layoutParams, wx7, 0.1f, 0.05f, 0.01f, 0.0f);

	}

	// Hides only the select icon and the middle and right indicators. All three fields have to be
	// assigned before this runs.
	private void hideIndicators() {
		// 4 is View.INVISIBLE: the three indicators stay in the layout and keep their space,
		// unlike GONE, so the views around them do not shift when they are hidden.
		audioIconSelect.setVisibility(4);
		indicatorMiddle.setVisibility(4);
		indicatorRight.setVisibility(4);

	}

}
