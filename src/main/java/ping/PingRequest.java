package ping;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host and times one reachability probe to it, within the configured timeout.
 */
public class PingRequest {

    public String host;
    public PingConfig config = new PingConfig();

    public PingResponse send() throws UnknownHostException {
        InetAddress address = InetAddress.getByName(host);
        long start = System.nanoTime();
        try {
            address.isReachable(config.timeoutMillis);
        } catch (IOException e) {
            // A failed probe still took its time, which is what is reported.
        }
        PingResponse response = new PingResponse();
        response.timeMillis = (System.nanoTime() - start) / 1000000f;
        return response;
    }
}
