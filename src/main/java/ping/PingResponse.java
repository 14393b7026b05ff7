package ping;

/**
 * The result of one ping.
 */
public class PingResponse {

    public float timeMillis;
}
