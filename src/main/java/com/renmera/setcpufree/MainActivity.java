/*
 * Reads the CPU's available governors and frequencies and its current settings through
 * ExecuteTerminal, starts an interstitial ad load and hosts FragmentSetCPUSpeed. The public fields
 * hold those values, and getInstance returns the activity most recently created. Changes and
 * rereads go through MyAsyncTaskExcuteRoot: initAsyncTask makes a new task, its background step
 * writes at most one cpufreq file through a root shell and rereads the current values, and
 * onPostExecute shows them in the fragment's status text.
 */
package com.renmera.setcpufree;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity implements FragmentSetCPUSpeed.OnFragmentInteractionListener {

    private static MainActivity instance;

    public String[] listGovernors, listCpuFreq;
    public String curGovernor, curCpuSpeed, curCpuMax, curCpuMin;
    public ExecuteTerminal et = new ExecuteTerminal();
    public InterstitialAd interstitial;
    public MyAsyncTaskExcuteRoot myAsyncTaskExcuteRoot;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, which restores saved fragments, so getInstance already
        // returns this activity while they are rebuilt; after a recreation it points to the new
        // activity.
        instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Read before the fragment is added; a missing or empty file gives an empty array, so
        // neither list is null afterwards.
        listGovernors = et.readList("scaling_available_governors");
        listCpuFreq = et.readList("scaling_available_frequencies");
        readCurrent();

        interstitial = new InterstitialAd(this);
        interstitial.loadAd(new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build());

        // After a recreation the fragment manager restores the existing fragment, so adding one
        // here as well would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new FragmentSetCPUSpeed()).commit();
        }
    }

    /**
     * Reads the current governor, speed, max and min; "" where the phone gives nothing.
     */
    void readCurrent() {
        curGovernor = orEmpty(et.getCurGovernor());
        curCpuSpeed = orEmpty(et.read("scaling_cur_freq"));
        curCpuMax = orEmpty(et.read("scaling_max_freq"));
        curCpuMin = orEmpty(et.read("scaling_min_freq"));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * An AsyncTask runs only once, so a new one is made before each execute.
     */
    public void initAsyncTask() {
        myAsyncTaskExcuteRoot = new MyAsyncTaskExcuteRoot();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Takes an action code and, for codes "0" to "3", the value to write: "0" governor, "1" speed,
     * "2" max, "3" min. "4" only reads. Every code reads the current values back.
     */
    public class MyAsyncTaskExcuteRoot extends AsyncTask<String, Void, Void> {

        private final String[] files = {"scaling_governor", "scaling_setspeed", "scaling_max_freq", "scaling_min_freq"};

        @Override
        protected Void doInBackground(String... args) {
            // A code past the last file skips the write, so "4" only rereads; for example ("2",
            // "1200000") runs echo 1200000 > <folder>/scaling_max_freq.
            int code = Integer.parseInt(args[0]);
            if (code < files.length) {
                et.runAsRoot("echo " + args[1] + " > " + et.folder + "/" + files[code]);
            }
            // Runs on the background thread; onPostExecute reads the fields afterwards on the main
            // thread.
            readCurrent();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            FragmentSetCPUSpeed fragment = (FragmentSetCPUSpeed) getSupportFragmentManager().findFragmentById(R.id.flContent);
            // The fragment may be gone or its view not yet created, and then nothing is shown.
            if (fragment != null && fragment.getView() != null) {
                fragment.txt_Check_stt.setText("Governor: " + curGovernor + "\nSpeed: " + curCpuSpeed
                        + "\nMax: " + curCpuMax + "\nMin: " + curCpuMin);
            }
        }
    }
}
