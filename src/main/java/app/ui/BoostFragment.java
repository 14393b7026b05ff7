/*
 * Shows a crosshair overlay toggle, two root-mode toggles that exclude each other, and a native ad
 * slot. The crosshair switch starts or stops FloatingViewServiceCrosshair and saves its state in
 * CrosshairPrefs; when the overlay permission is missing it opens the overlay settings screen, and
 * onActivityResult applies the outcome. The root switches share one RootBoostService intent and
 * the keys root1 and root2: they are restored only while that service is running, and switching
 * one on starts the service only when the adshowd key is true. onDestroy clears adshowd.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.mellenex.gamebooster.R;
import com.mellenex.gamebooster.services.FloatingViewServiceCrosshair;
import com.mellenex.gamebooster.services.RootBoostService;

import prefs.PreferenceHelper;
import settings.CrosshairPrefs;
import ads.AdLoader;

public class BoostFragment extends Fragment
    implements CompoundButton.OnCheckedChangeListener {
    public SwitchCompat crosshairSwitch;
    public SwitchCompat rootModeSwitchView;
    public SwitchCompat rootModeSwitch2View;
    public LinearLayout nativeAdContainer;
    /**
     * Holds the preferences and editor for the keys root1, root2 and adshowd used below.
     */
    public PreferenceHelper rootPrefs;
    /* Variable Declaration */
    public CrosshairPrefs crosshairPrefs;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
      // Inflate the layout for this fragment and do init stuff
      View view = inflater.inflate(R.layout.fragment_boost, container, false);
      nativeAdContainer = view.findViewById(R.id.native_ad_medium);
      rootPrefs = new PreferenceHelper(requireContext());
      // One intent is shared by both root switches, so either one starts or stops the same
      // service.
      Intent serviceIntent = new Intent(getActivity(), RootBoostService.class);
      // crosshair part
      crosshairPrefs = new CrosshairPrefs(requireContext());
      crosshairSwitch = view.findViewById(R.id.activeted_crosshair);
      // The saved state is applied before the listener is attached, so restoring it does not run
      // onCheckedChanged.
      crosshairSwitch.setChecked(crosshairPrefs.preferences.getBoolean("crosshairState", false));
      // Set Listener for crosshair part
      crosshairSwitch.setOnCheckedChangeListener(this);

      rootModeSwitchView = view.findViewById(R.id.rootModeSwitch);
      rootModeSwitch2View = view.findViewById(R.id.rootModeSwitch2);
      // Their shown state comes only from the check below, not from the view state that the tab
      // keeps when it is shown again.
      rootModeSwitchView.setSaveEnabled(false);
      rootModeSwitch2View.setSaveEnabled(false);
      // check if root boost is running
      ActivityManager manager =
          (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
      boolean running = false;
      for (ActivityManager.RunningServiceInfo service :
          manager.getRunningServices(Integer.MAX_VALUE)) {
          if (RootBoostService.class.getName()
              .equals(service.service.getClassName())) {
              running = true;
              break;
          }
      }
      // These setChecked calls run before the root listeners are attached, so they never start or
      // stop the service; when it is not running, both keys are cleared to match.
      if (running) {
          rootModeSwitchView.setChecked(rootPrefs.preferences.getBoolean("root1", false));
          rootModeSwitch2View.setChecked(rootPrefs.preferences.getBoolean("root2", false));
      } else {
          rootModeSwitchView.setChecked(false);
          rootModeSwitch2View.setChecked(false);
          rootPrefs.editor.putBoolean("root1", false);
          rootPrefs.editor.apply();
          rootPrefs.editor.putBoolean("root2", false);
          rootPrefs.editor.apply();
      }
  
      rootModeSwitchView.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Switching off stops the service and clears this switch's key, whichever switch had
            // started it.
            if (!isChecked) {
              getActivity().stopService(serviceIntent);
              rootPrefs.editor.putBoolean("root1", false);
              rootPrefs.editor.apply();
            } else {
              // When adshowd is false, the switch stays checked but nothing is saved and the
              // service is not started.
              boolean adShown = rootPrefs.preferences.getBoolean("adshowd", false);
              if (adShown) {
                // Unchecking the other switch first runs its listener if it was checked, which
                // stops the service and clears root2; the start below then comes after that stop.
                rootModeSwitch2View.setChecked(false);
                // The switch is already checked, so this setChecked fires no callback.
                rootModeSwitchView.setChecked(true);
                rootPrefs.editor.putBoolean("root1", true);
                rootPrefs.editor.apply();
                rootPrefs.editor.putBoolean("root2", false);
                rootPrefs.editor.apply();
                getActivity().startService(serviceIntent);
            }
        }
    }
});
      rootModeSwitch2View.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
              getActivity().stopService(serviceIntent);
              rootPrefs.editor.putBoolean("root2", false);
              rootPrefs.editor.apply();
            } else {
              boolean adShown = rootPrefs.preferences.getBoolean("adshowd", false);
              if (adShown) {
                // Mirrors the first switch: the other one is unchecked first, which stops the
                // service through its listener before the start below.
                rootModeSwitchView.setChecked(false);
                rootModeSwitch2View.setChecked(true);
                rootPrefs.editor.putBoolean("root2", true);
                rootPrefs.editor.apply();
                rootPrefs.editor.putBoolean("root1", false);
                rootPrefs.editor.apply();
                getActivity().startService(serviceIntent);
            }
        }
    }
});
      return view;
    }
  
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this fragment is destroyed, neither root switch starts the service until the key
        // is true again.
        rootPrefs.editor.putBoolean("adshowd", false);
        rootPrefs.editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the container found in onCreateView, on every resume.
        AdLoader.getInstance(getActivity()).loadNativeAd(getActivity(), nativeAdContainer);
    }

    /**
     * Verify results from permission grant screen
     */
    @Override
    public void onActivityResult(
        int requestCode,
        int resultCode,
        Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used by startActivityForResult in onCheckedChanged; the
        // listener is detached around each setChecked so this programmatic change does not run
        // onCheckedChanged again.
        switch (requestCode) {
        case 0:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(requireContext())) {
                crosshairSwitch.setOnCheckedChangeListener(null);
                crosshairSwitch.setChecked(true);
                crosshairSwitch.setOnCheckedChangeListener(this);
                crosshairPrefs.setCrosshairState(true);
                setCrosshairEnabled(true);
            } else {
                // Permission Denied
                crosshairSwitch.setOnCheckedChangeListener(null);
                // On denial the switch goes back off, while the saved crosshair state is left as
                // it was.
                crosshairSwitch.setChecked(false);
                crosshairSwitch.setOnCheckedChangeListener(this);
                Toast.makeText(requireContext(), "Permission Denied", Toast.LENGTH_LONG)
                    .show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        // Only the crosshair switch uses this fragment as its listener; the root switches have
        // their own.
        switch (buttonView.getId()) {
        case R.id.activeted_crosshair:
            // With the permission missing, the settings screen opens and nothing is saved yet.
            // Every branch needs VERSION_CODES.M or later, so on older versions toggling changes
            // only the switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(requireContext())) {
                // Open Setting window
                Intent intent =
                    new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(requireContext())
                && !crosshairSwitch.isChecked()) {
                // The listener is detached so this setChecked does not re-enter; the state is
                // saved before the service is stopped.
                crosshairSwitch.setOnCheckedChangeListener(null);
                crosshairSwitch.setChecked(false);
                crosshairPrefs.setCrosshairState(false);
                crosshairSwitch.setOnCheckedChangeListener(this);
                setCrosshairEnabled(false);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(requireContext())
                && crosshairSwitch.isChecked()) {
                crosshairSwitch.setOnCheckedChangeListener(null);
                crosshairSwitch.setChecked(true);
                crosshairPrefs.setCrosshairState(true);
                crosshairSwitch.setOnCheckedChangeListener(this);
                setCrosshairEnabled(true);
            }
        }
    }

    /* Set crosshair status */
    public final void setCrosshairEnabled(boolean status) {
        // Both calls name the service by class, so a repeated start reaches the one running
        // service rather than creating another.
        if (status) {
            getActivity().startService(
                new Intent(getActivity(), FloatingViewServiceCrosshair.class));
        } else {
            getActivity().stopService(
                new Intent(getActivity(), FloatingViewServiceCrosshair.class));
        }
    }
}
