package c4;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {

    @Test
    public void l0UnwrapsLocalBindersAndWrapsOthers() {
        assertNull(a_2.a_3.l0(null));
        a_2.a_3 local = new a_2.a_3() {};
        assertSame(local, a_2.a_3.l0(local));
        Binder other = new Binder();
        a_2 proxy = a_2.a_3.l0(other);
        assertNotSame(other, proxy);
        assertSame(other, proxy.asBinder());
    }
}
