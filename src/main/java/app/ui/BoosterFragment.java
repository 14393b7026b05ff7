package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.mellenex.gamebooster.Activity.CoolerActivity;
import com.mellenex.gamebooster.R;
import com.mellenex.gamebooster.fps.FpsService;
import com.mellenex.gamebooster.pingdata.PingService;

/**
 * Booster tab: opens the CPU cooler and turns the FPS and ping overlays on and off. Each overlay's
 * flag is stored true when it starts; its service stores it false when it stops.
 */
public class BoosterFragment extends Fragment {
    public SwitchCompat fpsSwitch;
    public SwitchCompat pingSwitch;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booster, container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        view.findViewById(R.id.btn_cooler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CoolerActivity.class));
            }
        });
        fpsSwitch = view.findViewById(R.id.switch_fps);
        pingSwitch = view.findViewById(R.id.switch_ping);
        bindOverlaySwitch(fpsSwitch, FpsService.class, "FPS_STATUS");
        bindOverlaySwitch(pingSwitch, PingService.class, "PING_STATUS_MNTR");
        return view;
    }

    /* Shows the stored flag, not the view state kept when the tab is shown again, then starts or
       stops the service on each change */
    public final void bindOverlaySwitch(SwitchCompat overlaySwitch, final Class<?> service, final String flag) {
        overlaySwitch.setSaveEnabled(false);
        overlaySwitch.setChecked(prefs.getBoolean(flag, false));
        overlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent(getActivity(), service);
                if (isChecked) {
                    prefs.edit().putBoolean(flag, true).apply();
                    getActivity().startService(intent);
                } else {
                    getActivity().stopService(intent);
                }
            }
        });
    }
}
