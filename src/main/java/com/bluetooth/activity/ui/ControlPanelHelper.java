/*
 * Recolours the radio panels' buttons and resizes the images used as level bars on screen. Button
 * methods fetch their arrays from ControlPanelViews using the Activity stored by the latest
 * getInstance, then swap each button between the normal and selected backgrounds. Preset groups
 * clear a whole range before marking one button, while single-button methods touch only the given
 * index. The image methods render a Drawable to a Bitmap, scale it with a Matrix and show or hide
 * the ImageView depending on the computed width.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.asaelectronics.jhdapp.tablet.R;

/**
 * Holds one shared instance and one Activity for all button and panel updates, so every call acts
 * on the Activity passed to the latest getInstance.
 */
public class ControlPanelHelper {

	/**
	 * Created on the first getInstance call and then returned by every later call.
	 */
	private static ControlPanelHelper instance = null;
	/**
	 * Replaced on every getInstance call and null until the first one; every button and panel
	 * method looks up views through it.
	 */
	private static Activity activity = null;

	// Drawable --> Bitmap
	private Bitmap drawableToBitmap(Drawable drawable) {
		// The drawable needs a positive intrinsic size: getIntrinsicWidth returns -1 for drawables
		// without one, and Bitmap.createBitmap rejects a width or height of zero or less.
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();

		// A drawable that is not opaque keeps its alpha in ARGB_8888 at four bytes per pixel; an
		// opaque one uses RGB_565 at two bytes per pixel with no alpha.
		Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable
				.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);
		// Drawable.draw paints into the drawable's bounds, so they are set to the full bitmap
		// before drawing.
		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * Float overload, used for the volume bar; unlike the int overload it has no size check.
	 */
	private Drawable scaleDrawable(Drawable drawable, float w, float h) {
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();

		Bitmap bitmap = this.drawableToBitmap(drawable);

		Matrix matrix = new Matrix();

		// For example, a 200 by 50 source with w 88.25 and h 50 gives scales of 0.44125 and 1.0,
		// so the result is about 88 by 50 pixels.
		matrix.postScale(w / (float) intrinsicWidth, h / (float) intrinsicHeight);

		// The whole source bitmap is transformed by the matrix; passing true applies filtering,
		// which smooths the resized pixels.
		Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, intrinsicWidth,
				intrinsicHeight, matrix, true);

		return new BitmapDrawable(null, newbitmap);
	}

	/**
	 * This is the integer overload. The casts keep the division in floating point, so a width
	 * smaller than the source does not truncate to a scale of zero. A size of zero, such as a
	 * width below one pixel or a view not laid out yet, gives null, as there is nothing to draw.
	 */
	private Drawable scaleDrawable(Drawable drawable, int w, int h) {
		if (w <= 0 || h <= 0) {
			return null;
		}
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();

		Bitmap bitmap = this.drawableToBitmap(drawable);

		Matrix matrix = new Matrix();

		matrix.postScale((float) w / (float) intrinsicWidth, (float) h
				/ (float) intrinsicHeight);

		Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, intrinsicWidth,
				intrinsicHeight, matrix, true);

		return new BitmapDrawable(null, newbitmap);
	}

	/**
	 * Each call stores the activity it is given, so a recreated activity is the one updated.
	 */
	public static ControlPanelHelper getInstance(Activity activity) {
		if (instance == null) {
			instance = new ControlPanelHelper();
		}

		ControlPanelHelper.activity = activity;

		return instance;
	}

	/**
	 * Clears every weather button before marking one, so at most one is shown selected; an index
	 * outside the array, such as -1, just leaves them all cleared.
	 */
	public void highlightWeatherButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getWeatherButtons();
		int numButtons = buttons.length;

		for (int i = 0; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Starts at index 2, so the first two AM buttons keep their state; indices 2 and up are the
	 * presets that highlightAmPreset manages.
	 */
	public void resetAmPresets() {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAmButtons();
		int numButtons = buttons.length;

		for (int i = 2; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Marks one button without clearing the others or checking the index, so the caller resets the
	 * previous button first.
	 */
	public void highlightAmButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAmButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	/**
	 * Sizes the image to screenWidth times 0.13789062 times volume / originalVolume, at the view's
	 * current height. For example, with a screen width of 1280 and a volume of 5 out of 10, the
	 * width is about 88 pixels; at full volume it is about 176.
	 */
	public void updateImageScale(Activity activity, ImageView imageView,
			Drawable drawable, float volume, float originalVolume) {
		if (drawable == null) {
			return;
		}
		// A volume of zero or less hides the view.
		if ( volume <= 0 ) {
			drawable = scaleDrawable(drawable, 1f, 1f);
			imageView.setVisibility(View.INVISIBLE);
		}
		else if ( volume > originalVolume ) {
			// A volume above originalVolume leaves the image as it is.
			return;
		}
		else {
			drawable = scaleDrawable(drawable, MainControlActivity.screenWidth * 0.13789062f * (volume / originalVolume), imageView.getHeight());
			if (drawable != null) {
				imageView.setImageDrawable(drawable);
				imageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Sets the left margin to screenWidth * 622 / 2500; for a screen width of 1280 that is 318.46,
	 * which truncates to 318. The margin is replaced rather than adjusted, so each call starts
	 * from the same base.
	 */
	public void setLayoutLeftMargin(Activity activity, RelativeLayout layout) {
		// The cast requires the layout's parameters to be RelativeLayout.LayoutParams, meaning the
		// layout sits inside a RelativeLayout; otherwise it throws ClassCastException.
		LayoutParams params = (LayoutParams) layout.getLayoutParams();
		params.leftMargin = (int) (MainControlActivity.screenWidth * 622 / 2500f);

		layout.setLayoutParams(params);
	}

	/**
	 * Shows the image at a width proportional to safeZoneYPos out of half the span from startY to
	 * endY. A negative position also moves the layout left by that width, zero hides the image,
	 * and positions beyond the half span are ignored.
	 */
	public void slideImageWithLayout(Activity activity, RelativeLayout layout,
			ImageView imageView, Drawable drawable, int safeZoneYPos, int startY, int endY) {
		if (drawable == null) {
			return;
		}
		// For example, a startY of 0 and an endY of 400 give a range of 200. If endY is below
		// startY the range is negative, every position fails the check below and nothing changes.
		int range = (endY - startY) / 2;
		
		// Besides rejecting positions beyond plus or minus range, this keeps the divisions below
		// safe: a range of 0 only lets a position of 0 through, and that position returns before
		// any division.
		if ( Math.abs(safeZoneYPos) > range ) {
			return;
		}

		// Resets the margin to its base before a negative position subtracts from it, so shifts
		// from earlier calls do not add up.
		setLayoutLeftMargin(activity, layout);

		if (safeZoneYPos <= 0) {
			// Inside the branch for positions of zero or less, this only holds for exactly zero,
			// which hides the image.
			if (safeZoneYPos >= 0) {
				drawable = scaleDrawable(drawable, 1, imageView.getHeight());
				imageView.setVisibility(View.INVISIBLE);
				return;
			}
			
			// negative offset: shift the layout left by the scaled width
			int n = -safeZoneYPos;
			LayoutParams params = (LayoutParams) layout.getLayoutParams();
			// With a width of 100, a range of 200 and a position of -50, n is 50, so the margin
			// drops by 100 * 50 / 200 = 25 and the image is scaled to 25 pixels wide.
			params.leftMargin -= imageView.getWidth() * n / range;
			
			layout.setLayoutParams(params);
			
			drawable = scaleDrawable(drawable, imageView.getWidth() * n / range,
					imageView.getHeight());
		} 
		else {
			// The width is read from the view's current size, which is 0 until the view has been
			// laid out; a width of 0 hides the image below.
			int wide = imageView.getWidth();
			// With a width of 100, a range of 200 and a position of 100, the image becomes 50
			// pixels wide and the margin keeps its base value.
			drawable = scaleDrawable(drawable, wide * safeZoneYPos / range,
					imageView.getHeight());
		}
		
		// Null comes from the int overload when the width truncates to 0; for example, a position
		// of 1 with a width of 100 and a range of 200 gives 100 / 200 = 0, so the image is hidden.
		if (drawable != null) {
			imageView.setImageDrawable(drawable);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Starts at index 3, so the first three FM buttons keep their state; indices 3 and up are the
	 * presets that highlightFmPreset manages.
	 */
	public void resetFmPresets() {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmButtons();
		int numButtons = buttons.length;

		for (int i = 3; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Clears presets 2 and up, then marks one; an index below 2 or past the end only clears.
	 */
	public void highlightAmPreset(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAmButtons();
		int numButtons = buttons.length;

		for (int i = 2; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}

		if (index >= 2 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Has the same effect as highlightWeatherButton with an index outside the array.
	 */
	public void resetWeatherButtons() {
		Button[] buttons = ControlPanelViews.getInstance(activity).getWeatherButtons();
		int numButtons = buttons.length;

		for (int i = 0; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Checks only the upper bound, so a negative index throws ArrayIndexOutOfBoundsException.
	 */
	public void resetAmButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAmButtons();
		if (index < buttons.length) {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Only the visibility changes, so the panel keeps its place in the layout; acts on the
	 * Activity from the latest getInstance.
	 */
	public void hideSiriusPanel() {
		activity.findViewById(R.id.layout_sirius_ps).setVisibility(View.INVISIBLE);
	}

	/**
	 * Only indices below 7 are applied, with no lower bound, so the audio button array needs at
	 * least seven entries for indices up to 6.
	 */
	public void highlightAudioButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAudioButtons();

		if (index < 7) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void showSiriusPanel() {
		activity.findViewById(R.id.layout_sirius_ps).setVisibility(View.VISIBLE);
	}

	public void resetAudioButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getAudioButtons();

		if (index < 7) {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Checked against the array bounds but does not clear the other disc buttons; the caller
	 * resets the previous one.
	 */
	public void highlightDiscCdButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscCdButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void resetDiscCdButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscCdButtons();
		int numButtons = buttons.length;

		for (int i = 0; i < numButtons; i++) {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void highlightDiscCdRButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscCdRButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void resetDiscCdRButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscCdRButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Indices 18, 19, 21 and 22 get the up, left, right and down arrow backgrounds and keep their
	 * text colour. Index 20 and anything below 18 get the standard selected style, while an index
	 * above 22 that is still in the array is left unchanged.
	 */
	public void highlightArrowButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscDvdButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			if ((index >= 18) && (index != 20)) {
				if (index == 18) {
					buttons[index]
							.setBackgroundResource(R.drawable.button_arrow_up_select);
				} else if (index == 19) {
					buttons[index]
							.setBackgroundResource(R.drawable.button_arrow_left_select);
				} else if (index == 21) {
					buttons[index]
							.setBackgroundResource(R.drawable.button_arrow_right_select);
				} else if (index == 22) {
					buttons[index]
							.setBackgroundResource(R.drawable.button_arrow_down_select);
				}
			} else {
				buttons[index].setBackgroundResource(R.drawable.button_rm_select);
				buttons[index].setTextColor(Color.WHITE);
			}
		}
	}

	/**
	 * Mirrors highlightArrowButton with the unselected backgrounds, but does not check the index
	 * against the array.
	 */
	public void resetArrowButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getDiscDvdButtons();
		
		if ((index >= 18) && (index != 20)) {
			if (index == 18) {
				buttons[index].setBackgroundResource(R.drawable.button_arrow_up);
			} else if (index == 19) {
				buttons[index].setBackgroundResource(R.drawable.button_arrow_left);
			} else if (index == 21) {
				buttons[index].setBackgroundResource(R.drawable.button_arrow_right);
			} else if (index == 22) {
				buttons[index].setBackgroundResource(R.drawable.button_arrow_down);
			}
		} else {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void highlightFmButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		// FM button 2 shows grey unless currentSource is 0 and the model name contains "JHD36A".
		// This is checked the same way whether the button is highlighted or reset.
		if ((index == 2)
				&& (MainControlActivity.currentSource != 0 || !MainControlActivity.deviceModelName
						.contains("JHD36A"))) {
			buttons[index].setTextColor(Color.GRAY);
			return;
		} else {
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	public void resetFmButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		if ((index == 2)
				&& (MainControlActivity.currentSource != 0 || !MainControlActivity.deviceModelName
						.contains("JHD36A"))) {
			buttons[index].setTextColor(Color.GRAY);
			return;
		} else {
			buttons[index].setTextColor(Color.WHITE);
		}
	}

	/**
	 * Clears FM presets 3 and up, then marks one; an index below 3 or past the end only clears.
	 */
	public void highlightFmPreset(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmButtons();
		int numButtons = buttons.length;

		for (int i = 3; i < numButtons; i++) {
			buttons[i].setBackgroundResource(R.drawable.button_rm);
			buttons[i].setTextColor(Color.WHITE);
		}

		if (index >= 3 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}

	}

	/**
	 * The FM PTY, SiriusXM and USB 1 methods below do not check the index, so an index outside the
	 * array throws.
	 */
	public void highlightFmPtyButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmPtyButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void resetFmPtyButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getFmPtyButtons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void highlightSirius0Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius0Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void highlightSirius1Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius1Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void highlightSirius2Button(int index) {

		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius2Buttons();
		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void resetSirius0Button(int index) {

		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius0Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void resetSirius1Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius1Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void resetSirius2Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getSirius2Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		buttons[index].setTextColor(Color.WHITE);
	}

	/**
	 * The USB iPod highlight checks its bounds, so an index outside the array is ignored.
	 */
	public void highlightUsb1IpodButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getUsb1IpodButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm_select);
			buttons[index].setTextColor(Color.WHITE);
		}

	}

	public void resetUsb1IpodButton(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getUsb1IpodButtons();
		int numButtons = buttons.length;

		if (index >= 0 && index < numButtons) {
			buttons[index].setBackgroundResource(R.drawable.button_rm);
			buttons[index].setTextColor(Color.WHITE);
		}

	}

	public void highlightUsb1Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getUsb1Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm_select);
		buttons[index].setTextColor(Color.WHITE);
	}

	public void resetUsb1Button(int index) {
		Button[] buttons = ControlPanelViews.getInstance(activity).getUsb1Buttons();

		buttons[index].setBackgroundResource(R.drawable.button_rm);
		buttons[index].setTextColor(Color.WHITE);
	}
}
