/*
 * Shows the welcome screen, records the display metrics, loads the saved launch count and starts
 * StartupTask to choose the next screen.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.Preferences;

public class WelcomeActivity extends Activity {

    /**
     * Static, so other classes can read it without an instance. Each onCreate overwrites it with
     * the real display density; until then it holds 3.0.
     */
    public static float displayDensity = 3.0f;
    private float screenWidth;
    private float screenHeight;
    private Button welcomeButton;
    /**
     * Receives message 0xff from StartupTask when the launch count has reached 29 or more.
     */
    Handler handler = new WelcomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.welcome);
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(mDisplayMetrics);
        displayDensity = mDisplayMetrics.density;
        screenWidth = mDisplayMetrics.widthPixels;
        screenHeight = mDisplayMetrics.heightPixels;

        welcomeButton = (Button) this.findViewById(R.id.welcome_button);
        welcomeButton.setOnClickListener(new WelcomeClickListener(this));

        // 从SharedPreferences 读取已保存的启动计数
        BluetoothSettings.status = Preferences.getInt(this, "JHDAPP_Waring", "waring");
        // The count must be loaded into BluetoothSettings.status before this thread starts,
        // because StartupTask reads it to pick its branch.
        new Thread(new StartupTask(this)).start();//通过多线程开启任务
    }


}
