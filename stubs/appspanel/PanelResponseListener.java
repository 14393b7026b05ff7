// Stand-in for the ad SDK's panel response handler: no ad ever exists.
package appspanel;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Takes the panel's answer and ends the panel step.
 */
public class PanelResponseListener implements Response.Listener<JSONObject> {

    public final PanelActivity.PanelCallback panelCallback;

    public PanelResponseListener(Context context, PanelActivity activity, PanelActivity.PanelCallback callback) {
        panelCallback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        panelCallback.onPanelReady();
    }
}
