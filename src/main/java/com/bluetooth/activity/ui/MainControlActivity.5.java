package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.asaelectronics.jhdapp.tablet.R;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;
import com.bluetooth.adapter.DiscListAdapter;

import java.util.ArrayList;

/**
 * Lint checks for toasts and date formats are suppressed for the whole class.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    // These static fields are shared by every instance of this activity. They keep their values
    // after an instance is destroyed.
    public static ListView folderList;

    public static DiscListAdapter discListAdapter;

    // Starts false. The flag is static, so it is not tied to any single instance.
    public static boolean active = false;

    public static ProgressBar progressBar;

    // The NewApi suppression covers the setBackground call, which runs only behind the SDK version
    // check.
    @SuppressLint("NewApi")
    private void setupLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics fill dm in place. Width and height are in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        RelativeLayout root = (RelativeLayout) findViewById(R.id.rl_layout);
        // The root's own params object is kept in the field and resized to the full screen, and
        // every placement call below receives it as the reference. So the width and height must be
        // set before any of those calls.
        layoutParams = root.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        screenDensity = dm.density;
        // Integer math cannot overflow for real screens: 2560x1600 gives sqrt(6553600 + 2560000) =
        // sqrt(9113600) ≈ 3018.87, which truncates to 3018.
        screenDiagonal = (int) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        BitmapDrawable background = new BitmapDrawable(getResources(),
                ScaledBitmapLoader.decodeScaledBitmap(this, R.drawable.main_bg, screenWidth, screenHeight));
        // setBackground exists from API 16. Older devices fall back to setBackgroundDrawable,
        // which is why the NewApi lint check is suppressed on this method.
        if (Build.VERSION.SDK_INT >= 16) root.setBackground(background);
        else root.setBackgroundDrawable(background);

        // This runs before any of the placement calls below, using the screen height just read.
        updateScaleFactors(screenHeight);

        RelativeLayout botLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
        placeRelativeLayoutBottom(layoutParams, botLayout, 0.62f, 0.08f, 0.1925f, 1.1625f);

        RelativeLayout bLeftLayout = (RelativeLayout) findViewById(R.id.layout_bottom_power);
        placeRelativeLayout(layoutParams, bLeftLayout, 0.05f, 0.00f, 0.015f);

        RelativeLayout bPowerLayout = (RelativeLayout) findViewById(R.id.layout_bottom_audio);
        placeRelativeLayout(layoutParams, bPowerLayout, 0.05f, 0.0625f, 0.015f);

        RelativeLayout bAudioLayout = (RelativeLayout) findViewById(R.id.layout_bottom_info);
        placeRelativeLayout(layoutParams, bAudioLayout, 0.05f, 0.125f, 0.015f);

        RelativeLayout bRightLayout = (RelativeLayout) findViewById(R.id.layout_bottom_right);
        placeRelativeLayoutBottom(layoutParams, bRightLayout, 0.44f, 0.08f, 0.3875f, 1.1625f);

        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.layout_sfrbutton_back);
        placeRelativeLayoutSized(layoutParams, backLayout, 0.175f, 0.05f, 0.015f, 0.015f);

        RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.layout_bottom_leftgo);
        placeRelativeLayoutSized(layoutParams, leftLayout, 0.0625f, 0.05f, 0.00f, 0.015f);

        RelativeLayout midLayout = (RelativeLayout) findViewById(R.id.layout_botton_play);
        placeRelativeLayoutSized(layoutParams, midLayout, 0.0625f, 0.05f, 0.0725f, 0.015f);

        RelativeLayout rangoLayout = (RelativeLayout) findViewById(R.id.layout_botton_rightgo);
        placeRelativeLayoutSized(layoutParams, rangoLayout, 0.0625f, 0.05f, 0.145f, 0.015f);

        RelativeLayout volLayout = (RelativeLayout) findViewById(R.id.layout_bottom_volumel);
        placeRelativeLayoutSized(layoutParams, volLayout, 0.21f, 0.05f, 0.2175f, 0.015f);

        ImageView volDec = (ImageView) findViewById(R.id.iv_volumel_dec);
        placeRelativeViewSized(layoutParams, volDec, 0.1125f, 0.07875f, 0.21f, 0.000625f);

        ImageView volAdd = (ImageView) findViewById(R.id.iv_volumel_add);
        placeRelativeViewSized(layoutParams, volAdd, 0.1125f, 0.07875f, 0.365f, 0.000625f);

        RelativeLayout volSelectLayout = (RelativeLayout) findViewById(R.id.iv_volumebg_select_RL);
        placeRelativeLayoutSized(layoutParams, volSelectLayout, 0.13515624f, 0.015625f, 0.03828125f, 0.016875f);

        ImageView volBg = (ImageView) findViewById(R.id.iv_volumebg_touch);
        placeRelativeViewOffset(layoutParams, volBg, 0.24f, 0.05f, 0.02f, 0.00f);

        RelativeLayout funcLayout = (RelativeLayout) findViewById(R.id.layout_left);
        placeRelativeLayoutSized(layoutParams, funcLayout, 0.16666667f, 0.71f, 0.1875f, 0.1675f);

        RelativeLayout vLayout = (RelativeLayout) findViewById(R.id.list_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout, 0.00234375f, 0.6979167f, 0.359375f, 0.171875f);
        ImageView topBar = (ImageView) findViewById(R.id.list_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar, 0.00234375f, 0.6979167f, 0.00f, 0.00f);
        ImageView listBar = (ImageView) findViewById(R.id.list_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // USB1
        RelativeLayout vLayout2 = (RelativeLayout) findViewById(R.id.usb1_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout2, 0.00234375f, 0.33333334f, 0.37890625f, 0.35416666f);
        ImageView topBar2 = (ImageView) findViewById(R.id.usb1_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar2, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar2 = (ImageView) findViewById(R.id.usb1_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar2, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // iPod
        RelativeLayout vLayout3 = (RelativeLayout) findViewById(R.id.usb1_ipod_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout3, 0.00234375f, 0.33333334f, 0.37890625f, 0.30729166f);
        ImageView topBar3 = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar3, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar3 = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar3, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // Disc CD-R
        RelativeLayout vLayout5 = (RelativeLayout) findViewById(R.id.disc_cd_r_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout5, 0.00234375f, 0.33333334f, 0.37890625f, 0.35416666f);
        ImageView topBar5 = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar5, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar5 = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar5, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // Info screen
        RelativeLayout vLayout6 = (RelativeLayout) findViewById(R.id.info_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout6, 0.00234375f, 0.71875f, 0.9921875f, 0.16145833f);
        ImageView topBar6 = (ImageView) findViewById(R.id.info_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar6, 0.00234375f, 0.71875f, 0.00f, 0.00f);
        ImageView listBar6 = (ImageView) findViewById(R.id.info_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar6, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // ========== Top section ==========
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        placeRelativeLayoutSized(layoutParams, topLayout, 0.425f, 0.14285715f, 0.3875f, 0.00f);

        // signals
        ImageView iv_rssi = (ImageView) findViewById(R.id.top_rssi);
        placeRelativeViewOffset(layoutParams, iv_rssi, 0.04f, 0.013157895f, 0.38333333f, 0.075f);

        // rtime
        TextView rTime = (TextView) findViewById(R.id.top_rTime);
        placeRelativeViewOffset(layoutParams, rTime, 0.06f, 0.02f, 0.37777779f, 0.1125f);

        // load progressbar
        ProgressBar loadBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        placeRelativeViewOffset(layoutParams, loadBar, 0.4857143f, 0.005f, 0.06111111f, 0.12083333f);

        // ltime
        TextView lTime = (TextView) findViewById(R.id.top_lTime);
        placeRelativeViewOffset(layoutParams, lTime, 0.08f, 0.02f, 0.0055555557f, 0.1125f);

        // lowbattery
        ImageView iv_battery = (ImageView) findViewById(R.id.top_Lowbattery);
        placeRelativeViewOffset(layoutParams, iv_battery, 0.08f, 0.025f, 0.004166667f, 0.055208333f);

        // playback status
        ImageView iv_playbackstatus = (ImageView) findViewById(R.id.top_playbackstatus);
        placeRelativeViewOffset(layoutParams, iv_playbackstatus, 0.0359375f, 0.02875f, 0.01875f, 0.083333336f);
        // Name
        TextView topNamTView = (TextView) findViewById(R.id.top_name);
        placeRelativeViewOffset(layoutParams, topNamTView, 0.09f, 0.02f, 0.36666667f, 0.05f);
        // Number
        TextView topNumbTView = (TextView) findViewById(R.id.top_number);
        placeRelativeViewOffset(layoutParams, topNumbTView, 0.09f, 0.02f, 0.36666667f, 0.07083333f);

        // TITLE3
        Title3TextView title3TextView = (Title3TextView) findViewById(R.id.top_title3);
        placeRelativeViewOffset(layoutParams, title3TextView, 0.46f, 0.03f, 0.06944445f, 0.08125f);
        // the placement call may change the shared params, so the height is read after it
        int scrollWidth = this.layoutParams.height;
        // The bounds come from the shared params height, not a width. At a height of 1600, 1600 *
        // 46 / 100.0f = 736.0 and 1600 * 4 / 100.0f = 64.0. The int product is formed first, then
        // divided as a float.
        title3TextView.setBounds(scrollWidth * 46 / 100.0f, scrollWidth * 4 / 100.0f);
        // Bounds are set before the text is laid out, and the layout happens before scrolling
        // starts. The same order is repeated for the other two title views.
        title3TextView.layoutText();
        title3TextView.startScroll();

        // TITLE2
        Title2TextView title2TextView = (Title2TextView) findViewById(R.id.top_title2);
        placeRelativeViewOffset(layoutParams, title2TextView, 0.46f, 0.06f, 0.06944445f, 0.0375f);
        // The height is read again after this view's placement, for the same reason as for the
        // first title.
        scrollWidth = this.layoutParams.height;
        // At a height of 1600, the bounds are 736.0 by 112.0 (7 percent).
        title2TextView.setBounds(scrollWidth * 46 / 100.0f, scrollWidth * 7 / 100.0f);
        title2TextView.layoutText();
        title2TextView.startScroll();

        // TITLE1
        Title1TextView title1TextView = (Title1TextView) findViewById(R.id.top_title1);
        placeRelativeViewOffset(layoutParams, title1TextView, 0.46f, 0.06f, 0.06944445f, 0.0020833334f);
        scrollWidth = this.layoutParams.height;
        title1TextView.setBounds(scrollWidth * 46 / 100.0f, scrollWidth * 7 / 100.0f);
        title1TextView.layoutText();
        title1TextView.startScroll();

        // REMIND
        TextView topremindTextView = (TextView) findViewById(R.id.top_text_remind);
        placeRelativeViewOffset(layoutParams, topremindTextView, 0.65f, 0.06f, 0.011111111f, 0.05f);

        // ========== Right panel sub-views ==========
        RelativeLayout roPLayout = (RelativeLayout) findViewById(R.id.layout_right);
        placeRelativeLayoutSized(layoutParams, roPLayout, 0.425f, 0.71f, 0.3875f, 0.1675f);

        // Audio layout 0 - Loudness, EQ, Speaker buttons
        RelativeLayout audioLayout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
        placeRelativeLayoutSized(layoutParams, audioLayout0, 0.425f, 0.05f, 0.00f, 0.00f);

        Button btn_loudness = (Button) findViewById(R.id.audio_Loudness);
        placeRelativeViewOffset(layoutParams, btn_loudness, 0.103125f, 0.05f, 0.14375f, 0.00f);

        Button btn_eqpop = (Button) findViewById(R.id.audio_EqualizerPop);
        placeRelativeViewOffset(layoutParams, btn_eqpop, 0.103125f, 0.05f, 0.21666667f, 0.00f);

        Button btn_speakera = (Button) findViewById(R.id.audio_SpeakersA);
        placeRelativeViewOffset(layoutParams, btn_speakera, 0.103125f, 0.05f, 0.00f, 0.00f);

        Button btn_speakerb = (Button) findViewById(R.id.audio_SpeakersB);
        placeRelativeViewOffset(layoutParams, btn_speakerb, 0.103125f, 0.05f, 0.00f, 0.00f);

        Button btn_speakerc = (Button) findViewById(R.id.audio_SpeakersC);
        placeRelativeViewOffset(layoutParams, btn_speakerc, 0.103125f, 0.05f, 0.00f, 0.00f);

        // Audio layout 1 - Bass, Cut/Boost
        RelativeLayout audioLayout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
        placeRelativeLayoutSized(layoutParams, audioLayout1, 0.425f, 0.065f, 0.00f, 0.12f);

        Button btn_bass1 = (Button) findViewById(R.id.audio_bass1);
        placeRelativeViewOffset(layoutParams, btn_bass1, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout1_bg = (RelativeLayout) findViewById(R.id.audio_layout1_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout1_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut1 = (Button) findViewById(R.id.audio_cut1);
        placeRelativeViewSized(layoutParams, btn_cut1, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost1 = (Button) findViewById(R.id.audio_boost1);
        placeRelativeViewSized(layoutParams, btn_boost1, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove1_RL = (RelativeLayout) findViewById(R.id.audio_move1_RL);
        placeRelativeLayoutSized(layoutParams, audioMove1_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove1 = (ImageView) findViewById(R.id.audio_move1);
        placeRelativeViewOffset(layoutParams, audioMove1, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost1_moving = (Button) findViewById(R.id.audio_boost1_moving);
        placeRelativeViewOffset(layoutParams, btn_boost1_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 2 - Bass, Cut/Boost
        RelativeLayout audioLayout2 = (RelativeLayout) findViewById(R.id.audio_layout2);
        placeRelativeLayoutSized(layoutParams, audioLayout2, 0.425f, 0.065f, 0.00f, 0.185f);

        Button btn_bass2 = (Button) findViewById(R.id.audio_bass2);
        placeRelativeViewOffset(layoutParams, btn_bass2, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout2_bg = (RelativeLayout) findViewById(R.id.audio_layout2_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout2_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut2 = (Button) findViewById(R.id.audio_cut2);
        placeRelativeViewSized(layoutParams, btn_cut2, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost2 = (Button) findViewById(R.id.audio_boost2);
        placeRelativeViewSized(layoutParams, btn_boost2, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove2_RL = (RelativeLayout) findViewById(R.id.audio_move2_RL);
        placeRelativeLayoutSized(layoutParams, audioMove2_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove2 = (ImageView) findViewById(R.id.audio_move2);
        placeRelativeViewOffset(layoutParams, audioMove2, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost2_moving = (Button) findViewById(R.id.audio_boost2_moving);
        placeRelativeViewOffset(layoutParams, btn_boost2_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 3 - Bass, Cut/Boost
        RelativeLayout audioLayout3 = (RelativeLayout) findViewById(R.id.audio_layout3);
        placeRelativeLayoutSized(layoutParams, audioLayout3, 0.425f, 0.065f, 0.00f, 0.25f);

        Button btn_bass3 = (Button) findViewById(R.id.audio_bass3);
        placeRelativeViewOffset(layoutParams, btn_bass3, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout3_bg = (RelativeLayout) findViewById(R.id.audio_layout3_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout3_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut3 = (Button) findViewById(R.id.audio_cut3);
        placeRelativeViewSized(layoutParams, btn_cut3, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost3 = (Button) findViewById(R.id.audio_boost3);
        placeRelativeViewSized(layoutParams, btn_boost3, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove3_RL = (RelativeLayout) findViewById(R.id.audio_move3_RL);
        placeRelativeLayoutSized(layoutParams, audioMove3_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove3 = (ImageView) findViewById(R.id.audio_move3);
        placeRelativeViewOffset(layoutParams, audioMove3, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost3_moving = (Button) findViewById(R.id.audio_boost3_moving);
        placeRelativeViewOffset(layoutParams, btn_boost3_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 4 - Bass, Cut/Boost
        RelativeLayout audioLayout4 = (RelativeLayout) findViewById(R.id.audio_layout4);
        placeRelativeLayoutSized(layoutParams, audioLayout4, 0.425f, 0.065f, 0.00f, 0.315f);

        Button btn_bass4 = (Button) findViewById(R.id.audio_bass4);
        placeRelativeViewOffset(layoutParams, btn_bass4, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout4_bg = (RelativeLayout) findViewById(R.id.audio_layout4_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout4_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut4 = (Button) findViewById(R.id.audio_cut4);
        placeRelativeViewSized(layoutParams, btn_cut4, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost4 = (Button) findViewById(R.id.audio_boost4);
        placeRelativeViewSized(layoutParams, btn_boost4, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove4_RL = (RelativeLayout) findViewById(R.id.audio_move4_RL);
        placeRelativeLayoutSized(layoutParams, audioMove4_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove4 = (ImageView) findViewById(R.id.audio_move4);
        placeRelativeViewOffset(layoutParams, audioMove4, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost4_moving = (Button) findViewById(R.id.audio_boost4_moving);
        placeRelativeViewOffset(layoutParams, btn_boost4_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 5 - Alarm, Sleep
        RelativeLayout audioLayout5 = (RelativeLayout) findViewById(R.id.audio_layout5);
        placeRelativeLayoutSized(layoutParams, audioLayout5, 0.425f, 0.05f, 0.00f, 0.65f);

        Button btn_alarm = (Button) findViewById(R.id.audio_alarm);
        placeRelativeViewOffset(layoutParams, btn_alarm, 0.103125f, 0.05f, 0.17916666f, 0.00f);

        Button btn_sleep = (Button) findViewById(R.id.audio_sleep);
        placeRelativeViewOffset(layoutParams, btn_sleep, 0.103125f, 0.05f, 0.00f, 0.00f);

        // lay out the remaining panels
        layoutAmButtons();

        layoutFmControls();

        layoutFmPtyControls();

        layoutWeather();

        layoutDiscCdControls();

        layoutDiscCdRControls();

        layoutDiscDvdControls();

        layoutUsb1();

        layoutUsbIpod();

        layoutInfoScreen();

        // setPresetLabels2 runs before setPresetLabels. Keep this order unless both are known to
        // be independent.
        setPresetLabels2();

        setPresetLabels();

        layoutSiriusPresets();

        layoutSiriusControls();

        layoutSirius1();

        layoutSirius2();

    }

    // Points at the root layout's params after setupLayout, so changes made through it resize the
    // root itself.
    ViewGroup.LayoutParams layoutParams;
    // Set from DisplayMetrics.density in setupLayout.
    private float screenDensity;

    // Starts true and is static, so any code in the process can change it.
    public static boolean controlEnabled = true;
    // Starts as an empty string rather than null.
    public static String currentSongTitle = "";
    // Starts at -1, before any index has been assigned.
    public static int currentIndex = -1;

    public static Drawable highlightDrawableP = null;
    public static Drawable audioMove1Drawable = null;
    public static Drawable audioMove2Drawable = null;
    public static Drawable audioMove4Drawable = null;
    public static ImageView audioMove1;
    public static ImageView audioMove2;
    public static ImageView audioMove3;
    public static ImageView audioMove4;
    public static ImageView auxImageView;
    public static RelativeLayout audioMove2Layout;

    // A single static list shared across instances. It is never recreated in the code here, so
    // entries persist between activity instances.
    public static ArrayList<String> deviceNames = new ArrayList<String>();

    // These values hold until setupLayout overwrites them with the real display metrics. Code that
    // reads them earlier sees these numbers.
    public static int screenWidth = 2560;
    public static int screenHeight = 1600;
    // Overwritten in setupLayout with the computed diagonal, for example 3018 on a 2560x1600
    // display.
    public static int screenDiagonal = 100;

    // This thread polls every 3 seconds for as long as reconnectLoopRunning stays true. While
    // connectAborted remains set, it resets reconnectCount and sends the "com.reconnect.land"
    // broadcast on every pass, not just once.
    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            // Only clearing reconnectLoopRunning ends the loop. An interrupt is caught below and
            // does not stop it.
            while (reconnectLoopRunning) {
                if (connectAborted) {
                    reconnectCount = 0;
                    Intent intent = new Intent();
                    intent.setAction("com.reconnect.land");
                    sendBroadcast(intent);
                }
                try {
                    // The 3000 ms sleep sets the polling period and the repeat rate of the
                    // broadcast.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // The interrupt is only logged. The loop goes on and the interrupted status is
                    // not restored.
                    e.printStackTrace();
                }
            }
        }
    }

}
