/*
 * Robolectric tests that run MainActivity against a fresh temporary copy of stubs/cpufreq, so the
 * values it reads and the files its set buttons write can be checked directly. start() builds the
 * activity and drains the main looper, and the root-task and ad helpers release queued background
 * and delayed work before assertions. The tests cover the opening values, governor explanations, a
 * missing cpufreq folder, fragment arguments across recreation, the set and Check buttons, and how
 * the native, banner and interstitial ads react to fill or no fill.
 */
package com.renmera.setcpufree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File cpufreq;

    /** Points the app at a fresh copy of stubs/cpufreq, with an ad service that doesn't fill. */
    @Before
    public void copyCpufreq() throws Exception {
        cpufreq = tmp.newFolder("cpufreq");
        for (File f : new File("stubs/cpufreq").listFiles()) {
            Files.copy(f.toPath(), new File(cpufreq, f.getName()).toPath());
        }
        // Must be set before the activity is built, because ExecuteTerminal reads the property in
        // its field initializer when MainActivity constructs it.
        System.setProperty("setcpufree.cpufreq", cpufreq.getPath());
        // The fill flag is static and outlives a test, so each test starts again from no fill.
        AdRequest.setServiceFills(false);
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted to the main looper, such as the committed fragment transaction, before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static FragmentSetCPUSpeed screen(MainActivity activity) {
        return (FragmentSetCPUSpeed) activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static String selected(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) return i;
        }
        throw new AssertionError(item + " not listed");
    }

    @Test
    public void opensCpuScreenWithThePhonesValues() {
        FragmentSetCPUSpeed screen = screen(start().get());
        assertEquals(8, screen.Spinner_governor.getCount());
        assertEquals(5, screen.Spinner_CpuFreq_Max.getCount());
        assertEquals("interactive", selected(screen.Spinner_governor));
        assertEquals("900000", selected(screen.Spinner_CpuFreq));
        assertEquals("1500000", selected(screen.Spinner_CpuFreq_Max));
        assertEquals("300000", selected(screen.Spinner_CpuFreq_Min));
        assertEquals("What's Governor interactive mean?", screen.txt_governor_mean.getText().toString());
        assertEquals(GovernorsExplained.GovernorConcept[7], screen.txt_governor_Concept.getText().toString());
    }

    @Test
    public void explanationFollowsTheChosenGovernor() {
        FragmentSetCPUSpeed screen = screen(start().get());
        screen.Spinner_governor.setSelection(indexOf(screen.Spinner_governor, "interactivex"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("What's Governor interactivex mean?", screen.txt_governor_mean.getText().toString());
        assertEquals(GovernorsExplained.GovernorConcept[8], screen.txt_governor_Concept.getText().toString());

        screen.Spinner_governor.setSelection(indexOf(screen.Spinner_governor, "schedutil"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("What's Governor schedutil mean?", screen.txt_governor_mean.getText().toString());
        // schedutil is expected to share entry 8 with interactivex.
        assertEquals(GovernorsExplained.GovernorConcept[8], screen.txt_governor_Concept.getText().toString());
    }

    @Test
    public void opensWithEmptyListsWhereTheCpufreqFolderIsMissing() {
        // Overrides the property set in copyCpufreq before start(), so every read fails and every
        // list is empty.
        System.setProperty("setcpufree.cpufreq", new File(cpufreq, "missing").getPath());
        FragmentSetCPUSpeed screen = screen(start().get());
        assertEquals(0, screen.Spinner_governor.getCount());
        assertEquals(0, screen.Spinner_CpuFreq.getCount());
        // The empty governor string leaves two spaces in the title.
        assertEquals("What's Governor  mean?", screen.txt_governor_mean.getText().toString());
    }

    @Test
    public void argumentsSurviveIntoOnCreateAcrossRecreation() throws Exception {
        ActivityController<MainActivity> controller = start();
        // commitNow applies the replacement at once, so recreate() saves this fragment together
        // with its arguments.
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, FragmentSetCPUSpeed.newInstance("p1", "p2")).commitNow();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSetCPUSpeed screen = screen(controller.get());
        Field param1 = FragmentSetCPUSpeed.class.getDeclaredField("mParam1");
        Field param2 = FragmentSetCPUSpeed.class.getDeclaredField("mParam2");
        param1.setAccessible(true);
        param2.setAccessible(true);
        assertEquals("p1", param1.get(screen));
        assertEquals("p2", param2.get(screen));
        // Only one fragment is expected, since onCreate adds none when saved state is present.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    /** Waits for the root task that a button queued, then runs its onPostExecute. */
    private static void finishRootTask(MainActivity activity) throws Exception {
        // Throws instead of hanging if doInBackground takes longer than 30 seconds.
        activity.myAsyncTaskExcuteRoot.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String file(String name) throws Exception {
        // Trimmed because echo ends the written value with a newline.
        return new String(Files.readAllBytes(new File(cpufreq, name).toPath()), StandardCharsets.UTF_8).trim();
    }

    private static void choose(Spinner spinner, String item, Button set) throws Exception {
        spinner.setSelection(indexOf(spinner, item));
        set.performClick();
        // Uses getInstance, the activity most recently created, rather than one passed in.
        finishRootTask(MainActivity.getInstance());
    }

    @Test
    public void setButtonsWriteTheChosenValuesThroughTheRootShell() throws Exception {
        FragmentSetCPUSpeed screen = screen(start().get());
        choose(screen.Spinner_governor, "conservative", screen.btn_SetGovernor);
        assertEquals("conservative", file("scaling_governor"));
        choose(screen.Spinner_CpuFreq, "600000", screen.btn_SetCpu);
        assertEquals("600000", file("scaling_setspeed"));
        choose(screen.Spinner_CpuFreq_Max, "1200000", screen.btn_SetCpuMax);
        assertEquals("1200000", file("scaling_max_freq"));
        choose(screen.Spinner_CpuFreq_Min, "600000", screen.btn_SetCpuMin);
        assertEquals("600000", file("scaling_min_freq"));
    }

    @Test
    public void checkShowsTheCurrentValuesOnARebuiltScreen() throws Exception {
        MainActivity activity = start().get();
        FragmentSetCPUSpeed first = screen(activity);
        choose(first.Spinner_governor, "powersave", first.btn_SetGovernor);
        choose(first.Spinner_CpuFreq_Max, "1200000", first.btn_SetCpuMax);

        // Check is expected to replace the fragment with a rebuilt one: the status text shows
        // powersave and max 1200000 set above, while speed 900000 and min 300000 stay as copied.
        first.btn_Check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        finishRootTask(activity);
        FragmentSetCPUSpeed rebuilt = screen(activity);
        assertNotSame(first, rebuilt);
        assertEquals("Governor: powersave\nSpeed: 900000\nMax: 1200000\nMin: 300000",
                rebuilt.txt_Check_stt.getText().toString());
        assertEquals("powersave", selected(rebuilt.Spinner_governor));
        assertEquals("1200000", selected(rebuilt.Spinner_CpuFreq_Max));

        // Back returning the first fragment shows the rebuilt one was put on the back stack.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, screen(activity));
    }

    @Test
    public void checkQueuesNoTaskWhereTheGovernorCantBeRead() {
        MainActivity activity = start().get();
        // Deleted after start, so the opening reads still saw the governor; no button ran before,
        // so a null task field shows Check queued nothing.
        new File(cpufreq, "scaling_governor").delete();
        screen(activity).btn_Check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.myAsyncTaskExcuteRoot);
    }

    /** Lets the stand-in ad service answer the loads asked for so far. */
    private static void answerAds() {
        // 500 ms matches the answer delay, so loads started by this round's answers wait for the
        // next call.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void withNoFillTheNativeAdTriesFourTimesThenTheBannerKeepsReloading() {
        View view = screen(start().get()).getView();
        NativeExpressAdView nativeAd = view.findViewById(R.id.adsNative);
        AdView banner = view.findViewById(R.id.adView);
        assertEquals(View.GONE, view.findViewById(R.id.adsLayout).getVisibility());
        // Expected with no fill: four rounds leave 4 native loads, a failure counter of 4 and one
        // banner load; two more rounds raise banner loads to 3 while native loads stay at 4, so
        // the native ad stops retrying and the banner keeps reloading.
        for (int i = 0; i < 4; i++) answerAds();
        assertEquals(4, FragmentSetCPUSpeed.cnt_native_fail);
        assertEquals(4, nativeAd.loads);
        assertEquals(1, banner.loads);
        answerAds();
        answerAds();
        assertEquals(4, nativeAd.loads);
        assertEquals(3, banner.loads);
        assertEquals(View.GONE, view.findViewById(R.id.adsLayout).getVisibility());
    }

    @Test
    public void aFilledNativeAdShowsTheAdsArea() {
        // With fill on, one round of answers is expected to show the ads area with the native ad
        // and hide the banner.
        AdRequest.setServiceFills(true);
        View view = screen(start().get()).getView();
        answerAds();
        assertEquals(View.VISIBLE, view.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.adsNative).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void checkShowsTheInterstitialOnlyOnceItHasLoaded() throws Exception {
        // Each pass builds a fresh activity; answerAds lets the interstitial load answer before
        // Check, so only the filled pass is expected to show it.
        for (boolean fills : new boolean[] {false, true}) {
            AdRequest.setServiceFills(fills);
            MainActivity activity = start().get();
            answerAds();
            screen(activity).btn_Check.performClick();
            finishRootTask(activity);
            assertEquals(fills ? 1 : 0, activity.interstitial.shows);
        }
    }

    @Test
    public void onButtonPressedOpensTheUriInTheHostActivity() {
        MainActivity activity = start().get();
        Uri uri = Uri.parse("https://example.com/governors");
        // Expected to reach MainActivity.onFragmentInteraction, which starts an ACTION_VIEW intent
        // carrying the uri.
        screen(activity).onButtonPressed(uri);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
    }
}
