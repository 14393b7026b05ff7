// Stand-in for the ad SDK's panel error handler: no ad ever exists.
package appspanel;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ends the panel step when the panel cannot be reached.
 */
public class PanelErrorListener implements Response.ErrorListener {

    public final PanelActivity.PanelCallback panelCallback;

    public PanelErrorListener(Context context, PanelActivity.PanelCallback callback) {
        panelCallback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        panelCallback.onPanelReady();
    }
}
