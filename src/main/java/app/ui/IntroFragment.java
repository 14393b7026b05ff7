/*
 * Shows a static intro screen: onCreateView inflates the fragment_intro1 layout, and the fragment
 * keeps no state of its own between calls.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mellenex.gamebooster.R;

public class IntroFragment extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without a Bundle, so the check
        // guards both reads; a missing key makes getString return null.
        Bundle args = getArguments();
        if (args != null) {
            String arg1 = args.getString("param1");
            String arg2 = args.getString("param2");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_intro1, container, false);
    }

}
