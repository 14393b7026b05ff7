// Stand-in for the ad SDK's posted delivery: no ad ever exists.
package e4;

/**
 * Delivers a value posted by SqlArgsBinder; the stand-in has no one to deliver to.
 */
public class r60 implements Runnable {

    public r60(app.sqlbind.SqlArgsBinder owner, zi value, int kind) {
    }

    @Override
    public void run() {
    }
}
