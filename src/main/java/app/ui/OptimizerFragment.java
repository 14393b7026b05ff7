/*
 * Lets the user pick one of three modes, adjust graphics options on spinners, and write the chosen
 * values into a text config file under the external storage root. Each mode listener sets
 * configPath, presetAssetName, defaultAssetName and selectedMode, and enables the spinners.
 * AcceptClickListener then calls applySettings and one replaceConfigValue per spinner; each call
 * reads the whole file, edits one entry and writes it back, after which an asset is copied out.
 * onViewCreated must run before onStart and onStop, since it assigns prefs and every spinner they
 * use. After the first successful Accept, appliedState becomes 1 and the next tap launches a
 * package and calls finishAffinity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import ads.AdLoader;
import com.mellenex.gamebooster.R;
import app.strings.StringDecoder;

public class OptimizerFragment extends Fragment implements View.OnClickListener {
    /**
     * Suffix that getConfigFilePath appends to the external storage root with no separator. It
     * stays null until a mode listener runs.
     */
    public String configPath;
    /**
     * Destination suffix for copyDefaultConfig, set only by the mode listeners.
     */
    public String defaultAssetName;
    public ImageView firstImage;
    public Spinner fpsSpinner;
    public Spinner graphicsSpinner;
    public LinearLayout nativeAdLayout;
    public RelativeLayout googlePlayLayout;
    public RelativeLayout chinaLayout;
    public RelativeLayout vnLayout;
    public Spinner msaaSpinner;
    public Spinner presetsSpinner;
    /**
     * Destination suffix for copyAssetFile, set only by the mode listeners.
     */
    public String presetAssetName;
    public SharedPreferences prefs;
    public Spinner resolutionSpinner;
    public Spinner shadowsSpinner;
    public ImageView secondImage;
    public ImageView thirdImage;
    /**
     * Set to false in onViewCreated and to true by each mode listener. Accept shows a toast and
     * does nothing else while it is false.
     */
    public Boolean modeSelected;
    /**
     * Set to false in onViewCreated. When true, applySettings returns after its config writes and
     * skips the asset copy, except in mode 5.
     */
    public Boolean skipFlag;
    public AppCompatButton acceptButton;
    /**
     * The listeners set 1, 2 or 4. The branches in AcceptClickListener and applySettings choose
     * their values by this number.
     */
    public int selectedMode = 1;
    /**
     * Changes from 0 to 1 at the end of the first Accept that gets past the mode check. From then
     * on, Accept launches a package instead of applying settings again.
     */
    public int appliedState = 0;
    public Spinner stylesSpinner;

    /**
     * Handles both phases of the accept button. The first tap writes every spinner's value into
     * the config file and copies the default asset. A later tap opens another app and closes this
     * task's activities.
     */
    public class AcceptClickListener implements View.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            // Package name used for modes 1 and 4 unless one of the checks below replaces it.
            String botiller = StringDecoder.decode(2);
            // Comparing the Boolean with false unboxes it, so this depends on onViewCreated having
            // set modeSelected before any click.
            if (modeSelected == false) {
                Toast.makeText(getActivity(), StringDecoder.decode(10), Toast.LENGTH_SHORT).show();
                return;
            }
            if (appliedState == 1) {
                // Mode 2 and mode 4 each choose their own package name. Any other mode keeps the
                // default from above.
                if (selectedMode == 2) {
                    botiller = StringDecoder.decode(3);
                }
                if (selectedMode == 4) {
                    botiller = StringDecoder.decode(5);
                }
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launch activity. In that case nothing starts, but finishAffinity still runs.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(botiller);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
                getActivity().finishAffinity();
                return;
            }
            // This local hides the field of the same name. The case branches below read the field
            // again directly.
            int selectedMode = OptimizerFragment.this.selectedMode;
            // The listeners only set 1, 2 or 4, so every shown path goes into this branch. It
            // writes each spinner's value separately, after applySettings.
            if (selectedMode == 1 || selectedMode == 2 || selectedMode == 4) {
                switch (presetsSpinner.getSelectedItemPosition()) {
                    case 0:
                        // Moving shadows to position 0 for presets 0 and 1 means the shadow block
                        // below writes nothing. That block only acts when shadows are at position
                        // 1.
                        shadowsSpinner.setSelection(0);
                        int optMode0 = OptimizerFragment.this.selectedMode;
                        if (optMode0 == 1 || optMode0 == 3 || optMode0 == 4) {

                        } else {
                            getResources();
                        }
                        break;
                    case 1:
                        shadowsSpinner.setSelection(0);
                        int optMode = OptimizerFragment.this.selectedMode;
                        if (optMode == 1 || optMode == 3 || optMode == 4) {

                        } else {
                            getResources();
                        }
                        break;
                    case 2:
                        int optMode2 = OptimizerFragment.this.selectedMode;
                        if (optMode2 == 1 || optMode2 == 3 || optMode2 == 4) {

                        } else {
                            getResources();
                        }
                        break;
                    case 3:
                        int optMode3 = OptimizerFragment.this.selectedMode;
                        if (optMode3 == 1 || optMode3 == 3 || optMode3 == 4) {

                        } else {
                            getResources();
                        }
                        break;
                    case 4:
                        int optMode4 = OptimizerFragment.this.selectedMode;
                        if (optMode4 == 1 || optMode4 == 3 || optMode4 == 4) {

                        } else {
                            getResources();
                        }
                        break;
                }
                // Runs first so the FPS-related entries are written before the graphics, shadow,
                // MSAA, style and resolution entries. Each replaceConfigValue reads and rewrites
                // the whole file, so the writes happen one after another.
                applySettings();
                String gfxSetting = StringDecoder.decode(54);

                // Positions 0 to 5 map in order to the values at indices 55 to 60. For example,
                // position 3 writes the value at index 58. Any other position leaves the entry as
                // it is.
                int gfxValue = OptimizerFragment.this.graphicsSpinner.getSelectedItemPosition();
                if (gfxValue == 0) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(55));
                } else if (gfxValue == 1) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(56));
                } else if (gfxValue == 2) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(57));
                } else if (gfxValue == 3) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(58));
                } else if (gfxValue == 4) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(59));
                } else if (gfxValue == 5) {
                    replaceConfigValue(gfxSetting, StringDecoder.decode(60));
                }
                String shadowSetting1 = StringDecoder.decode(27);

                String shadowSetting2 = StringDecoder.decode(28);

                String shadowSetting3 = StringDecoder.decode(29);

                String shadowSetting4 = StringDecoder.decode(30);

                String shadowSetting5 = StringDecoder.decode(31);

                String shadowSetting6 = StringDecoder.decode(32);

                String shadowSetting7 = StringDecoder.decode(33);


                // Only position 1 writes the shadow entries. The sixth and seventh entries are
                // added only in mode 2, so modes 1 and 4 write five of them.
                if (OptimizerFragment.this.shadowsSpinner.getSelectedItemPosition() == 1) {
                    replaceConfigValue(shadowSetting1, StringDecoder.decode(34));
                    replaceConfigValue(shadowSetting2, StringDecoder.decode(35));
                    replaceConfigValue(shadowSetting3, StringDecoder.decode(36));
                    replaceConfigValue(shadowSetting4, StringDecoder.decode(37));
                    replaceConfigValue(shadowSetting5, StringDecoder.decode(38));
                    if (OptimizerFragment.this.selectedMode == 2) {
                        replaceConfigValue(shadowSetting6, StringDecoder.decode(39));
                        replaceConfigValue(shadowSetting7, StringDecoder.decode(40));
                    }
                }
                String msaaSetting1 = StringDecoder.decode(92);

                String msaaSetting2 = StringDecoder.decode(93);

                String msaaSetting3 = StringDecoder.decode(94);

                String msaaSetting4 = StringDecoder.decode(95);
                // Each MSAA position writes all four keys (indices 92 to 95) with the values at 96
                // + 4 × position + key offset. For example, position 2 writes indices 104 to 107
                // to the first through fourth keys.
                int msaaValue = OptimizerFragment.this.msaaSpinner.getSelectedItemPosition();
                if (msaaValue == 0) {
                    replaceConfigValue(msaaSetting1, StringDecoder.decode(96));
                    replaceConfigValue(msaaSetting2, StringDecoder.decode(97));
                    replaceConfigValue(msaaSetting3, StringDecoder.decode(98));
                    replaceConfigValue(msaaSetting4, StringDecoder.decode(99));
                } else if (msaaValue == 1) {
                    replaceConfigValue(msaaSetting1, StringDecoder.decode(100));
                    replaceConfigValue(msaaSetting2, StringDecoder.decode(101));
                    replaceConfigValue(msaaSetting3, StringDecoder.decode(102));
                    replaceConfigValue(msaaSetting4, StringDecoder.decode(103));
                } else if (msaaValue == 2) {
                    replaceConfigValue(msaaSetting1, StringDecoder.decode(104));
                    replaceConfigValue(msaaSetting2, StringDecoder.decode(105));
                    replaceConfigValue(msaaSetting3, StringDecoder.decode(106));
                    replaceConfigValue(msaaSetting4, StringDecoder.decode(107));
                }
                String styleSetting = StringDecoder.decode(61);

                // Positions 0 to 4 map to the values at indices 62 to 66. Other positions write
                // nothing.
                int styleValue = OptimizerFragment.this.stylesSpinner.getSelectedItemPosition();
                if (styleValue == 0) {
                    replaceConfigValue(styleSetting, StringDecoder.decode(62));
                } else if (styleValue == 1) {
                    replaceConfigValue(styleSetting, StringDecoder.decode(63));
                } else if (styleValue == 2) {
                    replaceConfigValue(styleSetting, StringDecoder.decode(64));
                } else if (styleValue == 3) {
                    replaceConfigValue(styleSetting, StringDecoder.decode(65));
                } else if (styleValue == 4) {
                    replaceConfigValue(styleSetting, StringDecoder.decode(66));
                }
                String resolutionSetting = StringDecoder.decode(88);
                // Positions 0 to 2 map to the values at indices 89 to 91.
                int resolutionValue = OptimizerFragment.this.resolutionSpinner.getSelectedItemPosition();
                if (resolutionValue == 0) {
                    replaceConfigValue(resolutionSetting, StringDecoder.decode(89));
                } else if (resolutionValue == 1) {
                    replaceConfigValue(resolutionSetting, StringDecoder.decode(90));
                } else if (resolutionValue == 2) {
                    replaceConfigValue(resolutionSetting, StringDecoder.decode(91));
                }
            } else {
                applySettings();
            }
            // Reached only after a mode listener has set defaultAssetName, so here the copy
            // actually takes place, after all config edits.
            copyDefaultConfig();
            // From now on the listener takes the launch branch at the top.
            OptimizerFragment.this.appliedState = 1;
            OptimizerFragment.this.acceptButton.setText(OptimizerFragment.this.getString(R.string.accept2));
            // A state list with one empty state matches every view state, so the green tint
            // applies whether the button is pressed, focused or idle.
            OptimizerFragment.this.acceptButton.setSupportBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{OptimizerFragment.this.getResources().getColor(R.color.color_green)}));
            OptimizerFragment.this.acceptButton.setBackgroundDrawable(OptimizerFragment.this.getResources().getDrawable(R.color.primary));
        }
    }

    /**
     * Selects mode 4. It shows only thirdImage, sets the three path suffixes from decoded strings,
     * and enables the spinners. The other two mode listeners do the same with their own image,
     * indices and mode number.
     */
    public class ModeFourClickListener implements View.OnClickListener {
        @SuppressLint({"ResourceAsColor"})
        public void onClick(View view) {
            OptimizerFragment.this.thirdImage.setVisibility(View.VISIBLE);

            OptimizerFragment.this.firstImage.setVisibility(View.INVISIBLE);

            OptimizerFragment.this.secondImage.setVisibility(View.INVISIBLE);

            // These three suffixes must be set before Accept, because getConfigFilePath,
            // copyAssetFile and copyDefaultConfig all build their paths from them.
            OptimizerFragment.this.configPath = StringDecoder.decode(258);

            OptimizerFragment.this.presetAssetName = StringDecoder.decode(259);

            OptimizerFragment.this.defaultAssetName = StringDecoder.decode(260);

            OptimizerFragment.this.selectedMode = 4;
            // Only the presets, graphics, styles, MSAA and shadows spinners are enabled here. The
            // FPS and resolution spinners are left as they were.
            OptimizerFragment.this.presetsSpinner.setEnabled(true);
            OptimizerFragment.this.presetsSpinner.setClickable(true);

            OptimizerFragment.this.graphicsSpinner.setEnabled(true);
            OptimizerFragment.this.graphicsSpinner.setClickable(true);

            OptimizerFragment.this.stylesSpinner.setEnabled(true);
            OptimizerFragment.this.stylesSpinner.setClickable(true);

            OptimizerFragment.this.msaaSpinner.setEnabled(true);
            OptimizerFragment.this.msaaSpinner.setClickable(true);

            OptimizerFragment.this.shadowsSpinner.setEnabled(true);
            OptimizerFragment.this.shadowsSpinner.setClickable(true);

            OptimizerFragment.this.modeSelected = true;

        }
    }

    /**
     * Selects mode 1 and shows only firstImage. Its path suffixes come from indices 270 to 272.
     */
    public class ModeOneClickListener implements View.OnClickListener {
        @SuppressLint({"ResourceAsColor"})
        public void onClick(View view) {
            OptimizerFragment.this.firstImage.setVisibility(View.VISIBLE);

            OptimizerFragment.this.secondImage.setVisibility(View.INVISIBLE);

            OptimizerFragment.this.thirdImage.setVisibility(View.INVISIBLE);

            OptimizerFragment.this.configPath = StringDecoder.decode(270);

            OptimizerFragment.this.presetAssetName = StringDecoder.decode(271);

            OptimizerFragment.this.defaultAssetName = StringDecoder.decode(272);

            OptimizerFragment.this.selectedMode = 1;
            OptimizerFragment.this.presetsSpinner.setEnabled(true);
            OptimizerFragment.this.presetsSpinner.setClickable(true);

            OptimizerFragment.this.graphicsSpinner.setEnabled(true);
            OptimizerFragment.this.graphicsSpinner.setClickable(true);

            OptimizerFragment.this.stylesSpinner.setEnabled(true);
            OptimizerFragment.this.stylesSpinner.setClickable(true);

            OptimizerFragment.this.msaaSpinner.setEnabled(true);
            OptimizerFragment.this.msaaSpinner.setClickable(true);

            OptimizerFragment.this.shadowsSpinner.setEnabled(true);
            OptimizerFragment.this.shadowsSpinner.setClickable(true);

            OptimizerFragment.this.modeSelected = true;

        }
    }

    /**
     * Selects mode 2 and shows only secondImage. Its path suffixes come from indices 261 to 263.
     */
    public class ModeTwoClickListener implements View.OnClickListener {
        @SuppressLint({"ResourceAsColor"})
        public void onClick(View view) {
            OptimizerFragment.this.secondImage.setVisibility(View.VISIBLE);

            OptimizerFragment.this.thirdImage.setVisibility(View.INVISIBLE);

            OptimizerFragment.this.firstImage.setVisibility(View.INVISIBLE);

            OptimizerFragment.this.configPath = StringDecoder.decode(261);

            OptimizerFragment.this.presetAssetName = StringDecoder.decode(262);

            OptimizerFragment.this.defaultAssetName = StringDecoder.decode(263);

            OptimizerFragment.this.selectedMode = 2;
            OptimizerFragment.this.presetsSpinner.setEnabled(true);
            OptimizerFragment.this.presetsSpinner.setClickable(true);

            OptimizerFragment.this.graphicsSpinner.setEnabled(true);
            OptimizerFragment.this.graphicsSpinner.setClickable(true);

            OptimizerFragment.this.stylesSpinner.setEnabled(true);
            OptimizerFragment.this.stylesSpinner.setClickable(true);

            OptimizerFragment.this.msaaSpinner.setEnabled(true);
            OptimizerFragment.this.msaaSpinner.setClickable(true);

            OptimizerFragment.this.shadowsSpinner.setEnabled(true);
            OptimizerFragment.this.shadowsSpinner.setClickable(true);

            OptimizerFragment.this.modeSelected = true;

        }
    }
    /**
     * Copies one fixed asset in 1 KB chunks to defaultAssetName under the external storage root,
     * replacing any file already there. The name is appended without a separator, so it needs a
     * leading one. When called from onViewCreated no mode is set yet, so the name is null and
     * nothing is copied. Any exception is printed and otherwise ignored; both streams are closed.
     */
    public void copyDefaultConfig() {
        if (defaultAssetName == null) {
            return;
        }
        // The try-with-resources header closes both streams even when the read or write throws.
        // FileOutputStream truncates an existing file when it opens it.
        try (InputStream inputStream = getActivity().getAssets().open(StringDecoder.decode(198));
             FileOutputStream fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + defaultAssetName)) {
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 only at the end of the stream. Writing just count bytes keeps a
                // short last chunk from being padded with stale buffer bytes.
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }

            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the named asset in 1 KB chunks to presetAssetName under the external storage root,
     * replacing any existing file. applySettings is the only caller, and it runs only after a mode
     * listener has set the destination. Exceptions are printed and otherwise ignored.
     */
    public void copyAssetFile(String assetName) {
        try (InputStream inputStream = getActivity().getAssets().open(assetName);
             FileOutputStream fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + presetAssetName)) {

            byte[] buffer = new byte[1024];
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }

            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        // Clicks are handled by the dedicated listeners; this one is never expected to run.
        throw null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String arg1 = arguments.getString("param1");
            String arg2 = arguments.getString("param2");
        }
    }

    /**
     * Only the ad container is looked up here. The other views are bound in onViewCreated, which
     * runs after this returns the inflated view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Kept in a field so that onStart can hand it to AdLoader each time the fragment becomes
        // visible.
        nativeAdLayout = view.findViewById(R.id.native_ad_medium);

        return view;
    }

    public void onPause() {
        super.onPause();
    }


    /**
     * Saves seven spinner positions so that onStart can restore them later. This needs prefs and
     * every spinner to have been assigned in onViewCreated.
     */
    public void onStop() {
        super.onStop();
        SharedPreferences.Editor editor= prefs.edit();
        editor.putInt(StringDecoder.decode(209), graphicsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decode(210), this.presetsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decode(211), fpsSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decode(212), msaaSpinner.getSelectedItemPosition());

        editor.putInt(StringDecoder.decode(214), resolutionSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decode(215),  stylesSpinner.getSelectedItemPosition());
        editor.putInt(StringDecoder.decode(216), shadowsSpinner.getSelectedItemPosition());
        // apply writes to disk asynchronously and reports no error, so a failed save goes
        // unnoticed.
        editor.apply();

    }

    /**
     * Shows the native ad first, then restores the saved spinner positions. The restore happens
     * only when the marker key at index 219 exists; otherwise the spinners keep their current
     * positions.
     */
    public void onStart() {
        super.onStart();
        AdLoader.getInstance(getActivity()).showNativeAd(getActivity(), nativeAdLayout);
        if(prefs.contains(StringDecoder.decode(219))){
            // A missing individual key falls back to position 0.
            graphicsSpinner.setSelection(prefs.getInt(StringDecoder.decode(220), 0));
            this.presetsSpinner.setSelection(prefs.getInt(StringDecoder.decode(221), 0));
            fpsSpinner.setSelection(prefs.getInt(StringDecoder.decode(222), 0));
            msaaSpinner.setSelection(prefs.getInt(StringDecoder.decode(223), 0));
            resolutionSpinner.setSelection(prefs.getInt(StringDecoder.decode(225), 0));
            shadowsSpinner.setSelection(prefs.getInt(StringDecoder.decode(226), 0));
            stylesSpinner.setSelection(prefs.getInt(StringDecoder.decode(227), 0));
        }
    }



    /**
     * Binds prefs and every view, and attaches a mode listener to each of the three mode layouts.
     * Until a mode is tapped, modeSelected is false and the path suffixes are null.
     */
    public void onViewCreated(View view, Bundle bundle) {
        // MODE_PRIVATE limits the preference file to this app's user ID.
        this.prefs = this.getActivity().getSharedPreferences(StringDecoder.decode(15), Context.MODE_PRIVATE);
        this.acceptButton = view.findViewById(R.id.accept);

        // The button stays disabled while views and listeners are wired, and is enabled again once
        // its listener is attached.
        this.acceptButton.setEnabled(false);

        this.graphicsSpinner = view.findViewById(R.id.spinnerGraphics);

        this.presetsSpinner = view.findViewById(R.id.spinnerPresets);

        this.stylesSpinner = view.findViewById(R.id.spinnerStyles);

        this.msaaSpinner = view.findViewById(R.id.spinnerMSAA);

        this.shadowsSpinner = view.findViewById(R.id.spinnerShadows);

        this.fpsSpinner = view.findViewById(R.id.spinnerFps);
        this.resolutionSpinner = view.findViewById(R.id.spinnerRe);

        this.googlePlayLayout = view.findViewById(R.id.google_play);
        this.chinaLayout = view.findViewById(R.id.china);

        this.vnLayout = view.findViewById(R.id.vn);
        this.firstImage = view.findViewById(R.id.img1);

        this.secondImage =  view.findViewById(R.id.img2);

        this.thirdImage =  view.findViewById(R.id.img3);

        googlePlayLayout.setOnClickListener(new ModeOneClickListener());
        chinaLayout.setOnClickListener(new ModeTwoClickListener());
        vnLayout.setOnClickListener(new ModeFourClickListener());
        this.skipFlag = Boolean.valueOf(false);
        this.modeSelected = Boolean.valueOf(false);
        this.acceptButton.setEnabled(true);
        this.acceptButton.setOnClickListener(new AcceptClickListener());
        // Copies nothing while defaultAssetName is still null; see copyDefaultConfig.
        copyDefaultConfig();
    }

    /**
     * Writes FPS-related values chosen first by the FPS spinner position and then by mode, and
     * copies one matching asset. Positions 1, 2 and 3 each have their own value groups. Position 0
     * or any other position writes nothing. Modes 1, 3 and 4 share one group, and modes 6, 2 and 5
     * have their own. Example: FPS position 2 in mode 2 writes the values at indices 164 to 168
     * and copies the asset at index 169.
     */
    public void applySettings() {
        String settingKey = StringDecoder.decode(124);
        String settingKey1 = StringDecoder.decode(125);
        String settingKey2 = StringDecoder.decode(126);
        String settingKey3 = StringDecoder.decode(127);
        String settingKey4 = StringDecoder.decode(128);
        // The spinner position picks the outer branch: 1 goes to the last else, 2 to the inner
        // else, and 3 to the innermost if.
        int fpsSelection = this.fpsSpinner.getSelectedItemPosition();

        if (fpsSelection != 1) {
            if (fpsSelection != 2) {
                if (fpsSelection == 3) {
                    int selectedMode = this.selectedMode;
                    if (selectedMode == 1 || selectedMode == 3 || selectedMode == 4) {
                        replaceConfigValue(settingKey4, StringDecoder.decode(175));
                        replaceConfigValue(settingKey, StringDecoder.decode(176));
                        replaceConfigValue(settingKey1, StringDecoder.decode(177));
                        replaceConfigValue(settingKey2, StringDecoder.decode(178));
                        replaceConfigValue(settingKey3, StringDecoder.decode(179));
                        // skipFlag is checked only after the five config writes, so it suppresses
                        // only the asset copy.
                        if (this.skipFlag.booleanValue()) {
                            return;
                        }
                        copyAssetFile(StringDecoder.decode(180));
                    } else if (selectedMode == 6) {
                        replaceConfigValue(settingKey4, StringDecoder.decode(181));
                        replaceConfigValue(settingKey, StringDecoder.decode(182));
                        replaceConfigValue(settingKey1, StringDecoder.decode(183));
                        replaceConfigValue(settingKey2, StringDecoder.decode(184));
                        replaceConfigValue(settingKey3, StringDecoder.decode(185));
                        if (this.skipFlag.booleanValue()) {
                            return;
                        }
                        copyAssetFile(StringDecoder.decode(186));
                    } else if (selectedMode == 2) {
                        replaceConfigValue(settingKey4, StringDecoder.decode(187));
                        replaceConfigValue(settingKey, StringDecoder.decode(188));
                        replaceConfigValue(settingKey1, StringDecoder.decode(189));
                        replaceConfigValue(settingKey2, StringDecoder.decode(190));
                        replaceConfigValue(settingKey3, StringDecoder.decode(191));
                        if (this.skipFlag.booleanValue()) {
                            return;
                        }
                        copyAssetFile(StringDecoder.decode(192));
                    } else if (selectedMode == 5) {
                        replaceConfigValue(settingKey4, StringDecoder.decode(193));
                        replaceConfigValue(settingKey, StringDecoder.decode(194));
                        replaceConfigValue(settingKey1, StringDecoder.decode(195));
                        replaceConfigValue(settingKey2, StringDecoder.decode(196));
                        copyAssetFile(StringDecoder.decode(0));
                    }
                }
            } else {
                int selectedMode2 = this.selectedMode;
                if (selectedMode2 == 1 || selectedMode2 == 3 || selectedMode2 == 4) {
                    replaceConfigValue(settingKey4, StringDecoder.decode(152));
                    replaceConfigValue(settingKey, StringDecoder.decode(153));
                    replaceConfigValue(settingKey1, StringDecoder.decode(154));
                    replaceConfigValue(settingKey2, StringDecoder.decode(155));
                    replaceConfigValue(settingKey3, StringDecoder.decode(156));
                    if (this.skipFlag.booleanValue()) {
                        return;
                    }
                    copyAssetFile(StringDecoder.decode(157));
                } else if (selectedMode2 == 6) {
                    replaceConfigValue(settingKey4, StringDecoder.decode(158));
                    replaceConfigValue(settingKey, StringDecoder.decode(159));
                    replaceConfigValue(settingKey1, StringDecoder.decode(160));
                    replaceConfigValue(settingKey2, StringDecoder.decode(161));
                    replaceConfigValue(settingKey3, StringDecoder.decode(162));
                    if (this.skipFlag.booleanValue()) {
                        return;
                    }
                    copyAssetFile(StringDecoder.decode(163));
                } else if (selectedMode2 == 2) {
                    replaceConfigValue(settingKey4, StringDecoder.decode(164));
                    replaceConfigValue(settingKey, StringDecoder.decode(165));
                    replaceConfigValue(settingKey1, StringDecoder.decode(166));
                    replaceConfigValue(settingKey2, StringDecoder.decode(167));
                    replaceConfigValue(settingKey3, StringDecoder.decode(168));
                    if (this.skipFlag.booleanValue()) {
                        return;
                    }
                    copyAssetFile(StringDecoder.decode(169));
                } else if (selectedMode2 == 5) {
                    replaceConfigValue(settingKey4, StringDecoder.decode(170));
                    replaceConfigValue(settingKey, StringDecoder.decode(171));
                    replaceConfigValue(settingKey1, StringDecoder.decode(172));
                    replaceConfigValue(settingKey2, StringDecoder.decode(173));
                    copyAssetFile(StringDecoder.decode(0));
                }
            }
        } else {
            int selectedMode3 = this.selectedMode;
            if (selectedMode3 == 1 || selectedMode3 == 3 || selectedMode3 == 4) {
                replaceConfigValue(settingKey4, StringDecoder.decode(129));
                replaceConfigValue(settingKey, StringDecoder.decode(130));
                replaceConfigValue(settingKey1, StringDecoder.decode(131));
                replaceConfigValue(settingKey2, StringDecoder.decode(132));
                replaceConfigValue(settingKey3, StringDecoder.decode(133));
                if (this.skipFlag.booleanValue()) {
                    return;
                }
                copyAssetFile(StringDecoder.decode(134));
            } else if (selectedMode3 == 6) {
                replaceConfigValue(settingKey4, StringDecoder.decode(135));
                replaceConfigValue(settingKey, StringDecoder.decode(136));
                replaceConfigValue(settingKey1, StringDecoder.decode(137));
                replaceConfigValue(settingKey2, StringDecoder.decode(138));
                replaceConfigValue(settingKey3, StringDecoder.decode(139));
                if (this.skipFlag.booleanValue()) {
                    return;
                }
                copyAssetFile(StringDecoder.decode(140));
            } else if (selectedMode3 == 2) {
                replaceConfigValue(settingKey4, StringDecoder.decode(141));
                replaceConfigValue(settingKey, StringDecoder.decode(142));
                replaceConfigValue(settingKey1, StringDecoder.decode(143));
                replaceConfigValue(settingKey2, StringDecoder.decode(144));
                replaceConfigValue(settingKey3, StringDecoder.decode(145));
                if (this.skipFlag.booleanValue()) {
                    return;
                }
                copyAssetFile(StringDecoder.decode(146));
            } else if (selectedMode3 == 5) {
                replaceConfigValue(settingKey4, StringDecoder.decode(147));
                replaceConfigValue(settingKey, StringDecoder.decode(148));
                replaceConfigValue(settingKey1, StringDecoder.decode(149));
                replaceConfigValue(settingKey2, StringDecoder.decode(150));
                copyAssetFile(StringDecoder.decode(0));
            }
        }
    }

    /**
     * The suffix is joined without a separator, so each configPath must begin with one.
     */
    public final String getConfigFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + configPath;
    }

    /**
     * Rewrites one entry in the config file. It finds the first occurrence of the prefixed key,
     * then the last delimiter within the 80 characters starting there. The text from the key up to
     * that delimiter becomes key, new value and closing text. The delimiter and everything after
     * it are kept as they were. Example: with the key at 100 and the last delimiter at offset 30
     * of the window, the old entry is characters 100 to 129, head is 0 to 129, and tail starts at
     * 130 with the delimiter. If the key is absent, nothing is written. Near the end of the file
     * the window stops at the file's end.
     */
    public void replaceConfigValue(String key, String value) {
        try {
            // The whole file is read into memory on every call, so each write sees the edits made
            // by the calls before it.
            FileInputStream fileInputStream = new FileInputStream(getConfigFilePath());
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            // The default charset is used here and again in getBytes below, so the bytes are
            // decoded and encoded the same way.
            String content = new String(buffer);
            String prefixedKey = StringDecoder.decode(206) + key;
            if (content.contains(prefixedKey)) {
                // Only the first occurrence of the key is edited. Later duplicates stay unchanged.
                int indexOf = content.indexOf(prefixedKey);
                // The window ends early at the end of the file. This throws if the window holds no
                // delimiter; the exception comes before the file is opened for writing, so the
                // file stays unchanged.
                int lastIndexOf = content.substring(indexOf, Math.min(indexOf + 80, content.length())).lastIndexOf(StringDecoder.decode(207)) + indexOf;
                String oldEntry = content.substring(indexOf, lastIndexOf);
                String head = content.substring(0, lastIndexOf);
                String tail = content.substring(lastIndexOf);
                // oldEntry starts at indexOf and ends exactly where head ends, so no second copy
                // fits after it in head, and no earlier copy exists because indexOf is the first
                // match. The replace therefore changes exactly one place.
                String updatedHead = head.replace(oldEntry, prefixedKey + value + StringDecoder.decode(208));
                // The file is opened for writing only after the read stream is closed and the new
                // text is built, and opening it truncates the old contents.
                FileOutputStream fileOutputStream = new FileOutputStream(getConfigFilePath());
                fileOutputStream.write((updatedHead + tail).getBytes());
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
