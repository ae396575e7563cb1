/*
 * Shows an ad menu screen with two or three buttons, set up from the launching intent's extras,
 * and returns the button or back key that ended it as the activity result. onCreate turns the
 * MenuType extra into a case number through getMenuTypeOrdinals. It then picks a text or image
 * layout set for the current orientation with buildLayoutMap and hands it to the inherited
 * initLayout. Next it fills in the buttons, sizes, message, optional top layout and header from
 * further extras. The click handlers and onKeyDown each set a ButtonResult ordinal as the result
 * code and finish.
 */
package com.landavio.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavio.res.LayoutValues;
import com.landavio.res.StringIds;
import com.landavio.res.ViewIds;
import com.twinsmedia.utils.Orientation;

import java.util.HashMap;
import java.util.Map;

public class AdActivity extends LandaVioMAdserveActivity {
	public final int button1Id = 1;
	public final int button2Id = 2;
	public final int button3Id = 3;
	private Orientation orientation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation comes from the ORIENTATION extra with PORTRAIT passed as the fallback; a
		// value that is not a constant name makes valueOf throw IllegalArgumentException.
		this.orientation = Orientation.valueOf(com.twinsmedia.utils.Utils.getExtra(
				getIntent(), AdExtra.ORIENTATION
						.name(), Orientation.PORTRAIT.name()));
		// TYPE must be present and name a MenuType constant: a missing extra gives null, and
		// valueOf then throws NullPointerException.
		MenuType menuType = MenuType.valueOf(getIntent().getStringExtra(
				AdExtra.TYPE.name()));
		// The cache is an instance field, so it only saves work if the same activity object runs
		// onCreate more than once.
		if (!layoutsByType.containsKey(menuType)) {
			Map layouts = null;

			// Cases 1 and 2 (MENU2, MENU3) use the text button layouts and cases 3 and 4 (the
			// IMG_BTN types) the image button ones; a type left at 0 matches no case, and a null
			// map is cached.
			switch (getMenuTypeOrdinals()[menuType.ordinal()]) {
			case 1: case 2:
				if (this.orientation == Orientation.LANDSCAPE) {
					layouts = buildLayoutMap(
							LayoutValues.menuLandscapeTop,
							LayoutValues.menuLandscapeWeb,
							LayoutValues.menuLandscapeBottom);
					break;
				}
				
				layouts = buildLayoutMap(
						LayoutValues.menuPortraitTop,
						LayoutValues.menuPortraitWeb,
						LayoutValues.menuPortraitBottom);
				break;
			case 3: case 4:
				if (this.orientation == Orientation.LANDSCAPE) {
					layouts = buildLayoutMap(
							LayoutValues.imageMenuLandscapeTop,
							LayoutValues.imageMenuLandscapeWeb,
							LayoutValues.imageMenuLandscapeBottom);
					break;
				}
				
				layouts = buildLayoutMap(
						LayoutValues.imageMenuPortraitTop,
						LayoutValues.imageMenuPortraitWeb,
						LayoutValues.imageMenuPortraitBottom);
				break;
			}
			
			layoutsByType.put(menuType, layouts);
		}
		
		// The layouts must be in place before any findViewById below, since every view looked up
		// afterwards comes from them.
		initLayout(savedInstanceState, (Map) layoutsByType.get(menuType));

		// Example: MENU3 maps to 2, so both text buttons get labels and btn3 gets BTN3_TEXT; MENU2
		// maps to 1, so btn3 is set to GONE.
		switch (getMenuTypeOrdinals()[menuType.ordinal()]) {
		case 2:
			setButtonTexts();
			String btn3Txt = com.twinsmedia.utils.Utils.getExtra(
					getIntent(), AdExtra.BTN3_TEXT.name(),
					"");
			Button btn3 = findViewById(ViewIds.btn3);
			btn3.setText(btn3Txt);
			break;
		case 4:
			setButtonImages();
			// A missing BTN3_IMG_ID falls back to 0, and setBackgroundResource(0) clears the
			// background; a non-numeric value throws NumberFormatException.
			int btn3ImgId = Integer.valueOf(com.twinsmedia.utils.Utils.getExtra(
					getIntent(), AdExtra.BTN3_IMG_ID
							.name(), "0"));
			ImageView btn3Img = findViewById(ViewIds.btn3);
			btn3Img.setBackgroundResource(btn3ImgId);
			break;
		case 1:
			setButtonTexts();
			findViewById(ViewIds.btn3).setVisibility(View.GONE);
			break;
		case 3:
			setButtonImages();
			findViewById(ViewIds.btn3).setVisibility(View.GONE);
			break;
		}

		// -1 means keep the size from the layout, because setViewSize skips that dimension.
		int btnWidth = Integer.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(), AdExtra.BTN_WIDTH.name(),
						"-1"));
		int btnHeight = Integer.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(), AdExtra.BTN_HEIGHT.name(),
						"-1"));

		switch (getMenuTypeOrdinals()[menuType.ordinal()]) {
		// There is no break here on purpose: three-button types size btn3 and then fall through to
		// size btn1 and btn2 as well.
		case 2: case 4:
			this.setViewSize(ViewIds.btn3,
					btnWidth, btnHeight);
		case 1: case 3:
			this.setViewSize(ViewIds.btn1,
					btnWidth, btnHeight);
			this.setViewSize(ViewIds.btn2,
					btnWidth, btnHeight);
			break;
		}

		String msg = com.twinsmedia.utils.Utils.getExtra(getIntent(),
				AdExtra.MESSAGE.name(), "");
		((TextView) findViewById(ViewIds.message)).setText(msg);

		// -1 means no extra layout; any other value is inflated and attached into the top
		// container.
		int layoutId = Integer.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(),
						AdExtra.TOP_LAYOUT_ID.name(), "-1"));
		if (layoutId != -1) {
			getLayoutInflater().inflate(layoutId,
					findViewById(ViewIds.topLayoutContainer));
		}

		// Boolean.valueOf yields true only for the text true, in any letter case, so any other
		// value hides the header.
		Boolean headerVisible = Boolean.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(),
						AdExtra.IS_HEADER_VISIBLE.name(), "true"));
		if (!headerVisible) {
			findViewById(ViewIds.header).setVisibility(View.GONE);
		} else {
			// When the header shows, the spacer is made INVISIBLE rather than GONE, so it keeps
			// its space but draws nothing.
			findViewById(ViewIds.headerSpacer).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The result code is the BTN_1 ordinal and the data intent is null, so callers read only the
	 * code.
	 */
	public void onBtn1Click(View caller) {
		this.setResult(ButtonResult.BTN_1.ordinal(), null);
		this.finish();
	}

	public void onBtn2Click(View caller) {
		this.setResult(ButtonResult.BTN_2.ordinal(), null);
		this.finish();
	}

	public void onBtn3Click(View caller) {
		this.setResult(ButtonResult.BTN_3.ordinal(), null);
		this.finish();
	}

	/**
	 * Back finishes with the BTN_BACK ordinal instead of the default handling, so callers can tell
	 * it from a button press; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(ButtonResult.BTN_BACK.ordinal(), null);
			this.finish();
			eventHandled = true;
		} else {
			eventHandled = super.onKeyDown(keyCode, event);
		}
		return eventHandled;
	}

	/**
	 * Changes the view's existing LayoutParams in place and leaves a dimension untouched when its
	 * value is -1; 0 is applied as given.
	 */
	private void setViewSize(int id, int width, int height) {
		View v = findViewById(id);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (width != -1) {
			lp.width = width;
		}
		if (height != -1) {
			lp.height = height;
		}
	}

	/**
	 * The keys are the top, web view and adserve resource strings, the same strings the base
	 * activity registers controllers under; the adserve key gets the bottom layout.
	 */
	private Map buildLayoutMap(int topLayout, int webLayout, int bottomLayout) {
		Map layouts = new HashMap(3);
		layouts.put(getString(StringIds.topKey),
				topLayout);
		layouts.put(getString(StringIds.webViewKey),
				webLayout);
		layouts.put(getString(StringIds.adserveKey),
				bottomLayout);
		return layouts;
	}

	private void setButtonTexts() {
		String btn1Txt = com.twinsmedia.utils.Utils.getExtra(getIntent(),
				AdExtra.BTN1_TEXT.name(), "");
		Button btn1 = findViewById(ViewIds.btn1);
		btn1.setText(btn1Txt);

		String btn2Txt = com.twinsmedia.utils.Utils
				.getExtra(getIntent(),
						AdExtra.BTN2_TEXT.name(),
						"");
		Button btn2 = findViewById(ViewIds.btn2);
		btn2.setText(btn2Txt);
	}

	/**
	 * Each image id defaults to 0, which clears the background; the views are cast to ImageView,
	 * so the image layouts must declare btn1 and btn2 as ImageView.
	 */
	private void setButtonImages() {
		int btn1ImgId = Integer.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(),
						AdExtra.BTN1_IMG_ID.name(),
						"0"));
		ImageView btn1Img = findViewById(ViewIds.btn1);
		btn1Img.setBackgroundResource(btn1ImgId);

		int btn2ImgId = Integer.valueOf(com.twinsmedia.utils.Utils
				.getExtra(getIntent(),
						AdExtra.BTN2_IMG_ID.name(),
						"0"));
		ImageView btn2Img = findViewById(ViewIds.btn2);
		btn2Img.setBackgroundResource(btn2ImgId);
	}

	private Map layoutsByType = new HashMap();

	/**
	 * Built on first use and shared by all instances through this static field.
	 */
	private static int[] menuTypeOrdinals;

	// Maps each menu type to its case number in the switches above
	private static int[] getMenuTypeOrdinals() {
		int[] ordinals;
		if (menuTypeOrdinals != null) {
			ordinals = menuTypeOrdinals;
		} else {
			// Slots start at 0, which no switch case matches; each assignment is guarded, so a
			// missing constant leaves its slot at 0 instead of failing.
			ordinals = new int[MenuType.values().length];
			try {
				ordinals[MenuType.MENU2.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[MenuType.MENU2_IMG_BTN.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[MenuType.MENU3.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				ordinals[MenuType.MENU3_IMG_BTN.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
			}
			menuTypeOrdinals = ordinals;
		}
		return ordinals;
	}
}
