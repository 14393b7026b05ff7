/*
 * Checks that appendIdentity writes nothing for null. Otherwise it appends the class name without
 * its package, then "{" and the identity hash in hex, with no closing brace. An anonymous class
 * keeps its "$1" suffix.
 */
package app.strings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringDecoderTest {

    @Test
    public void appendIdentityWritesSimpleNameAndHash() {
        StringBuilder b = new StringBuilder();
        StringDecoder.appendIdentity(null, b);
        Object o = new Object(), anon = new Object() {};
        StringDecoder.appendIdentity(o, b);
        StringDecoder.appendIdentity(anon, b);
        assertEquals("Object{" + Integer.toHexString(System.identityHashCode(o))
                + "StringDecoderTest$1{" + Integer.toHexString(System.identityHashCode(anon)), b.toString());
    }
}
