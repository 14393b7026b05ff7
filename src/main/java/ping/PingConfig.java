package ping;

/**
 * Settings of one ping.
 */
public class PingConfig {

    public int timeoutMillis = 1000;
}
