/*
 * Shows a screen that reads the current CPU governor and frequency values from MainActivity, lets
 * the user pick new ones from spinners, and passes each choice to MainActivity's root async task
 * as a coded argument array. onCreateView does all the wiring. It starts ad loading, binds
 * MainActivity's governor and frequency arrays to the spinners, preselects the current values
 * through getIndex, and attaches the button listeners. Choosing a governor also updates an
 * explanation text by matching the name against GovernorsExplained. The check button replaces this
 * screen with a fresh instance, so its spinners re-read MainActivity's values.
 */
package com.renmera.setcpufree;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class FragmentSetCPUSpeed extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments Bundle in onCreate. They stay null when the fragment is made with
     * the bare constructor, as the check button does.
     */
    private String mParam1;
    private String mParam2;
    /**
     * These are static, so every instance shares them. Each onCreateView overwrites them, and the
     * ad listeners read these fields rather than locals, so they act on the views of the most
     * recently created fragment.
     */
    private static AdView adView;
    private static NativeExpressAdView adViewNative;
    private static RelativeLayout adsLayout;
    /**
     * Counts native-ad load failures and is reset to 0 in onCreateView, so each new view starts
     * with a fresh count.
     */
    public static int cnt_native_fail;

    Spinner Spinner_governor, Spinner_CpuFreq, Spinner_CpuFreq_Max, Spinner_CpuFreq_Min;
    /**
     * A single frequency adapter serves all three frequency spinners, so they always list the same
     * values in the same order.
     */
    ArrayAdapter<String> adapterGovernors, adapterCpuFreq;
    Button btn_SetGovernor, btn_SetCpu, btn_SetCpuMax, btn_SetCpuMin, btn_Check;
    TextView txt_Check_stt, txt_governor_mean, txt_governor_Concept;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    public FragmentSetCPUSpeed() {
        // Required empty public constructor
    }


    /**
     * The strings go into the arguments Bundle rather than fields, because the framework recreates
     * fragments through the empty constructor and restores only the arguments.
     */
    public static FragmentSetCPUSpeed newInstance(String param1, String param2) {
        FragmentSetCPUSpeed fragment = new FragmentSetCPUSpeed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_fragment_set_cpu_speed, container, false);
        adView = convertView.findViewById(R.id.adView);
        adViewNative = convertView.findViewById(R.id.adsNative);
        adsLayout = convertView.findViewById(R.id.adsLayout);
        cnt_native_fail = 0;
        // All ad views start hidden. A listener shows the layout and one ad view only after that
        // ad has loaded, so a failed load leaves no empty slot on screen.
        adView.setVisibility(View.GONE);
        adViewNative.setVisibility(View.GONE);
        adsLayout.setVisibility(View.GONE);

        // Try the native ad first (up to 3 retries), then fall back to the banner ad
        try {
            AdRequest request = new AdRequest.Builder()
                    .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                    .build();
            adViewNative.loadAd(request);
            adViewNative.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adsLayout.setVisibility(View.VISIBLE);
                    adViewNative.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Trace of the count: failures 1, 2 and 3 request the native ad again, and the
                    // fourth failure (count 4) switches to the banner.
                    cnt_native_fail++;
                    if (cnt_native_fail <= 3) {
                        AdRequest request = new AdRequest.Builder()
                                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                                .build();
                        adViewNative.loadAd(request);
                    } else {
                        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
                        adView.loadAd(adRequest);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                adsLayout.setVisibility(View.VISIBLE);
                                adView.setVisibility(View.VISIBLE);
                            }
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                // The banner has no failure counter, so it requests again after
                                // every failure until one load succeeds.
                                AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
                                adView.loadAd(adRequest);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if building or starting the native request throws. The banner is then
            // loaded once, and its failure is not retried.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adsLayout.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }

        Spinner_governor = convertView.findViewById(R.id.spinner_Governor);
        Spinner_CpuFreq = convertView.findViewById(R.id.spinner_freq);
        Spinner_CpuFreq_Max = convertView.findViewById(R.id.spinner_freq_max);
        Spinner_CpuFreq_Min = convertView.findViewById(R.id.spinner_freq_min);
        txt_governor_Concept = convertView.findViewById(R.id.txt_governor_Concept);
        txt_governor_mean = convertView.findViewById(R.id.txt_governor_mean);

        // Both adapters use MainActivity's single instance as their context and show its
        // listGovernors and listCpuFreq arrays directly.
        adapterGovernors = new ArrayAdapter<String>(MainActivity.getInstance(), android.R.layout.simple_spinner_item, MainActivity.getInstance().listGovernors);
        adapterCpuFreq = new ArrayAdapter<String>(MainActivity.getInstance(), android.R.layout.simple_spinner_item, MainActivity.getInstance().listCpuFreq);
        adapterGovernors.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        adapterCpuFreq.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        Spinner_governor.setAdapter(adapterGovernors);
        Spinner_CpuFreq.setAdapter(adapterCpuFreq);
        Spinner_CpuFreq_Max.setAdapter(adapterCpuFreq);
        Spinner_CpuFreq_Min.setAdapter(adapterCpuFreq);

        // Preselects the values MainActivity last recorded. getIndex returns 0 when a value is not
        // in the list, so the first item is shown instead.
        Spinner_governor.setSelection(getIndex(Spinner_governor, MainActivity.getInstance().curGovernor));
        Spinner_CpuFreq.setSelection(getIndex(Spinner_CpuFreq, MainActivity.getInstance().curCpuSpeed));
        Spinner_CpuFreq_Max.setSelection(getIndex(Spinner_CpuFreq_Max, MainActivity.getInstance().curCpuMax));
        Spinner_CpuFreq_Min.setSelection(getIndex(Spinner_CpuFreq_Min, MainActivity.getInstance().curCpuMin));
        txt_governor_mean.setText("What's Governor " + MainActivity.getInstance().curGovernor + " mean?");

        // If the current governor has no entry in GovernorsExplained, the concept text is left
        // unchanged.
        for (int i = 0; i < GovernorsExplained.GovernorName.length; i++) {
            if (MainActivity.getInstance().curGovernor.equalsIgnoreCase(GovernorsExplained.GovernorName[i])) {
                txt_governor_Concept.setText(GovernorsExplained.GovernorConcept[i]);
                break;
            }
        }

        Spinner_governor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the array directly. This relies on the governor adapter being built
                // from this same array in the same order.
                String governorSelected = MainActivity.getInstance().listGovernors[position];
                txt_governor_mean.setText("What's Governor " + governorSelected + " mean?");
                for (int i = 0; i < GovernorsExplained.GovernorName.length; i++) {
                    if (governorSelected.equalsIgnoreCase(GovernorsExplained.GovernorName[i])) {
                        txt_governor_Concept.setText(GovernorsExplained.GovernorConcept[i]);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btn_SetGovernor = convertView.findViewById(R.id.btn_SetGovernor);
        btn_SetCpu = convertView.findViewById(R.id.btn_SetCpuSpeed);
        btn_SetCpuMin = convertView.findViewById(R.id.btn_SetCpuMin);
        btn_SetCpuMax = convertView.findViewById(R.id.btn_SetCpuMax);
        btn_SetGovernor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first element is an action code for the async task. The buttons here send 0
                // with the governor, 1 with the speed, 3 with the minimum and 2 with the maximum,
                // and the check button sends 4 alone. The second element is the spinner's selected
                // text.
                String[] args = {"0", Spinner_governor.getSelectedItem().toString()};
                // Every click calls initAsyncTask before execute, because an Android AsyncTask
                // instance can be executed only once.
                MainActivity.getInstance().initAsyncTask();
                MainActivity.getInstance().myAsyncTaskExcuteRoot.execute(args);
            }
        });
        btn_SetCpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] args = {"1", Spinner_CpuFreq.getSelectedItem().toString()};
                MainActivity.getInstance().initAsyncTask();
                MainActivity.getInstance().myAsyncTaskExcuteRoot.execute(args);
            }
        });
        btn_SetCpuMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] args = {"3", Spinner_CpuFreq_Min.getSelectedItem().toString()};
                MainActivity.getInstance().initAsyncTask();
                MainActivity.getInstance().myAsyncTaskExcuteRoot.execute(args);
            }
        });
        btn_SetCpuMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] args = {"2", Spinner_CpuFreq_Max.getSelectedItem().toString()};
                MainActivity.getInstance().initAsyncTask();
                MainActivity.getInstance().myAsyncTaskExcuteRoot.execute(args);
            }
        });
        btn_Check = convertView.findViewById(R.id.btn_Check);
        txt_Check_stt = convertView.findViewById(R.id.txt_Check_stt);
        btn_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial is shown only when it exists and has finished loading.
                if (MainActivity.getInstance().interstitial != null)
                    if (MainActivity.getInstance().interstitial.isLoaded())
                        MainActivity.getInstance().interstitial.show();

                // A fresh instance reruns onCreateView, which re-reads the current values from
                // MainActivity. The back-stack entry lets Back return to the previous instance,
                // and commit schedules the replacement rather than running it at once.
                FragmentSetCPUSpeed newFragment = new FragmentSetCPUSpeed();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.flContent, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();

                // Code 4 is sent only when et reports a non-null current governor.
                if (MainActivity.getInstance().et.getCurGovernor() != null) {
                    String[] args = {"4"};
                    MainActivity.getInstance().initAsyncTask();
                    MainActivity.getInstance().myAsyncTaskExcuteRoot.execute(args);
                }
            }
        });

        return convertView;
    }

    /**
     * Forwards the uri to the host only while the fragment is attached. Otherwise the uri is
     * dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other context fails at attach
        // time with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding on to the detached activity.
        mListener = null;
    }

    /**
     * Returns the position of the first item whose text equals myString ignoring case, or 0 if
     * none matches, which includes a null myString. For items 300000 and 600000, "600000" gives 1
     * and "900000" gives 0.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Hosts of this fragment must implement this interface, as onAttach requires. onButtonPressed
     * is the only caller in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
