/*
 * Shows an acceptance screen over seven scaled background images, with a start button and an exit
 * button in a bundled Helvetica font. Accepting stores the acceptance time as a string in
 * preferences and then opens WarningActivity. WelcomeClickListener later tests that string for
 * non-emptiness, and EulActivityInfo splits it back into its parts. Both buttons end by finishing
 * this activity.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EulActivity extends Activity implements View.OnClickListener {

	private ImageView backgroundView1;
	private ImageView backgroundView2;
	private ImageView backgroundView3;
	private ImageView backgroundView4;
	private ImageView backgroundView5;
	private ImageView backgroundView6;
	private ImageView backgroundView7;
	Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7;

	private Button startButton, exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView; asking for it afterwards
		// makes the framework throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eul_aml);
		backgroundView1 = (ImageView) findViewById(R.id.eul_imageView1);
		backgroundView2 = (ImageView) findViewById(R.id.eul_imageView2);
		backgroundView3 = (ImageView) findViewById(R.id.eul_imageView3);
		backgroundView4 = (ImageView) findViewById(R.id.eul_imageView4);
		backgroundView5 = (ImageView) findViewById(R.id.eul_imageView5);
		backgroundView6 = (ImageView) findViewById(R.id.eul_imageView6);
		backgroundView7 = (ImageView) findViewById(R.id.eul_imageView7);

		// Each background is loaded through ScaledBitmapLoader and kept in a field alongside its
		// view.
		bitmap1 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg1);
		backgroundView1.setImageBitmap(bitmap1);
		bitmap2 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg2);
		backgroundView2.setImageBitmap(bitmap2);
		bitmap3 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg3);
		backgroundView3.setImageBitmap(bitmap3);
		bitmap4 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg4);
		backgroundView4.setImageBitmap(bitmap4);
		bitmap5 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg5);
		backgroundView5.setImageBitmap(bitmap5);
		bitmap6 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg6);
		backgroundView6.setImageBitmap(bitmap6);
		bitmap7 = ScaledBitmapLoader.load(EulActivity.this, R.drawable.eul_bg7);
		backgroundView7.setImageBitmap(bitmap7);

		startButton = (Button) findViewById(R.id.eul_bt1);
		exitButton = (Button) findViewById(R.id.eul_bt2);

		Typeface font = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
		startButton.setTypeface(font);
		exitButton.setTypeface(font);

		startButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
	}// END ON CREATE

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.eul_bt1:
				// The pattern yyyy_MM_dd_HH_mm_ss yields six numeric fields joined by underscores.
				// EulActivityInfo relies on this layout when it splits the value on '_' and reads
				// parts 0 to 5.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

				String s = sdf.format(new Date(System.currentTimeMillis()));
				// Any non-empty value written here counts as acceptance in WelcomeClickListener.
				// This write is therefore what makes that listener go straight to
				// MainControlActivity afterwards.
				Preferences.putString(EulActivity.this, "JHDAPP_EUL", "JHDAPP_EUL", s);
				this.startActivity(new Intent(this, WarningActivity.class));
				Preferences.putInt(EulActivity.this, "JHDAPP_Waring", "waring", 0);
				// accepting also closes this screen
			case R.id.eul_bt2:
				this.finish();
				break;
		}//end switch
	}//end on click


	@Override
	protected void onPause() {
		super.onPause();
		System.exit(0);
	}
}
