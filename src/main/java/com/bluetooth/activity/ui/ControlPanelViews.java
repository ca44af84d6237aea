/*
 * Looks up the Android views of each control-panel screen by resource id and returns them as typed
 * arrays, one getter per screen. A single shared instance is kept, and every getInstance call
 * replaces the static activity that all the getters search. Each getter calls findViewById on that
 * activity at the moment it is called, so it reflects the activity's current content view. The
 * order of each array is fixed by the code, so callers that pick a button by index depend on that
 * order.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;

/**
 * Holds no per-instance state; the lookups go through the static activity field, so every
 * reference to the instance sees the activity from the most recent getInstance call.
 */
public class ControlPanelViews {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static ControlPanelViews instance;

    /**
     * Static: the activity passed to the latest getInstance call.
     */
    private static Activity activity;

    /**
     * Each call stores the activity it is given, so a recreated activity's views are the ones
     * looked up.
     */
    public static ControlPanelViews getInstance(Activity activity){
        // The instance is built only once, but the activity assignment below runs on every call,
        // so the returned object always searches the latest activity passed in.
        if (instance == null){
            instance = new ControlPanelViews();
        }
        // Until this has run at least once, activity is null and any getter would throw a
        // NullPointerException on its first findViewById.
        ControlPanelViews.activity = activity;
        return instance;
    }

    /**
     * 获取AM界面Button
     * @return Button[]
     */
    public Button[] getAmButtons(){
        // Builds a new 14-element array on each call: auto store at index 0, preset scan at 1,
        // then presets 1 to 12 at indices 2 to 13, so preset n is at index n + 1 (preset 5 is
        // index 6). findViewById returns null for an id that is not in the current layout, and a
        // view that is not a Button makes the cast throw.
        return new Button[]{
                (Button) activity.findViewById(R.id.am_autostore),//AUTO STO
                (Button) activity.findViewById(R.id.am_presetscan),//PRESET SCAN
                (Button) activity.findViewById(R.id.am_1),//1
                (Button) activity.findViewById(R.id.am_2),//2
                (Button) activity.findViewById(R.id.am_3),//3
                (Button) activity.findViewById(R.id.am_4),//4
                (Button) activity.findViewById(R.id.am_5),//5
                (Button) activity.findViewById(R.id.am_6),//6
                (Button) activity.findViewById(R.id.am_7),//7
                (Button) activity.findViewById(R.id.am_8),//8
                (Button) activity.findViewById(R.id.am_9),//9
                (Button) activity.findViewById(R.id.am_10),//10
                (Button) activity.findViewById(R.id.am_11),//11
                (Button) activity.findViewById(R.id.am_12),//12
        };
    }

    /**
     * 获取Audio界面Button
     * @return Button[]
     */
    public Button[] getAudioButtons(){
        // Returns 19 buttons: seven toggles at indices 0 to 6, then four groups of bass, cut and
        // boost. Group g (1 to 4) starts at index 7 + 3 * (g - 1), so group 3 is indices 13, 14
        // and 15.
        return new Button[]{
                (Button) activity.findViewById(R.id.audio_Loudness),//LOUDNESS
                (Button) activity.findViewById(R.id.audio_EqualizerPop),//EQUALIZERPOP
                (Button) activity.findViewById(R.id.audio_SpeakersA),//SPEAKERS-A
                (Button) activity.findViewById(R.id.audio_SpeakersB),//SPEAKERS-B
                (Button) activity.findViewById(R.id.audio_SpeakersC),//SPEAKERS-C
                (Button) activity.findViewById(R.id.audio_alarm),//ALARM
                (Button) activity.findViewById(R.id.audio_sleep),//SLEEP
                (Button) activity.findViewById(R.id.audio_bass1),//BASS+1
                (Button) activity.findViewById(R.id.audio_cut1),//CUT-1
                (Button) activity.findViewById(R.id.audio_boost1),//BOOST-1
                (Button) activity.findViewById(R.id.audio_bass2),//BASS+1
                (Button) activity.findViewById(R.id.audio_cut2),//CUT-1
                (Button) activity.findViewById(R.id.audio_boost2),//BOOST-1
                (Button) activity.findViewById(R.id.audio_bass3),//BASS+1
                (Button) activity.findViewById(R.id.audio_cut3),//CUT-1
                (Button) activity.findViewById(R.id.audio_boost3),//BOOST-1
                (Button) activity.findViewById(R.id.audio_bass4),//BASS+1
                (Button) activity.findViewById(R.id.audio_cut4),//CUT-1
                (Button) activity.findViewById(R.id.audio_boost4),//BOOST-1
        };
    }

    /**
     * 获取Disc_CD界面Button
     * @return Button[]
     */
    public Button[] getDiscCdButtons(){
        // Returns three buttons in the order intro, random, repeat, the same order as the first
        // three entries of the CD-R and USB1 arrays.
        return new Button[]{
                (Button) activity.findViewById(R.id.disc_cd_intro),//INTRO
                (Button) activity.findViewById(R.id.disc_cd_random),//RANDOM
                (Button) activity.findViewById(R.id.disc_cd_repeat),//REPEAT
        };
    }

    /**
     * 获取Disc_CD_R界面Button
     * @return Button[]
     */
    public Button[] getDiscCdRButtons(){
        // Returns six buttons: the three playback modes at indices 0 to 2, then audio, video and
        // photo at 3 to 5, the same layout as getUsb1Buttons.
        return new Button[]{
                (Button) activity.findViewById(R.id.disc_cd_r_intro),//INTRO
                (Button) activity.findViewById(R.id.disc_cd_r_random),//RANDOM
                (Button) activity.findViewById(R.id.disc_cd_r_repeat),//REPEAT
                (Button) activity.findViewById(R.id.disc_cd_r_audio),//AUDIO
                (Button) activity.findViewById(R.id.disc_cd_r_video),//VIDEO
                (Button) activity.findViewById(R.id.disc_cd_r_photo),//PHOTO
        };
    }

    /**
     * 获取Disc_DVD界面Button
     * @return Button[]
     */
    public Button[] getDiscDvdButtons(){
        // Returns 23 buttons. Indices 0 to 5 are the six menu functions, digits 1 to 9 are at
        // indices 6 to 14 (digit d at d + 5), delete is 15, 0 is 16 and enter is 17. The direction
        // pad follows as up 18, left 19, center 20, right 21 and down 22.
        return new Button[]{
                (Button) activity.findViewById(R.id.disc_cd_dvd_setup),//SET UP
                (Button) activity.findViewById(R.id.disc_cd_dvd_menu),//MENU
                (Button) activity.findViewById(R.id.disc_cd_dvd_repeat),//REPEAT
                (Button) activity.findViewById(R.id.disc_cd_dvd_titleChapter),//TITLE/CHAPTER
                (Button) activity.findViewById(R.id.disc_cd_dvd_subtitle),//SUBTITLE
                (Button) activity.findViewById(R.id.disc_cd_dvd_language),//LANGUAGE
                (Button) activity.findViewById(R.id.disc_cd_dvd_1),//1
                (Button) activity.findViewById(R.id.disc_cd_dvd_2),//2
                (Button) activity.findViewById(R.id.disc_cd_dvd_3),//3
                (Button) activity.findViewById(R.id.disc_cd_dvd_4),//4
                (Button) activity.findViewById(R.id.disc_cd_dvd_5),//5
                (Button) activity.findViewById(R.id.disc_cd_dvd_6),//6
                (Button) activity.findViewById(R.id.disc_cd_dvd_7),//7
                (Button) activity.findViewById(R.id.disc_cd_dvd_8),//8
                (Button) activity.findViewById(R.id.disc_cd_dvd_9),//9
                (Button) activity.findViewById(R.id.disc_cd_dvd_delete),//DELETE
                (Button) activity.findViewById(R.id.disc_cd_dvd_0),//0
                (Button) activity.findViewById(R.id.disc_cd_dvd_enter),//ENTER
                (Button) activity.findViewById(R.id.disc_cd_dvd_up),//UP
                (Button) activity.findViewById(R.id.disc_cd_dvd_left),//LEFT
                (Button) activity.findViewById(R.id.disc_cd_dvd_center),//CENTER
                (Button) activity.findViewById(R.id.disc_cd_dvd_right),//RIGHT
                (Button) activity.findViewById(R.id.disc_cd_dvd_down),//DOWN
        };
    }

    /**
     * 获取FMRDS界面Button
     * @return Button[]
     */
    public Button[] getFmButtons(){
        // Returns 21 buttons: auto store at 0, preset scan at 1, PTY at 2, then presets 1 to 18 at
        // indices 3 to 20. Preset n is therefore at index n + 2, so preset 18 is the last entry,
        // index 20.
        return new Button[]{
                (Button) activity.findViewById(R.id.fm_autostore),//AUTO STO
                (Button) activity.findViewById(R.id.fm_presetscan),//PRESET SCAN
                (Button) activity.findViewById(R.id.fm_pty),//PTY
                (Button) activity.findViewById(R.id.fm_1),//1
                (Button) activity.findViewById(R.id.fm_2),//2
                (Button) activity.findViewById(R.id.fm_3),//3
                (Button) activity.findViewById(R.id.fm_4),//4
                (Button) activity.findViewById(R.id.fm_5),//5
                (Button) activity.findViewById(R.id.fm_6),//6
                (Button) activity.findViewById(R.id.fm_7),//7
                (Button) activity.findViewById(R.id.fm_8),//8
                (Button) activity.findViewById(R.id.fm_9),//9
                (Button) activity.findViewById(R.id.fm_10),//10
                (Button) activity.findViewById(R.id.fm_11),//11
                (Button) activity.findViewById(R.id.fm_12),//12
                (Button) activity.findViewById(R.id.fm_13),//13
                (Button) activity.findViewById(R.id.fm_14),//14
                (Button) activity.findViewById(R.id.fm_15),//15
                (Button) activity.findViewById(R.id.fm_16),//16
                (Button) activity.findViewById(R.id.fm_17),//17
                (Button) activity.findViewById(R.id.fm_18),//18
        };
    }

    /**
     * 获取FM PTY界面Button
     * @return Button[]
     */
    public Button[] getFmPtyButtons(){
        // Returns three buttons in the order store, scan, PTY.
        return new Button[]{
                (Button) activity.findViewById(R.id.fm_pty_Store),//STORE
                (Button) activity.findViewById(R.id.fm_pty_Scan),//SCAN
                (Button) activity.findViewById(R.id.fm_pty_PTY),//PTY
        };
    }

    /**
     * 获取Sirius PS界面Button
     * @return Button[]
     */
    public Button[] getSiriusPsButtons(){
        // Returns 12 keypad buttons in phone order: digits 1 to 9 at indices 0 to 8 (digit d at d
        // - 1), delete at 9, 0 at 10 and enter at 11.
        return new Button[]{
                (Button) activity.findViewById(R.id.sirius_ps_1),//1
                (Button) activity.findViewById(R.id.sirius_ps_2),//2
                (Button) activity.findViewById(R.id.sirius_ps_3),//3
                (Button) activity.findViewById(R.id.sirius_ps_4),//4
                (Button) activity.findViewById(R.id.sirius_ps_5),//5
                (Button) activity.findViewById(R.id.sirius_ps_6),//6
                (Button) activity.findViewById(R.id.sirius_ps_7),//7
                (Button) activity.findViewById(R.id.sirius_ps_8),//8
                (Button) activity.findViewById(R.id.sirius_ps_9),//9
                (Button) activity.findViewById(R.id.sirius_ps_delete),//DELETE
                (Button) activity.findViewById(R.id.sirius_ps_0),//0
                (Button) activity.findViewById(R.id.sirius_ps_enter),//ENTER
        };
    }

    /**
     * 获取Sirius界面Button
     * @return Button[]
     */
    public Button[] getSirius0Buttons(){
        // Returns 16 buttons: four mode buttons at indices 0 to 3, followed by the same 12-key
        // keypad order as getSiriusPsButtons, shifted by four. Digit d (1 to 9) is at d + 3,
        // delete at 13, 0 at 14 and enter at 15.
        return new Button[]{
                (Button) activity.findViewById(R.id.sirius0_categories),//Categories
                (Button) activity.findViewById(R.id.sirius0_presets),//Presets
                (Button) activity.findViewById(R.id.sirius0_scan),//Scan
                (Button) activity.findViewById(R.id.sirius0_direct),//Direct
                (Button) activity.findViewById(R.id.sirius0_1),//1
                (Button) activity.findViewById(R.id.sirius0_2),//2
                (Button) activity.findViewById(R.id.sirius0_3),//3
                (Button) activity.findViewById(R.id.sirius0_4),//4
                (Button) activity.findViewById(R.id.sirius0_5),//5
                (Button) activity.findViewById(R.id.sirius0_6),//6
                (Button) activity.findViewById(R.id.sirius0_7),//7
                (Button) activity.findViewById(R.id.sirius0_8),//8
                (Button) activity.findViewById(R.id.sirius0_9),//9
                (Button) activity.findViewById(R.id.sirius0_delete),//DELETE
                (Button) activity.findViewById(R.id.sirius0_0),//0
                (Button) activity.findViewById(R.id.sirius0_enter),//ENTER
        };
    }

    /**
     * 获取Sirius界面Button
     * @return Button[]
     */
    public Button[] getSirius1Buttons(){
        // Returns seven buttons: the four mode buttons at indices 0 to 3, then audio, video and
        // info at 4 to 6.
        return new Button[]{
                (Button) activity.findViewById(R.id.sirius1_categories),//Categories
                (Button) activity.findViewById(R.id.sirius1_presets),//Presets
                (Button) activity.findViewById(R.id.sirius1_scan),//Scan
                (Button) activity.findViewById(R.id.sirius1_direct),//Direct
                (Button) activity.findViewById(R.id.sirius1_audio),//Audio
                (Button) activity.findViewById(R.id.sirius1_video),//Video
                (Button) activity.findViewById(R.id.sirius1_info),//Info
        };
    }

    /**
     * 获取Sirius界面Button
     * @return Button[]
     */
    public Button[] getSirius2Buttons(){
        // Has the same seven-entry order as getSirius1Buttons, so the same index picks the
        // matching button on either screen, although the ids differ.
        return new Button[]{
                (Button) activity.findViewById(R.id.sirius2_categories),//Categories
                (Button) activity.findViewById(R.id.sirius2_presets),//Presets
                (Button) activity.findViewById(R.id.sirius2_scan),//Scan
                (Button) activity.findViewById(R.id.sirius2_direct),//Direct
                (Button) activity.findViewById(R.id.sirius2_audio),//Audio
                (Button) activity.findViewById(R.id.sirius2_video),//Video
                (Button) activity.findViewById(R.id.sirius2_info),//Info
        };
    }

    /**
     * 获取USB1界面Button
     * @return Button[]
     */
    public Button[] getUsb1Buttons(){
        // Returns six buttons: intro, random and repeat at indices 0 to 2, then audio, video and
        // photo at 3 to 5.
        return new Button[]{
                (Button) activity.findViewById(R.id.usb1_intro),//INTRO
                (Button) activity.findViewById(R.id.usb1_random),//RANDOM
                (Button) activity.findViewById(R.id.usb1_repeat),//REPEAT
                (Button) activity.findViewById(R.id.usb1_audio),//AUDIO
                (Button) activity.findViewById(R.id.usb1_video),//VIDEO
                (Button) activity.findViewById(R.id.usb1_photo),//PHOTO
        };
    }

    /**
     * 获取USB1 iPod界面Button
     * @return Button[]
     */
    public Button[] getUsb1IpodButtons(){
        // Returns three buttons in the order return, random, repeat.
        return new Button[]{
                (Button) activity.findViewById(R.id.usb1_ipod_return),//RETURN
                (Button) activity.findViewById(R.id.usb1_ipod_random),//RANDOM
                (Button) activity.findViewById(R.id.usb1_ipod_repeat),//REPEAT
        };
    }

    /**
     * 获取Weather界面Button
     * @return Button[]
     */
    public Button[] getWeatherButtons(){
        // Returns seven buttons in channel order, so channel WXn is at index n - 1 (WX7 is index
        // 6).
        return new Button[]{
                (Button) activity.findViewById(R.id.weather_wx1),//WX1
                (Button) activity.findViewById(R.id.weather_wx2),//WX2
                (Button) activity.findViewById(R.id.weather_wx3),//WX3
                (Button) activity.findViewById(R.id.weather_wx4),//WX4
                (Button) activity.findViewById(R.id.weather_wx5),//WX5
                (Button) activity.findViewById(R.id.weather_wx6),//WX6
                (Button) activity.findViewById(R.id.weather_wx7),//WX7
        };
    }

    /**
     * 获取Top界面TextView
     * @return TextView[]
     */
    public TextView[] getTopTextViews(){
        // Returns eight TextViews in the order shown. The same rules apply as for the buttons: a
        // missing id yields a null entry, and a view that is not a TextView makes the cast throw.
        return new TextView[]{
                (TextView) activity.findViewById(R.id.top_text_remind),
                (TextView) activity.findViewById(R.id.top_lTime),
                (TextView) activity.findViewById(R.id.top_title1),
                (TextView) activity.findViewById(R.id.top_title2),
                (TextView) activity.findViewById(R.id.top_title3),
                (TextView) activity.findViewById(R.id.top_name),
                (TextView) activity.findViewById(R.id.top_number),
                (TextView) activity.findViewById(R.id.top_rTime),
        };
    }

}
