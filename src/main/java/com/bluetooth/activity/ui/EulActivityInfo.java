/*
 * Shows when the agreement was accepted. It reads the timestamp string EulActivity stored and
 * prints it as a date and time over the same seven scaled backgrounds. The static accepted flag is
 * reset in onCreate and set only by the close button, and it decides what onPause does. onPause
 * always recycles the bitmaps, and unless close was pressed it ends the process with
 * System.exit(0).
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.Preferences;

public  class EulActivityInfo extends Activity implements View.OnClickListener {
	private ImageView backgroundView1;
	private ImageView backgroundView2;
	private ImageView backgroundView3;
	private ImageView backgroundView4;
	private ImageView backgroundView5;
	private ImageView backgroundView6;
	private ImageView backgroundView7;
	Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7;

	private Button closeButton;
	private TextView infoText;
	/**
	 * Static and package-visible, so it is shared by all instances of this activity.
	 */
	static boolean accepted=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		accepted=false;//set to false every time in order to make sure to exit the program if not set to true
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.eul_aml_info);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		backgroundView1 = (ImageView) findViewById(R.id.eul_info_imageView1);
		backgroundView2 = (ImageView) findViewById(R.id.eul_info_imageView2);
		backgroundView3 = (ImageView) findViewById(R.id.eul_info_imageView3);
		backgroundView4 = (ImageView) findViewById(R.id.eul_info_imageView4);
		backgroundView5 = (ImageView) findViewById(R.id.eul_info_imageView5);
		backgroundView6 = (ImageView) findViewById(R.id.eul_info_imageView6);
		backgroundView7 = (ImageView) findViewById(R.id.eul_info_imageView7);
		bitmap1 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg1);
		backgroundView1.setImageBitmap(bitmap1);
		bitmap2 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg2);
		backgroundView2.setImageBitmap(bitmap2);
		bitmap3 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg3);
		backgroundView3.setImageBitmap(bitmap3);
		bitmap4 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg4);
		backgroundView4.setImageBitmap(bitmap4);
		bitmap5 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg5);
		backgroundView5.setImageBitmap(bitmap5);
		bitmap6 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg6);
		backgroundView6.setImageBitmap(bitmap6);
		bitmap7 = ScaledBitmapLoader.load(EulActivityInfo.this, R.drawable.eul_bg7);
		backgroundView7.setImageBitmap(bitmap7);

		infoText = (TextView) findViewById(R.id.eul_info_tv);
		closeButton = (Button) findViewById(R.id.eul_info_button);
		closeButton.setOnClickListener(this);
		// TextUtils.isEmpty treats both null and "" as empty. Either one leaves the label text,
		// fonts and size as the layout defines them.
		String bd=Preferences.getString(this, "JHDAPP_EUL", "JHDAPP_EUL") ;
		if(!TextUtils.isEmpty(bd))
		{
			// Expects the six-field form written by EulActivity. A value with fewer than six
			// underscore-separated parts would make the index reads below throw
			// ArrayIndexOutOfBoundsException.
			String[] value= bd.split("_");
			// Fields Y, M, D, h, m, s are shown as "Accepted: Y-M-D h:m:s".
			infoText.setText("Accepted: "+value[0]+"-"+value[1]+"-"+value[2] +" " + value[3] +":" + value[4] +":" + value[5]);

			Typeface font = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
			infoText.setTypeface(font);
			closeButton.setTypeface(font);

			infoText.setTextSize(BluetoothSettings.textSizeXLarge);
		}
	}//end on create

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.eul_info_button:
				// The flag is set before finish so that the onPause triggered by finishing sees it
				// and does not exit the process.
				accepted=true;
				this.finish();

				break;

		}//end switch
	}//end on click


	@Override
	protected void onPause() {
		super.onPause();

		// Each bitmap is recycled at most once: the isRecycled test and nulling the field keep a
		// later onPause from touching it again.
		if (bitmap1 != null && !bitmap1.isRecycled()) {
			bitmap1.recycle();
			bitmap1=null;
		}
		if (bitmap2 != null && !bitmap2.isRecycled()) {
			bitmap2.recycle();
			bitmap2=null;
		}
		if (bitmap3 != null && !bitmap3.isRecycled()) {
			bitmap3.recycle();
			bitmap3=null;
		}
		if (bitmap4 != null && !bitmap4.isRecycled()) {
			bitmap4.recycle();
			bitmap4=null;
		}
		if (bitmap5 != null && !bitmap5.isRecycled()) {
			bitmap5.recycle();
			bitmap5=null;
		}
		if (bitmap6 != null && !bitmap6.isRecycled()) {
			bitmap6.recycle();
			bitmap6=null;
		}
		if (bitmap7 != null && !bitmap7.isRecycled()) {
			bitmap7.recycle();
			bitmap7=null;
		}
		// Reached when the screen is left any way other than the close button, such as Home or
		// Back, and ends the whole process.
		if(!accepted)
		{
			System.exit(0);
		}
	}
}
