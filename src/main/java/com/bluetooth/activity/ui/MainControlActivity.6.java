package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;

import java.util.ArrayList;

/**
 * Main control screen. It implements click, long-click and touch listeners itself, so most
 * controls route their events back here.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements android.view.View.OnClickListener,
        android.view.View.OnLongClickListener,
        android.view.View.OnTouchListener {
    // These fields are static, so they are shared by every instance of this activity. They hold
    // whatever the most recent initViews stored.
    public static ListView listView6;
    public static ListView folderList;
    public static ListView listView3;
    public static ListView listView7;
    public static com.bluetooth.adapter.SelectableListAdapter adapter;
    public static com.bluetooth.adapter.Sirius1Adapter adapter1;
    public static com.bluetooth.adapter.Sirius2Adapter adapter2;
    public static com.bluetooth.adapter.Usb1Adapter adapter3;
    public static com.bluetooth.adapter.UsbIpodAdapter adapter4;
    public static com.bluetooth.adapter.DiscListAdapter adapter5;
    public static com.bluetooth.adapter.FmPtyAdapter adapter6;
    public static SourceLayoutController listController;
    public static ProgressBar progressBar;
    public static ImageView audioMoveImage1;
    public static ImageView audioMoveImage2;
    public static ImageView audioMoveImage3;
    public static ImageView audioMoveImage4;
    public static ImageView volumeSelectImage;
    public static RelativeLayout audioMoveLayout1;
    public static RelativeLayout audioMoveLayout2;
    public static RelativeLayout audioMoveLayout3;
    public static RelativeLayout audioMoveLayout4;
    public static ListView listView4;
    public static ListView listView5;
    public static boolean controlEnabled = true;
    public static String currentSongTitle = "";
    public static int currentIndex = -1;
    public static Drawable highlightDrawableP = null;
    public static Drawable audioMoveDrawable1 = null;
    public static Drawable audioMoveDrawable2 = null;
    public static Drawable audioMoveDrawable3 = null;
    public static Drawable audioMoveDrawable4 = null;
    public static ArrayList<String> names = new ArrayList<String>();
    public static ArrayList<String> items1 = new ArrayList<String>();
    public static ArrayList<String> presets = new ArrayList<String>();
    public static ArrayList<String> allPresetNames = new ArrayList<String>();
    public static ArrayList<String> items2 = new ArrayList<String>();
    public static ArrayList<String> items4 = new ArrayList<String>();
    public static ArrayList<String> items3 = new ArrayList<String>();
    public static ArrayList<String> items6 = new ArrayList<String>();
    // Source of the FM PTY list rows, copied into items6 at 289.
    public static String[] programTypeNames = {"Any", "News", "Information", "Sports", "Talk"};
    // Default height used to size the list divider at 241.
    public static int screenHeight = 1600;
    private RelativeLayout leftLayout;
    private RelativeLayout topLayout;
    ScrollView infoScrollView;
    ImageView infoScrollBar;
    private Typeface typeface;
    private Button boost1Button;
    private Button boost2Button;
    private Button boost3Button;
    private Button boost4Button;
    TextView remindText;
    private ImageView powerImage;
    private ImageView powerSelectImage;
    private ImageView audioImage;
    private ImageView audioSelectImage;
    private ImageView infoImage;
    private ImageView infoSelectImage;
    private ImageView settingImage;
    private ImageView settingSelectImage;
    private ImageView volumeDecImage;
    private ImageView volumeTouchImage;
    private ImageView volumeAddImage;
    private Button leftGoButton;
    private Button rightGoButton;
    private Button playButton;
    private Button pauseButton;
    private Button muteButton;
    private Button muteSelectedButton;
    ListView listView;
    ImageView listScrollBar;
    ImageView usb1ScrollBar;
    ImageView usb1IpodScrollBar;
    ImageView discScrollBar;
    private LinearLayout amLayout;
    private LinearLayout fmLayout;
    private LinearLayout weatherLayout;
    private LinearLayout usb1Layout;
    private LinearLayout usbIpodLayout;
    private LinearLayout discCdRLayout;
    private LinearLayout discCdLayout;
    private LinearLayout discCdDvdLayout;
    private LinearLayout setupLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout audioLayout;
    // Only the lengths of these arrays matter here: nine, eight, nine and five. They set the
    // starting row counts of their lists.
    private String[] buttonLabels0 = {"", "", "", "", "", "", "", "", ""};
    private String buttonLabels1[] = {"", "", "", "", "", "", "", ""};
    private String buttonLabels2[] = {"", "", "", "", "", "", "", "", ""};
    private String buttonLabels3[] = {"", "", "", "", ""};
    // Copied into names at 237, so its order defines the main list's row order.
    public String[] deviceNames = {"Disc", "AM", "FM", "Weather", "Bluetooth", "USB 1", "USB 2", "Auxiliary 1", "Auxiliary 2"};
    // Built at field initialization, before initViews runs, so it receives the activity reference
    // before any view exists.
    private View.OnTouchListener scrollTouchListener = new ScrollIndicator(this);

    // Wires every control on the screen and fills each list with its starting rows. It assumes the
    // content view is already set, because each findViewById here must find its view. It also
    // assumes typeface is already assigned, since it is passed to remindText and to every adapter
    // built below. Calling it twice appends the starting rows to the static lists again, since
    // only disabledItems is cleared first.
    private void initViews() {
        listScrollBar = (ImageView) findViewById(R.id.list_scroll_bar);
        usb1ScrollBar = (ImageView) findViewById(R.id.usb1_scroll_bar);
        usb1IpodScrollBar = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        discScrollBar = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);
        infoScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        infoScrollBar = (ImageView) findViewById(R.id.info_scroll_bar);
        // The info ScrollView's touches go to scrollTouchListener, which was created with this
        // activity at 116.
        infoScrollView.setOnTouchListener(scrollTouchListener);

        findViewById(R.id.info_button1).setOnClickListener(this);
        findViewById(R.id.info_button2).setOnClickListener(this);
        findViewById(R.id.info_button3).setOnClickListener(this);
        findViewById(R.id.info_button4).setOnClickListener(this);

        remindText = (TextView) findViewById(R.id.top_text_remind);
        remindText.setTypeface(typeface);
        remindText.getPaint().setFakeBoldText(true);

        progressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        // This calls the activity's own setProgress with the bar's current value times 100, for
        // example 0 becomes 0. The bar itself is then set to 50 on the next line.
        setProgress(progressBar.getProgress() * 100);
        progressBar.setProgress(50);

        boost1Button = (Button) findViewById(R.id.audio_boost1_moving);
        // Each boost button gets its own listener instance holding this activity.
        boost1Button.setOnTouchListener(new Boost1TouchListener(this));
        boost2Button = (Button) findViewById(R.id.audio_boost2_moving);
        boost2Button.setOnTouchListener(new Boost2TouchListener(this));
        boost3Button = (Button) findViewById(R.id.audio_boost3_moving);
        boost3Button.setOnTouchListener(new Boost3TouchListener(this));
        boost4Button = (Button) findViewById(R.id.audio_boost4_moving);
        boost4Button.setOnTouchListener(new Boost4TouchListener(this));
        powerImage = (ImageView) findViewById(R.id.iv_power);
        powerSelectImage = (ImageView) findViewById(R.id.iv_power_select);
        audioImage = (ImageView) findViewById(R.id.iv_audio);
        audioSelectImage = (ImageView) findViewById(R.id.iv_audio_select);
        infoImage = (ImageView) findViewById(R.id.iv_info);
        infoSelectImage = (ImageView) findViewById(R.id.iv_info_select);
        settingImage = (ImageView) findViewById(R.id.iv_setting);
        settingSelectImage = (ImageView) findViewById(R.id.iv_setting_select);
        leftGoButton = (Button) findViewById(R.id.iv_leftgo);
        playButton = (Button) findViewById(R.id.iv_play);
        pauseButton = (Button) findViewById(R.id.iv_pause);
        muteButton = (Button) findViewById(R.id.iv_mute);
        muteSelectedButton = (Button) findViewById(R.id.iv_mute_seleted);
        rightGoButton = (Button) findViewById(R.id.iv_rightgo);
        volumeDecImage = (ImageView) findViewById(R.id.iv_volumel_dec);
        volumeAddImage = (ImageView) findViewById(R.id.iv_volumel_add);
        volumeSelectImage = (ImageView) findViewById(R.id.iv_volumebg_select);
        volumeTouchImage = (ImageView) findViewById(R.id.iv_volumebg_touch);
        // Kept in a static field so that code outside this activity can reach the same drawable.
        highlightDrawableP = volumeSelectImage.getDrawable();
        audioMoveImage1 = (ImageView) findViewById(R.id.audio_move1);
        audioMoveImage2 = (ImageView) findViewById(R.id.audio_move2);
        audioMoveImage3 = (ImageView) findViewById(R.id.audio_move3);
        audioMoveImage4 = (ImageView) findViewById(R.id.audio_move4);
        // The four drawables are captured once here and kept statically alongside their ImageViews
        // and RelativeLayouts.
        audioMoveDrawable1 = audioMoveImage1.getDrawable();
        audioMoveDrawable2 = audioMoveImage2.getDrawable();
        audioMoveDrawable3 = audioMoveImage3.getDrawable();
        audioMoveDrawable4 = audioMoveImage4.getDrawable();
        audioMoveLayout1 = (RelativeLayout) findViewById(R.id.audio_move1_RL);
        audioMoveLayout2 = (RelativeLayout) findViewById(R.id.audio_move2_RL);
        audioMoveLayout3 = (RelativeLayout) findViewById(R.id.audio_move3_RL);
        audioMoveLayout4 = (RelativeLayout) findViewById(R.id.audio_move4_RL);
        powerImage.setOnClickListener(this);
        powerSelectImage.setOnClickListener(this);
        audioImage.setOnClickListener(this);
        audioSelectImage.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        infoSelectImage.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        settingSelectImage.setOnClickListener(this);
        leftGoButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        muteSelectedButton.setOnClickListener(this);
        rightGoButton.setOnClickListener(this);
        volumeDecImage.setOnClickListener(this);
        volumeAddImage.setOnClickListener(this);
        // These buttons and volume images get a click, a long click and a touch listener, all
        // handled by this activity. onTouch runs first for each event, so its return value decides
        // whether the click and long click still fire.
        leftGoButton.setOnLongClickListener(this);
        rightGoButton.setOnLongClickListener(this);
        volumeDecImage.setOnLongClickListener(this);
        volumeAddImage.setOnLongClickListener(this);

        volumeAddImage.setOnTouchListener(this);
        volumeDecImage.setOnTouchListener(this);
        leftGoButton.setOnTouchListener(this);
        rightGoButton.setOnTouchListener(this);

        amLayout = (LinearLayout) findViewById(R.id.layout_am);
        fmLayout = (LinearLayout) findViewById(R.id.layout_fm);
        weatherLayout = (LinearLayout) findViewById(R.id.layout_weather);
        usb1Layout = (LinearLayout) findViewById(R.id.layout_usb1);
        usbIpodLayout = (LinearLayout) findViewById(R.id.layout_usb_ipod);
        discCdRLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_r);
        discCdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd);
        discCdDvdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_dvd);
        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        setupLayout = (LinearLayout) findViewById(R.id.layout_setup);
        leftLayout = (RelativeLayout) findViewById(R.id.layout_left);
        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        bindDiscButtons();


        // Runs after bindDiscButtons and before the other per-source binders. Every binder sets
        // this activity as the listener, so reordering them does not change which handler runs.
        bindClickListeners();

        bindDiscDvdButtons();
        setAudioListeners();
        setSiriusClickListeners();
        setSirius0Listeners();
        setSirius1Listeners();
        setSirius2Listeners();
        setUsbClickListeners();

        bindAmButtons();
        setFmListeners();
        setWeatherClickListeners();
        setUsbIpodClickListeners();
        setPtyListeners();

        // Adapter positions follow deviceNames order: 0 is "Disc", 4 is "Bluetooth" and 8 is
        // "Auxiliary 2". Reordering deviceNames changes what each row position means.
        for (int i = 0; i < deviceNames.length; i++) {
            names.add(deviceNames[i]);
        }
        listView = (ListView) findViewById(R.id.listView);
        // The divider scales with screenHeight. With the default of 1600, 1600 / 66f is about
        // 24.24, which is cast down to a 24 px divider.
        listView.setDividerHeight((int) (screenHeight / 66f));
        listView.setSelector(R.drawable.selecter);
        adapter = new com.bluetooth.adapter.SelectableListAdapter(MainControlActivity.this, names, typeface);
        listView.setAdapter(adapter);

        // The controller shares adapter with listView, so both act on the same names list.
        listController = new SourceLayoutController(adapter, MainControlActivity.this);
        listView.setOnItemClickListener(new MenuItemClickListener(this));
        listView.setOnScrollListener(new ScrollPositionListener(this));

        // items1 starts with five blank rows, one per buttonLabels3 entry. The length of each
        // label array sets how many rows its list starts with.
        for (int i = 0; i < buttonLabels3.length; i++) {
            items1.add(buttonLabels3[i]);
        }
        folderList = (ListView) findViewById(R.id.listView_sirius1);
        adapter1 = new com.bluetooth.adapter.Sirius1Adapter(this, items1, typeface);
        folderList.setAdapter(adapter1);
        // folderList is the sirius1 list and uses the five rows added at 250.
        folderList.setOnItemClickListener(new NamedItemClickListener(this));

        // allPresetNames gets 18 empty slots, but presets, the list adapter2 actually shows, gets
        // only five.
        int presetCount = 18;
        for (int i = 0; i < presetCount; i++) {
            allPresetNames.add("");
        }
        // The five blank rows are the initial contents of listView3. Sirius2Adapter receives this
        // list at 268.
        presets.add("");
        presets.add("");
        presets.add("");
        presets.add("");
        presets.add("");
        listView3 = (ListView) findViewById(R.id.listView_sirius2);
        adapter2 = new com.bluetooth.adapter.Sirius2Adapter(this, presets, typeface);
        listView3.setAdapter(adapter2);
        listView3.setOnItemClickListener(new PageItemClickListener(this));
        listView3.setOnItemLongClickListener(new PageItemLongClickListener(this));

        // Nine blank rows for listView4, one per buttonLabels2 entry.
        for (int i = 0; i < buttonLabels2.length; i++) {
            items2.add(buttonLabels2[i]);
        }
        listView4 = (ListView) findViewById(R.id.listView_usb1);
        adapter3 = new com.bluetooth.adapter.Usb1Adapter(this, items2, typeface);
        listView4.setAdapter(adapter3);
        listView4.setOnItemClickListener(new ChannelClickListener(this));
        listView4.setOnScrollListener(new ScrollRefreshListener(this));
        // Eight blank rows for listView5, one per buttonLabels1 entry.
        for (int i = 0; i < buttonLabels1.length; i++) {
            items4.add(buttonLabels1[i]);
        }
        listView5 = (ListView) findViewById(R.id.listView_usb1_ipod);
        adapter4 = new com.bluetooth.adapter.UsbIpodAdapter(this, items4, typeface);
        listView5.setAdapter(adapter4);
        listView5.setOnItemClickListener(new SecondaryChannelClickListener(this));
        listView5.setOnScrollListener(new ScrollUpdateListener(this));
        // The FM PTY list shows the five programTypeNames, with "Any" at position 0.
        for (int i = 0; i < programTypeNames.length; i++) {
            items6.add(programTypeNames[i]);
        }
        listView7 = (ListView) findViewById(R.id.listView_fm_pty);
        adapter6 = new com.bluetooth.adapter.FmPtyAdapter(this, items6, typeface);
        listView7.setAdapter(adapter6);
        listView7.setOnItemClickListener(new PresetItemClickListener(this));

        // Nine blank rows for listView6, one per buttonLabels0 entry.
        for (int i = 0; i < buttonLabels0.length; i++) {
            items3.add(buttonLabels0[i]);
        }
        listView6 = (ListView) findViewById(R.id.listView_disc_cd_r);
        adapter5 = new com.bluetooth.adapter.DiscListAdapter(this, items3, typeface);
        listView6.setAdapter(adapter5);
        listView6.setOnItemClickListener(new DiscItemClickListener(this));
        listView6.setOnScrollListener(new DiscScrollListener(this));
        // Runs only after every list and adapter above is built. listController was created from
        // adapter at 246, so it must exist before this call.
        listController.powerOn(true);

        // The touch listener on volumeTouchImage holds this activity. Here the volume highlight on
        // volumeSelectImage is set up once, at the end of init.
        volumeTouchImage.setOnTouchListener(new TouchListener(this));
        // Relies on highlightDrawableP, which was captured from volumeSelectImage at 166. Moving
        // that capture below this line would pass null. The last two arguments are 0.0F and 40.0F.
        ControlPanelHelper.getInstance(MainControlActivity.this).updateImageScale(MainControlActivity.this, volumeSelectImage, highlightDrawableP, 0.0F, 40.0F);

        // copy the current source names into the adapter's shared list
        com.bluetooth.adapter.SelectableListAdapter.disabledItems.clear();
        // Fills disabledItems with the same entries as names, in the same order. It is cleared
        // just above, so calling this again does not duplicate its entries.
        for (int i = 0; i < names.size(); i++) {
            com.bluetooth.adapter.SelectableListAdapter.disabledItems.add(names.get(i));
        }
    }

    // Writes indices 2 through 13, so getAmButtons() must return at least 14 buttons or this
    // throws ArrayIndexOutOfBoundsException. The labels repeat in two runs of six: 530, 600, 1000,
    // 1400, 1710, 530.
    private void setPresetLabels2() {
        Button[] buttons = ControlPanelViews.getInstance(this).getAmButtons();
        buttons[2].setText("530");

        buttons[3].setText("600");

        buttons[4].setText("1000");

        buttons[5].setText("1400");

        buttons[6].setText("1710");

        buttons[7].setText("530");

        buttons[8].setText("530");

        buttons[9].setText("600");

        buttons[10].setText("1000");

        buttons[11].setText("1400");

        buttons[12].setText("1710");

        buttons[13].setText("530");
    }

    // The twelve AM preset buttons take both click and long click. Autostore and preset scan take
    // a click only.
    private void bindAmButtons() {
        findViewById(R.id.am_autostore).setOnClickListener(this);
        findViewById(R.id.am_presetscan).setOnClickListener(this);
        findViewById(R.id.am_1).setOnClickListener(this);
        findViewById(R.id.am_2).setOnClickListener(this);
        findViewById(R.id.am_3).setOnClickListener(this);
        findViewById(R.id.am_4).setOnClickListener(this);
        findViewById(R.id.am_5).setOnClickListener(this);
        findViewById(R.id.am_6).setOnClickListener(this);
        findViewById(R.id.am_7).setOnClickListener(this);
        findViewById(R.id.am_8).setOnClickListener(this);
        findViewById(R.id.am_9).setOnClickListener(this);
        findViewById(R.id.am_10).setOnClickListener(this);
        findViewById(R.id.am_11).setOnClickListener(this);
        findViewById(R.id.am_12).setOnClickListener(this);
        findViewById(R.id.am_1).setOnLongClickListener(this);
        findViewById(R.id.am_2).setOnLongClickListener(this);
        findViewById(R.id.am_3).setOnLongClickListener(this);
        findViewById(R.id.am_4).setOnLongClickListener(this);
        findViewById(R.id.am_5).setOnLongClickListener(this);
        findViewById(R.id.am_6).setOnLongClickListener(this);
        findViewById(R.id.am_7).setOnLongClickListener(this);
        findViewById(R.id.am_8).setOnLongClickListener(this);
        findViewById(R.id.am_9).setOnLongClickListener(this);
        findViewById(R.id.am_10).setOnLongClickListener(this);
        findViewById(R.id.am_11).setOnLongClickListener(this);
        findViewById(R.id.am_12).setOnLongClickListener(this);
    }

    // Only intro, random and repeat are bound for the CD disc layout.
    private void bindDiscButtons() {
        findViewById(R.id.disc_cd_intro).setOnClickListener(this);
        findViewById(R.id.disc_cd_random).setOnClickListener(this);
        findViewById(R.id.disc_cd_repeat).setOnClickListener(this);
    }

    // Binds every DVD control to this activity, including the setup and menu buttons, digits 0 to
    // 9, delete, enter and the direction pad.
    private void bindDiscDvdButtons() {
        findViewById(R.id.disc_cd_dvd_setup).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_menu).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_repeat).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_language).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_1).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_2).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_3).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_4).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_5).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_6).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_7).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_8).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_9).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_delete).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_0).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_enter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_up).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_left).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_center).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_right).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_down).setOnClickListener(this);
    }

}
