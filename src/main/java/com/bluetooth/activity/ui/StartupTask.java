/*
 * Runs on a background thread started by WelcomeActivity.onCreate and decides where the app goes
 * after a short pause. It reads the launch count that onCreate stored in BluetoothSettings.status
 * before starting the thread. If no EUL value is stored, it saves count + 1 and opens EulActivity.
 * Otherwise a count of at least 29 resets the stored count to 0 and sends message 0xff to the
 * activity's handler; a lower count opens MainControlActivity and saves count + 1.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.bluetooth.BluetoothSettings;
import com.bluetooth.Preferences;

class StartupTask implements Runnable {

    final WelcomeActivity activity;

    StartupTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Because this sleep runs on the worker thread, the welcome screen stays visible and
            // responsive for the 0.8 seconds.
            Thread.sleep(800); //设置暂停的时间 0.8 秒
            if (TextUtils.isEmpty(Preferences.getString(activity,"JHDAPP_EUL", "JHDAPP_EUL"))) {
                Preferences.putInt(activity, "JHDAPP_Waring", "waring", BluetoothSettings.status + 1);
                activity.startActivity(new Intent(activity, EulActivity.class));//跳转到 EulActivity
                this.activity.finish();//结束当前的activity的生命周期
            } else {

                // Example: a stored count of 28 takes the else branch, opens the main screen and
                // saves 29. The next launch reads 29 and enters this branch, which resets the
                // count to 0.
                if (BluetoothSettings.status >= 29) {
                    Preferences.putInt(this.activity,"JHDAPP_Waring", "waring", 0);
                    Message message = new Message();
                    message.what = 0xff;
                    // Only 0xff is sent; WelcomeHandler, which handles it on the main thread,
                    // decides what happens next, and this branch does not finish the activity.
                    this.activity.handler.sendEmptyMessage(0xff);
                } else {
                    activity.startActivity(new Intent(activity, MainControlActivity.class));//跳转到 MainControlActivity
                    Preferences.putInt(this.activity, "JHDAPP_Waring", "waring", BluetoothSettings.status + 1);
                    this.activity.finish();//结束当前的activity的生命周期
                }

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
