/*
 * Checks the three cases of IObjectWrapper.Stub.asInterface: null gives null, a binder that is
 * itself a Stub is returned unchanged, and any other Binder is wrapped in a proxy whose asBinder
 * hands back the original.
 */
package c4;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IObjectWrapperTest {

    @Test
    public void asInterfaceUnwrapsLocalBindersAndWrapsOthers() {
        assertNull(IObjectWrapper.Stub.asInterface(null));
        IObjectWrapper.Stub local = new IObjectWrapper.Stub() {};
        assertSame(local, IObjectWrapper.Stub.asInterface(local));
        // A plain Binder has no local interface attached, so asInterface must take the proxy path.
        Binder other = new Binder();
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(other);
        assertNotSame(other, proxy);
        assertSame(other, proxy.asBinder());
    }
}
