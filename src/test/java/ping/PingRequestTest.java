/*
 * Pings loopback and expects a positive round-trip time, then pings a name that cannot resolve and
 * expects UnknownHostException.
 */
package ping;

import static org.junit.Assert.*;

import java.net.UnknownHostException;

import org.junit.Test;

public class PingRequestTest {

    @Test
    public void loopbackAnswersWithATimeAndUnknownHostThrows() throws Exception {
        PingRequest request = new PingRequest();
        request.host = "127.0.0.1";
        assertTrue(request.send().timeMillis > 0);
        request.host = "no-such-host.invalid";
        assertThrows(UnknownHostException.class, request::send);
    }
}
