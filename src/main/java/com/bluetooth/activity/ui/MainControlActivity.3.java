package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;

/**
 * Suppresses the lint warnings for Toast and SimpleDateFormat use across the whole activity.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    // Static, so this value is shared by every instance of the activity and outlives any single
    // one.
    public static ProgressBar progressBar;
    public static boolean isAlertWindowExist;
    // One instance is passed to every place* call below, so all the layout methods share it.
    ViewGroup.LayoutParams layoutParams;

    public static ImageView audioMove1;
    public static ImageView audioMove2;

    // Static flags start from these values once per process, not once per activity, so a new
    // activity sees whatever a previous one left.
    public static boolean controlEnabled = true;
    public static String currenttitle = "";
    public static int currentplaymode = -1;

    // Lays out the CD intro, random and repeat buttons as one row. They are the same size, and
    // each offset is 0.0729 past the previous one: 0.1083, 0.1813, 0.2542.
    private void layoutDiscCdControls() {
        Button btn_DISC_CD_INTRO = (Button) findViewById(R.id.disc_cd_intro);
        // All three buttons use the same 0.10 by 0.05 size. Only the third value changes along the
        // row.
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_INTRO, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_DISC_CD_RANDOM = (Button) findViewById(R.id.disc_cd_random);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_RANDOM, 0.10f, 0.05f, 0.18125f, 0f);
        Button btn_DISC_CD_REPEAT = (Button) findViewById(R.id.disc_cd_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_REPEAT, 0.10f, 0.05f, 0.25416666f, 0f);
    }

    // Lays out the DVD controls. First comes a row of six function buttons. Then come rows of
    // three digit buttons, a delete/0/enter row, and a directional pad. Each row's children are
    // placed one after another with the same 0.01 gap.
    private void layoutDiscDvdControls() {
        Button btn_DISC_CD_DVD_SETUP = (Button) findViewById(R.id.disc_cd_dvd_setup);
        // The six function buttons step by 0.0725 from 0: 0, 0.0725, 0.145, 0.2175, 0.29, 0.3625.
        // The digit rows and the FM preset rows use the same spacing, so the columns line up.
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_SETUP, 0.10f, 0.05f, 0f, 0f);
        Button btn_DISC_CD_DVD_MENU = (Button) findViewById(R.id.disc_cd_dvd_menu);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_MENU, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_DISC_CD_DVD_REPEAT = (Button) findViewById(R.id.disc_cd_dvd_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_REPEAT, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_DISC_CD_DVD_TITLECHAPTER = (Button) findViewById(R.id.disc_cd_dvd_titleChapter);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_TITLECHAPTER, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_DISC_CD_DVD_SUBTITLE = (Button) findViewById(R.id.disc_cd_dvd_subtitle);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_SUBTITLE, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_DISC_CD_DVD_LANGUAGE = (Button) findViewById(R.id.disc_cd_dvd_language);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_LANGUAGE, 0.10f, 0.05f, 0.3625f, 0f);
        LinearLayout linearlayout_L2 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L2);
        // Every digit row uses the same 0.425 row size and 0.1 third argument, so the rows stay
        // aligned. Only the fourth value differs from row to row.
        placeLinearLayout(layoutParams, linearlayout_L2, 0.425f, 0.05f, 0.1f, 0.05f);
        Button btn1 = (Button) findViewById(R.id.disc_cd_dvd_1);
        // Inside a LinearLayout the children follow one another. The 0.01 here is each button's
        // own leading gap, not an absolute position.
        placeLinearView(layoutParams, btn1, 0.10f, 0.05f, 0.01f, 0f);
        Button btn2 = (Button) findViewById(R.id.disc_cd_dvd_2);
        placeLinearView(layoutParams, btn2, 0.10f, 0.05f, 0.01f, 0f);
        Button btn3 = (Button) findViewById(R.id.disc_cd_dvd_3);
        placeLinearView(layoutParams, btn3, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L3 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L3);
        placeLinearLayout(layoutParams, linearlayout_L3, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn4 = (Button) findViewById(R.id.disc_cd_dvd_4);
        placeLinearView(layoutParams, btn4, 0.10f, 0.05f, 0.01f, 0f);
        Button btn5 = (Button) findViewById(R.id.disc_cd_dvd_5);
        placeLinearView(layoutParams, btn5, 0.10f, 0.05f, 0.01f, 0f);
        Button btn6 = (Button) findViewById(R.id.disc_cd_dvd_6);
        placeLinearView(layoutParams, btn6, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L4 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L4);
        placeLinearLayout(layoutParams, linearlayout_L4, 0.425f, 0.05f, 0.1f, 0.015f);
        Button btn7 = (Button) findViewById(R.id.disc_cd_dvd_7);
        placeLinearView(layoutParams, btn7, 0.10f, 0.05f, 0.01f, 0f);
        Button btn8 = (Button) findViewById(R.id.disc_cd_dvd_8);
        placeLinearView(layoutParams, btn8, 0.10f, 0.05f, 0.01f, 0f);
        Button btn9 = (Button) findViewById(R.id.disc_cd_dvd_9);
        placeLinearView(layoutParams, btn9, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L5 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L5);
        // This row's second size value is 0.0556, a little larger than the 0.05 of the other rows.
        placeLinearLayout(layoutParams, linearlayout_L5, 0.425f, 0.055555556f, 0.1f, 0.011666667f);
        Button btnDelete = (Button) findViewById(R.id.disc_cd_dvd_delete);
        placeLinearView(layoutParams, btnDelete, 0.10f, 0.05f, 0.01f, 0f);
        Button btn0 = (Button) findViewById(R.id.disc_cd_dvd_0);
        // The centre key alone has 0.000625 as its fourth value. Its neighbours have 0.
        placeLinearView(layoutParams, btn0, 0.10f, 0.05f, 0.01f, 0.000625f);
        Button btnEnter = (Button) findViewById(R.id.disc_cd_dvd_enter);
        placeLinearView(layoutParams, btnEnter, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L6 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L6);
        // This row holds only the up key. The 0.1825 third value sets it to the right, over the
        // middle of the left/centre/right row below.
        placeLinearLayout(layoutParams, linearlayout_L6, 0.425f, 0.05f, 0.1825f, 0.041666668f);
        Button btnUp = (Button) findViewById(R.id.disc_cd_dvd_up);
        // This is the only child with a 0 gap, because it is the row's only button.
        placeLinearView(layoutParams, btnUp, 0.10f, 0.05f, 0f, 0f);
        LinearLayout linearlayout_L7 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L7);
        placeLinearLayout(layoutParams, linearlayout_L7, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btnLeft = (Button) findViewById(R.id.disc_cd_dvd_left);
        placeLinearView(layoutParams, btnLeft, 0.10f, 0.05f, 0.01f, 0f);
        Button btnCenter = (Button) findViewById(R.id.disc_cd_dvd_center);
        placeLinearView(layoutParams, btnCenter, 0.10f, 0.05f, 0.01f, 0f);
        Button btnRight = (Button) findViewById(R.id.disc_cd_dvd_right);
        placeLinearView(layoutParams, btnRight, 0.10f, 0.05f, 0.01f, 0f);
        Button btnDown = (Button) findViewById(R.id.disc_cd_dvd_down);
        // The down key reuses 0.1825 from the up row so the two line up vertically. Its fourth
        // value matches the 0.0167 row spacing used above.
        placeLinearView(layoutParams, btnDown, 0.10f, 0.05f, 0.1825f, 0.016666668f);
    }

    // Lays out the controls for CD-R discs. The intro/random/repeat row uses the same offsets as
    // the CD row, so switching disc types keeps those buttons in place.
    private void layoutDiscCdRControls() {
        Button btn_DISC_CD_R_INTRO = (Button) findViewById(R.id.disc_cd_r_intro);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_INTRO, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_DISC_CD_R_RANDOM = (Button) findViewById(R.id.disc_cd_r_random);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_RANDOM, 0.10f, 0.05f, 0.18125f, 0f);
        Button btn_DISC_CD_R_REPEAT = (Button) findViewById(R.id.disc_cd_r_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_REPEAT, 0.10f, 0.05f, 0.25416666f, 0f);
        RelativeLayout relativelayout_RL = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_L1);
        // A wider 0.71 container holds the album selector and the audio/video/photo buttons.
        placeLinearRelativeLayout(layoutParams, relativelayout_RL, 0.71f, 0.05f, 0f, 0.08f);
        RelativeLayout relativelayout_RLB = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_RL);
        // The album selector box is 0.209375 wide. The page arrow row below uses the same width,
        // so the two boxes match.
        placeRelativeLayoutSized(layoutParams, relativelayout_RLB, 0.209375f, 0.05f, 0f, 0f);
        TextView text_Albums = (TextView) findViewById(R.id.disc_cd_r_Albums);
        placeRelativeViewOffset(layoutParams, text_Albums, 0.21875f, 0.05f, 0.03125f, 0f);
        ImageButton btn_MusicfloderLeftArrow = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_left);
        // The left and right arrows sit at 0.0025 and 0.18 inside that 0.209375 box. With the 0.05
        // size, the right arrow ends at about 0.23.
        placeRelativeView(layoutParams, btn_MusicfloderLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_MusicfloderRightArrow = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_right);
        placeRelativeView(layoutParams, btn_MusicfloderRightArrow, 0.05f, 0.18f, 0f);
        Button btn_DISC_CD_R_AUDIO = (Button) findViewById(R.id.disc_cd_r_audio);
        // The audio, video and photo buttons end at 0.3625, the same last offset as the DVD and FM
        // rows, so the right edges line up.
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_AUDIO, 0.10f, 0.05f, 0.22083333f, 0f);
        Button btn_DISC_CD_R_VIDEO = (Button) findViewById(R.id.disc_cd_r_video);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_VIDEO, 0.10f, 0.05f, 0.29166666f, 0f);
        Button btn_DISC_CD_R_PHOTO = (Button) findViewById(R.id.disc_cd_r_photo);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_PHOTO, 0.10f, 0.05f, 0.3625f, 0f);
        ListView listView_fold = (ListView) findViewById(R.id.listView_disc_cd_r);
        // The list is 0.6833 by 0.32. The FM PTY list uses the same values, so both lists take the
        // same area.
        placeLinearView(layoutParams, listView_fold, 0.68333334f, 0.32f, 0f, 0.0075f);
        LinearLayout linearlayout_RL2 = (LinearLayout) findViewById(R.id.layout_DISC_CD_R_L2);
        placeLinearLayout(layoutParams, linearlayout_RL2, 0.209375f, 0.05f, 0f, 0.025f);
        ImageButton btn_PageLeftArrow = (ImageButton) findViewById(R.id.disc_cd_r_page_left);
        placeRelativeView(layoutParams, btn_PageLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_PageRightArrow = (ImageButton) findViewById(R.id.disc_cd_r_page_right);
        placeRelativeView(layoutParams, btn_PageRightArrow, 0.05f, 0.18f, 0f);

    }

    // Lays out the FM controls: a top row of autostore, preset scan and PTY, then three rows of
    // six preset buttons (1-6, 7-12, 13-18).
    private void layoutFmControls() {
        LinearLayout linearlayout_L1 = (LinearLayout) findViewById(R.id.layout_FM_L1);
        placeLinearLayout(layoutParams, linearlayout_L1, 0.41666666f, 0.05f, 0f, 0f);
        Button btn_FM_AUTOSTORE = (Button) findViewById(R.id.fm_autostore);
        // Only the first button in the row gets the 0.1083 lead-in. The next ones follow with a
        // 0.01 gap inside the LinearLayout, and the first offset matches the CD intro button.
        placeLinearView(layoutParams, btn_FM_AUTOSTORE, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_FM_PRESETSCAN = (Button) findViewById(R.id.fm_presetscan);
        placeLinearView(layoutParams, btn_FM_PRESETSCAN, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_FM_PTY = (Button) findViewById(R.id.fm_pty);
        placeLinearView(layoutParams, btn_FM_PTY, 0.10f, 0.05f, 0.01f, 0f);
        RelativeLayout relativelayout_L2 = (RelativeLayout) findViewById(R.id.layout_FM_L2);
        // The preset rows are RelativeLayouts, so each button gets an absolute offset rather than
        // a gap. The offsets step by 0.0725 in every row, which keeps the 18 presets in six
        // columns.
        placeLinearRelativeLayout(layoutParams, relativelayout_L2, 0.425f, 0.05f, 0f, 0.08f);
        Button btn_FM_1 = (Button) findViewById(R.id.fm_1);
        placeRelativeViewOffset(layoutParams, btn_FM_1, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_2 = (Button) findViewById(R.id.fm_2);
        placeRelativeViewOffset(layoutParams, btn_FM_2, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_3 = (Button) findViewById(R.id.fm_3);
        placeRelativeViewOffset(layoutParams, btn_FM_3, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_4 = (Button) findViewById(R.id.fm_4);
        placeRelativeViewOffset(layoutParams, btn_FM_4, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_5 = (Button) findViewById(R.id.fm_5);
        placeRelativeViewOffset(layoutParams, btn_FM_5, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_6 = (Button) findViewById(R.id.fm_6);
        placeRelativeViewOffset(layoutParams, btn_FM_6, 0.10f, 0.05f, 0.3625f, 0f);
        RelativeLayout relativelayout_L3 = (RelativeLayout) findViewById(R.id.layout_FM_L3);
        // The later preset rows use a fourth value of 0.0167, while the first uses 0.08.
        placeLinearRelativeLayout(layoutParams, relativelayout_L3, 0.425f, 0.05f, 0f, 0.016666668f);
        Button btn_FM_7 = (Button) findViewById(R.id.fm_7);
        placeRelativeViewOffset(layoutParams, btn_FM_7, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_8 = (Button) findViewById(R.id.fm_8);
        placeRelativeViewOffset(layoutParams, btn_FM_8, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_9 = (Button) findViewById(R.id.fm_9);
        placeRelativeViewOffset(layoutParams, btn_FM_9, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_10 = (Button) findViewById(R.id.fm_10);
        placeRelativeViewOffset(layoutParams, btn_FM_10, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_11 = (Button) findViewById(R.id.fm_11);
        placeRelativeViewOffset(layoutParams, btn_FM_11, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_12 = (Button) findViewById(R.id.fm_12);
        placeRelativeViewOffset(layoutParams, btn_FM_12, 0.10f, 0.05f, 0.3625f, 0f);
        RelativeLayout relativelayout_L4 = (RelativeLayout) findViewById(R.id.layout_FM_L4);
        placeLinearRelativeLayout(layoutParams, relativelayout_L4, 0.425f, 0.05f, 0f, 0.016666668f);
        Button btn_FM_13 = (Button) findViewById(R.id.fm_13);
        placeRelativeViewOffset(layoutParams, btn_FM_13, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_14 = (Button) findViewById(R.id.fm_14);
        placeRelativeViewOffset(layoutParams, btn_FM_14, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_15 = (Button) findViewById(R.id.fm_15);
        placeRelativeViewOffset(layoutParams, btn_FM_15, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_16 = (Button) findViewById(R.id.fm_16);
        placeRelativeViewOffset(layoutParams, btn_FM_16, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_17 = (Button) findViewById(R.id.fm_17);
        placeRelativeViewOffset(layoutParams, btn_FM_17, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_18 = (Button) findViewById(R.id.fm_18);
        placeRelativeViewOffset(layoutParams, btn_FM_18, 0.10f, 0.05f, 0.3625f, 0f);
    }

    // Lays out the FM PTY screen. It uses the same top row, list and page arrows as the FM and
    // CD-R screens, so they share one appearance.
    private void layoutFmPtyControls() {
        LinearLayout linearlayout_L1 = (LinearLayout) findViewById(R.id.layout_FM_PTY_L1);
        placeLinearLayout(layoutParams, linearlayout_L1, 0.41666666f, 0.05f, 0f, 0f);
        Button btn_FM_PTY_STORE = (Button) findViewById(R.id.fm_pty_Store);
        placeLinearView(layoutParams, btn_FM_PTY_STORE, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_FM_PTY_SCAN = (Button) findViewById(R.id.fm_pty_Scan);
        placeLinearView(layoutParams, btn_FM_PTY_SCAN, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_FM_PTY_PTY = (Button) findViewById(R.id.fm_pty_PTY);
        placeLinearView(layoutParams, btn_FM_PTY_PTY, 0.10f, 0.05f, 0.01f, 0f);
        ListView listView_fm_Pty = (ListView) findViewById(R.id.listView_fm_pty);
        placeLinearView(layoutParams, listView_fm_Pty, 0.68333334f, 0.32f, 0f, 0.0075f);
        LinearLayout linearlayout_RL = (LinearLayout) findViewById(R.id.layout_FM_PTY_L2);
        placeLinearLayout(layoutParams, linearlayout_RL, 0.209375f, 0.05f, 0f, 0.025f);
        ImageButton btn_PageLeftArrow = (ImageButton) findViewById(R.id.fm_pty_page_left);
        placeRelativeView(layoutParams, btn_PageLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_PageRightArrow = (ImageButton) findViewById(R.id.fm_pty_page_right);
        placeRelativeView(layoutParams, btn_PageRightArrow, 0.05f, 0.18f, 0f);
    }

    // Lays out the Sirius controls: four function buttons, a direct-entry display, and a keypad
    // built the same way as the DVD keypad.
    private void layoutSiriusControls() {
        Button btn_SIRIUS0_CATEGORY = (Button) findViewById(R.id.sirius0_categories);
        // These four offsets step by 0.0729 from 0.0729, so they start one step to the right
        // compared with the DVD function row.
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_CATEGORY, 0.10f, 0.05f, 0.072916664f, 0f);
        Button btn_SIRIUS0_PRESETS = (Button) findViewById(R.id.sirius0_presets);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_PRESETS, 0.10f, 0.05f, 0.14583333f, 0f);
        Button btn_SIRIUS0_SCAN = (Button) findViewById(R.id.sirius0_scan);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_SCAN, 0.10f, 0.05f, 0.21875f, 0f);
        Button btn_SIRIUS0_DIRECT = (Button) findViewById(R.id.sirius0_direct);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_DIRECT, 0.10f, 0.05f, 0.29166666f, 0f);
        RelativeLayout relativelayout_RL = (RelativeLayout) findViewById(R.id.sirius0_L1);
        placeLinearRelativeLayout(layoutParams, relativelayout_RL, 0.425f, 0.05f, 0.11f, 0.016666668f);
        ImageView image_SIRIUS0_DIRECT_BG = (ImageView) findViewById(R.id.sirius0_direct_bg);
        // The background image and the text use the same size and offset, so the text sits exactly
        // on top of its background.
        placeRelativeViewOffset(layoutParams, image_SIRIUS0_DIRECT_BG, 0.33125f, 0.05f, 0f, 0f);
        TextView textView_SIRIUS0_DIRECT_TX = (TextView) findViewById(R.id.sirius0_direct_tx);
        placeRelativeViewOffset(layoutParams, textView_SIRIUS0_DIRECT_TX, 0.33125f, 0.05f, 0f, 0f);
        // The text size comes from the shared BluetoothSettings value instead of the layout, so
        // the direct-entry digits follow the app-wide huge size.
        textView_SIRIUS0_DIRECT_TX.setTextSize(BluetoothSettings.textSizeHuge);
        LinearLayout linearlayout_L2 = (LinearLayout) findViewById(R.id.sirius0_L2);
        placeLinearLayout(layoutParams, linearlayout_L2, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn_SIRIUS0_1 = (Button) findViewById(R.id.sirius0_1);
        placeLinearView(layoutParams, btn_SIRIUS0_1, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_2 = (Button) findViewById(R.id.sirius0_2);
        placeLinearView(layoutParams, btn_SIRIUS0_2, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_3 = (Button) findViewById(R.id.sirius0_3);
        placeLinearView(layoutParams, btn_SIRIUS0_3, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L3 = (LinearLayout) findViewById(R.id.sirius0_L3);
        placeLinearLayout(layoutParams, linearlayout_L3, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn_SIRIUS0_4 = (Button) findViewById(R.id.sirius0_4);
        placeLinearView(layoutParams, btn_SIRIUS0_4, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_5 = (Button) findViewById(R.id.sirius0_5);
        placeLinearView(layoutParams, btn_SIRIUS0_5, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_6 = (Button) findViewById(R.id.sirius0_6);
        placeLinearView(layoutParams, btn_SIRIUS0_6, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L4 = (LinearLayout) findViewById(R.id.sirius0_L4);
        placeLinearLayout(layoutParams, linearlayout_L4, 0.425f, 0.05f, 0.1f, 0.015f);
        Button btn_SIRIUS0_7 = (Button) findViewById(R.id.sirius0_7);
        placeLinearView(layoutParams, btn_SIRIUS0_7, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_8 = (Button) findViewById(R.id.sirius0_8);
        placeLinearView(layoutParams, btn_SIRIUS0_8, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_9 = (Button) findViewById(R.id.sirius0_9);
        placeLinearView(layoutParams, btn_SIRIUS0_9, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L5 = (LinearLayout) findViewById(R.id.sirius0_L5);
        // Here the fourth value is 0.0133. The matching DVD row uses 0.0117, so the two keypads
        // are not spaced exactly the same.
        placeLinearLayout(layoutParams, linearlayout_L5, 0.425f, 0.055555556f, 0.1f, 0.013333334f);
        Button btn_SIRIUS0_DEL = (Button) findViewById(R.id.sirius0_delete);
        placeLinearView(layoutParams, btn_SIRIUS0_DEL, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_0 = (Button) findViewById(R.id.sirius0_0);
        placeLinearView(layoutParams, btn_SIRIUS0_0, 0.10f, 0.05f, 0.01f, 0.000625f);
        Button btn_SIRIUS0_ENT = (Button) findViewById(R.id.sirius0_enter);
        placeLinearView(layoutParams, btn_SIRIUS0_ENT, 0.10f, 0.05f, 0.01f, 0f);
    }

}
