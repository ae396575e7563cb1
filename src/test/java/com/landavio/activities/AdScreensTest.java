/*
 * Runs AdActivity and FullScreenAdActivity under Robolectric and checks the parts they lay out and
 * the menu buttons the string extras configure. It also checks the result codes that the buttons
 * and back return, and that the banner follows pause, resume and configuration changes. The static
 * helpers start a menu from name and value pairs and check the shared web and banner parts;
 * TabAndFileViewerTest reuses them.
 */
package com.landavio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavio.res.R;
import com.landavio.res.ViewIds;
import com.madserve.sdk.AdserveView;
import com.twinsmedia.utils.Orientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Every web part must have loaded this page, checked as the last URL its shadow recorded.
     */
    static final String URL = "file:///android_asset/ad.html";

    /** Starts AdActivity with string extras given as name, value, name, value... */
    static AdActivity startMenu(String... extras) {
        // Extras come in name and value pairs; an odd count fails on the missing value.
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs create, start, resume and visible, so the parts and controllers exist when
        // this returns.
        return Robolectric.buildActivity(AdActivity.class, intent).setup().get();
    }

    /** Checks that the screen holds a web part that loaded the page and an ad part, and returns its parts. */
    static ViewGroup assertWebAndAdParts(android.app.Activity activity, int partCount) {
        // The content view's first child is the FrameLayout that initLayout set, and its children
        // are the parts.
        ViewGroup parts = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(partCount, parts.getChildCount());
        int webViews = 0, banners = 0;
        // Parts of other types, such as a menu's top part, are neither counted nor checked.
        for (int i = 0; i < partCount; i++) {
            View part = parts.getChildAt(i);
            if (part instanceof WebView) {
                webViews++;
                assertEquals(URL, shadowOf((WebView) part).getLastLoadedUrl());
                assertTrue(((WebView) part).getSettings().getJavaScriptEnabled());
            } else if (part instanceof AdserveView) {
                banners++;
                // All parts share one FrameLayout, so the banner keeps to the bottom through its
                // own gravity.
                assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) part.getLayoutParams()).gravity);
            }
        }
        assertEquals(1, webViews);
        assertEquals(1, banners);
        return parts;
    }

    /**
     * Callers first pass the parts through assertWebAndAdParts, which has checked that exactly one
     * banner is there.
     */
    static AdserveView banner(ViewGroup parts) {
        for (int i = 0;; i++) {
            if (parts.getChildAt(i) instanceof AdserveView) {
                return (AdserveView) parts.getChildAt(i);
            }
        }
    }

    @Test
    public void eachMenuTypeLaysOutItsPartsAndButtons() {
        // Four types by two orientations gives eight screens, each started fresh.
        for (MenuType type : MenuType.values()) {
            for (Orientation orientation : Orientation.values()) {
                // MENU3_IMG_BTN sets both images and three, while MENU2 sets neither.
                boolean images = type.name().endsWith("IMG_BTN");
                boolean three = type.name().startsWith("MENU3");
                // Image ids go in as decimal strings like the rest; both texts and images are
                // given, and the type decides which ones show.
                AdActivity menu = startMenu(AdExtra.TYPE.name(), type.name(), AdExtra.ORIENTATION.name(), orientation.name(),
                        AdExtra.BTN1_TEXT.name(), "One", AdExtra.BTN2_TEXT.name(), "Two", AdExtra.BTN3_TEXT.name(), "Three",
                        AdExtra.BTN1_IMG_ID.name(), "" + R.drawable.picture1, AdExtra.BTN2_IMG_ID.name(), "" + R.drawable.picture2,
                        AdExtra.BTN3_IMG_ID.name(), "" + R.drawable.picture3);
                String name = type + " " + orientation;
                // Three parts: the menu's top, the web part and the banner.
                assertWebAndAdParts(menu, 3);
                View btn1 = menu.findViewById(ViewIds.btn1);
                // Portrait stacks the buttons vertically and landscape sets them side by side,
                // judged by btn1's parent LinearLayout.
                assertEquals(name, orientation == Orientation.PORTRAIT ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL,
                        ((LinearLayout) btn1.getParent()).getOrientation());
                // MENU2 types keep btn3 in the layout but set it GONE.
                assertEquals(name, three ? View.VISIBLE : View.GONE, menu.findViewById(ViewIds.btn3).getVisibility());
                int[] buttons = three ? new int[] { ViewIds.btn1, ViewIds.btn2, ViewIds.btn3 } : new int[] { ViewIds.btn1, ViewIds.btn2 };
                for (int i = 0; i < buttons.length; i++) {
                    View button = menu.findViewById(buttons[i]);
                    if (images) {
                        // Button i's background must come from picture1's id plus i, so picture1
                        // to picture3 need consecutive drawable ids.
                        assertEquals(name, R.drawable.picture1 + i, shadowOf(button.getBackground()).getCreatedFromResId());
                    } else {
                        assertEquals(name, new String[] { "One", "Two", "Three" }[i], ((TextView) button).getText().toString());
                    }
                }
            }
        }
    }

    @Test
    public void extrasSizeTheButtonsAndFillTheTop() {
        // Only BTN_WIDTH is given, so the height stays as the layout sets it, and
        // IS_HEADER_VISIBLE "no" hides the header.
        AdActivity menu = startMenu(AdExtra.TYPE.name(), "MENU3", AdExtra.BTN_WIDTH.name(), "120", AdExtra.MESSAGE.name(), "Hello",
                AdExtra.TOP_LAYOUT_ID.name(), "" + R.layout.row_content, AdExtra.IS_HEADER_VISIBLE.name(), "no");
        for (int id : new int[] { ViewIds.btn1, ViewIds.btn2, ViewIds.btn3 }) {
            // The width is applied as 120 pixels, with no density scaling.
            assertEquals(120, menu.findViewById(id).getLayoutParams().width);
            // Without BTN_HEIGHT, each button is 48 times the display density, truncated to an
            // int; at density 1.5 that is 72 pixels.
            assertEquals((int) (48 * menu.getResources().getDisplayMetrics().density), menu.findViewById(id).getLayoutParams().height);
        }
        assertEquals("Hello", ((TextView) menu.findViewById(ViewIds.message)).getText().toString());
        // TOP_LAYOUT_ID inflates the given layout as the container's single child.
        assertEquals(1, ((ViewGroup) menu.findViewById(ViewIds.topLayoutContainer)).getChildCount());
        assertEquals(View.GONE, menu.findViewById(ViewIds.header).getVisibility());
        // When the header is hidden the spacer shows; in the defaults below it is INVISIBLE, so it
        // still takes up space.
        assertEquals(View.VISIBLE, menu.findViewById(ViewIds.headerSpacer).getVisibility());

        // defaults: portrait, layout sizes, no extra top layout, header shown and spacer invisible
        menu = startMenu(AdExtra.TYPE.name(), "MENU2");
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) menu.findViewById(ViewIds.btn1).getParent()).getOrientation());
        // Without BTN_WIDTH, the layout's WRAP_CONTENT width stays.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, menu.findViewById(ViewIds.btn1).getLayoutParams().width);
        assertEquals(0, ((ViewGroup) menu.findViewById(ViewIds.topLayoutContainer)).getChildCount());
        assertEquals(View.VISIBLE, menu.findViewById(ViewIds.header).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(ViewIds.headerSpacer).getVisibility());
    }

    @Test
    public void buttonsAndBackAnswerWithTheirResultCodes() {
        int[] buttons = { ViewIds.btn1, ViewIds.btn2, ViewIds.btn3 };
        // Each button gets a fresh menu because a click finishes the activity; btn1 answers 0,
        // btn2 1 and btn3 2.
        for (int i = 0; i < 3; i++) {
            AdActivity menu = startMenu(AdExtra.TYPE.name(), "MENU3");
            menu.findViewById(buttons[i]).performClick();
            assertTrue(menu.isFinishing());
            assertEquals(ButtonResult.values()[i].ordinal(), shadowOf(menu).getResultCode());
        }
        AdActivity menu = startMenu(AdExtra.TYPE.name(), "MENU2");
        // Back is handled, since onKeyDown returns true, and answers BTN_BACK, whose ordinal is 3.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(menu.isFinishing());
        assertEquals(ButtonResult.BTN_BACK.ordinal(), shadowOf(menu).getResultCode());
    }

    @Test
    public void fullScreenAdShowsOneWebPartAndTheBanner() {
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
        // Only two parts, the web part and the banner, with no top part.
        ViewGroup parts = assertWebAndAdParts(ad, 2);
        // The first inflated part fills the full height, and the banner lies over it at the
        // bottom.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, parts.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void theBannerFollowsTheLifecycleThroughItsController() {
        ActivityController<FullScreenAdActivity> controller = Robolectric.buildActivity(FullScreenAdActivity.class).setup();
        AdserveView banner = banner(assertWebAndAdParts(controller.get(), 2));
        // Pausing disables the banner and resuming enables it again, through the listener its
        // controller added.
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        // While paused, a configuration change alone enables the banner again, because it arrives
        // as restart.
        controller.pause();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertTrue(banner.isEnabled());
    }
}
