/*
 * Shows an about screen with three tappable rows and a native ad slot. onCreateView looks up the
 * views and attaches click handlers: one opens the privacy policy page, one opens this app's store
 * listing, and one writes the app logo to a PNG file on external storage and shares it with a
 * store link through a chooser. onResume asks the ad loader to fill the ad slot each time the
 * fragment comes back.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.mellenex.gamebooster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import ads.AdLoader;

public class AboutFragment extends Fragment  {
    /* Variable Declaration */
    public LinearLayout privacyPolicyView;
    public LinearLayout iconLogosView;
    public LinearLayout openSourceView;
    public LinearLayout nativeAdView;

    public AboutFragment() {}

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        privacyPolicyView = view.findViewById(R.id.privacypolicy);
        iconLogosView = view.findViewById(R.id.iconlogos);
        openSourceView = view.findViewById(R.id.opensource);
        // Kept in a field because onResume, not this method, fills it with an ad.
        nativeAdView = view.findViewById(R.id.native_ad_medium);
        privacyPolicyView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW with a web uri lets the system pick an app to show the page;
                    // startActivity throws ActivityNotFoundException if no app can handle it.
                    String url = "https://app-policy.example";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            });
        iconLogosView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent iconlogosintent = new Intent(Intent.ACTION_VIEW);
                    // The uri names this app's own package, so the listing shown is this app's.
                    iconlogosintent.setData(
                        Uri.parse("market://details?id=" + (AboutFragment.this.getActivity().getPackageName())));
                    startActivity(iconlogosintent);
                }
            });
        openSourceView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The folder and the image both sit in a dot-named folder at the root of
                    // external storage; the folder is created only when missing, and mkdirs also
                    // makes any missing parents.
                    String path = Environment.getExternalStorageDirectory() + "/.temp";
                    String imagePath = Environment.getExternalStorageDirectory() + "/.temp/temp.png";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir = new File(path);
                        dir.mkdir();
                        dir.mkdirs();
                    }
                    // The same file name is used on every tap, so each share overwrites the
                    // previous image.
                    File out = new File(imagePath);
                    OutputStream fOut;
                    // The app's logo is written to the file as a PNG. A failure to write it is only
                    // printed, and the share goes ahead regardless.
                    try {
                        fOut = new FileOutputStream(out);
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_my_logo_1).compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // A content uri from the app's FileProvider, which the receiving app may read.
                    Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", out);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the stream uri; the authority
                    // built above must match a provider declared for the app, or getUriForFile
                    // throws.
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "This Is An Amazing Software updater & Cleaner App : \n"
                        + "https://play.google.com/store/apps/details?id="
                        + (AboutFragment.this.getActivity().getPackageName()));
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The image type goes with the stream extra, while the text extra carries the
                    // store link.
                    sendIntent.setType("image/*");
                    startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadNativeAd is called again on every resume, not only the first time the view is shown.
        AdLoader.getInstance(getActivity()).loadNativeAd(getActivity(), nativeAdView);
    }
}
