/*
 * Runs the tab activity with Android's real TabHost and TabActivity code. It checks that each tab
 * starts its activity with a TAB_NUMBER extra, and that the share and options buttons start the
 * expected intents. The file viewer test writes a temp file and starts the viewer with one layout
 * extra per part. It then checks the file's text, the three parts and the banner's lifecycle.
 */
package com.landavio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.TabHost;
import android.widget.TextView;

import com.landavio.res.R;
import com.madserve.sdk.AdserveView;
import com.zalvolia.galleryviewer.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.nio.file.Files;

/** The shadows below let Android's own TabHost and TabActivity code run in place of Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { TabAndFileViewerTest.RealTabHost.class, TabAndFileViewerTest.RealTabSpec.class,
        TabAndFileViewerTest.RealTabActivity.class, TabAndFileViewerTest.NoSandbox.class })
public class TabAndFileViewerTest {
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    // Answers false for every intent, so no tab activity is started as a sandbox activity.
    @Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
    public static class NoSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    @Test
    public void tabsOpenTheirActivitiesAndButtonsShareAndOpenOptions() throws InterruptedException {
        // setup shows the first tab, whose tag is "ads" and whose activity is the full-screen ad.
        LandaVioTabActivity tabs = Robolectric.buildActivity(LandaVioTabActivity.class).setup().get();
        TabHost host = tabs.getTabHost();
        assertEquals(2, host.getTabWidget().getChildCount());
        assertEquals(0, host.getCurrentTab());
        assertEquals("ads", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof FullScreenAdActivity);
        // Each tab's activity gets its tab index as the int extra TAB_NUMBER: 0 for the first tab,
        // 1 for the second.
        assertEquals(0, tabs.getLocalActivityManager().getCurrentActivity().getIntent().getIntExtra("TAB_NUMBER", -1));
        // The static tabBarHeight must be nonzero once the tab screen is set up.
        assertNotEquals(0, LandaVioTabActivity.tabBarHeight);

        // Clicking the second tab's view switches to the gallery tab and starts its activity.
        host.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals("gallery", host.getCurrentTabTag());
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof GalleryActivity);
        assertEquals(1, tabs.getLocalActivityManager().getCurrentActivity().getIntent().getIntExtra("TAB_NUMBER", -1));
        // Waits, running the main looper between checks, until the gallery's background load has
        // put thumbnail1 in its grid.
        com.zalvolia.galleryviewer.GalleryTest.waitFor(() -> ((GalleryActivity) tabs.getLocalActivityManager().getCurrentActivity()).findViewById(com.zalvolia.galleryviewer.R.id.thumbnail1) != null);

        // The share button starts a chooser around a SEND intent whose text holds the app label
        // and package.
        tabs.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf((Activity) tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Gallery Viewer"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.zalvolia.galleryviewer"));

        tabs.findViewById(R.id.optionsButton).performClick();
        // The options button starts the activity whose class name is the optionsActivityClass
        // string.
        assertEquals(tabs.getString(R.string.optionsActivityClass), shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileViewerShowsTheFileBesideTheWebPartAndBanner() throws Exception {
        // A real temp file, read back through its file URI by the content resolver.
        File file = File.createTempFile("viewed", ".txt");
        Files.writeString(file.toPath(), "Hello from a file");
        // Keys name the parts and values are layout ids, the int extras FileViewerActivity reads;
        // three different layouts give three parts.
        Intent intent = new Intent().setData(Uri.fromFile(file)).putExtra("top", R.layout.file_text)
                .putExtra("webView", R.layout.menu_web).putExtra("adserve", R.layout.ad);
        ActivityController<LandaVioFileViewerMAdserveActivity> controller = Robolectric.buildActivity(LandaVioFileViewerMAdserveActivity.class, intent).setup();
        LandaVioFileViewerMAdserveActivity viewer = controller.get();
        // The file's whole text lands in text1, which the part inflated from file_text holds.
        assertEquals("Hello from a file", ((TextView) viewer.findViewById(android.R.id.text1)).getText().toString());
        AdserveView banner = AdScreensTest.banner(AdScreensTest.assertWebAndAdParts(viewer, 3));
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        controller.pause();
        Configuration landscape = new Configuration(viewer.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // As with the full-screen ad, a configuration change while paused enables the banner
        // again.
        controller.configurationChange(landscape);
        assertTrue(banner.isEnabled());
    }
}
