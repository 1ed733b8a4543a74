package com.renmera.setcpufree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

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
        System.setProperty("setcpufree.cpufreq", cpufreq.getPath());
        AdRequest.setServiceFills(false);
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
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
        assertEquals(GovernorsExplained.GovernorConcept[8], screen.txt_governor_Concept.getText().toString());
    }

    @Test
    public void opensWithEmptyListsWhereTheCpufreqFolderIsMissing() {
        System.setProperty("setcpufree.cpufreq", new File(cpufreq, "missing").getPath());
        FragmentSetCPUSpeed screen = screen(start().get());
        assertEquals(0, screen.Spinner_governor.getCount());
        assertEquals(0, screen.Spinner_CpuFreq.getCount());
        assertEquals("What's Governor  mean?", screen.txt_governor_mean.getText().toString());
    }

    @Test
    public void argumentsSurviveIntoOnCreateAcrossRecreation() throws Exception {
        ActivityController<MainActivity> controller = start();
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
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
