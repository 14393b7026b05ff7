/*
 * Holds two untyped slots, e and f, whose meaning depends on the constructor used and the
 * interface method called later. Built from a SQL string, it serves as a SqlQuery: getSql returns
 * e, and bindTo writes the f array into the statement's program by position. The other
 * constructors give a map holder with a lazily built read-only copy, a handler and listener pair
 * whose c posts work onto the handler, and a plain pair that e(Object) and zza cast to their own
 * types.
 */
package app.sqlbind;

import android.os.Handler;

import e4.cs;
import e4.cx;
import e4.ey1;
import e4.ix0;
import e4.kd0;
import e4.r60;
import e4.ua1;
import e4.vn1;
import e4.zi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import sqlbind.SqlProgram;
import sqlbind.SqlQuery;
import sqlite.SqliteProgramWrapper;

public final class SqlArgsBinder implements SqlQuery, ey1, vn1 {

    /**
     * First slot: a SQL string, a HashMap, a Handler or a target object, depending on the
     * constructor; every method casts it to the type it expects.
     */
    public final Object e;
    /**
     * Second slot and the only mutable one: bind arguments, the cached map copy, the listener or a
     * parameter object.
     */
    public Object f;

    public SqlArgsBinder(Object target, Object params) {
        this.e = target;
        this.f = params;
    }

    public SqlArgsBinder() {
        e = new HashMap();
    }

    public SqlArgsBinder(Handler handler, ix0 listener) {
        // The handler is kept only when a listener is given, so c posts nothing when the listener
        // is null.
        e = listener == null ? null : handler;
        f = listener;
    }

    /**
     * Posts an r60 built from this binder and value onto the stored handler; does nothing when no
     * handler was kept.
     */
    public void c(zi value) {
        synchronized (value) {
        }
        Handler handler = (Handler) e;
        if (handler != null) handler.post(new r60(this, value, 2));
    }

    /**
     * f stays null here, so bindTo binds nothing unless f is assigned an Object[] later.
     */
    public SqlArgsBinder(String sql) {
        e = sql;
        f = null;
    }

    @Override
    public void i(Throwable th) {
    }


    @Override
    public void bindTo(SqlProgram statement) {
        // Arguments are bound by position; a null array binds nothing.
        Object[] bindArgs = (Object[]) f;
        if (bindArgs != null) {
            int length = bindArgs.length;
            int i = 0;
            while (i < length) {
                Object obj = bindArgs[i];
                // i is incremented before binding because SQLite parameters are 1-based: for
                // {null, "a"}, null goes to index 1 and "a" to index 2.
                i++;
                if (obj == null) {
                    ((SqliteProgramWrapper) statement).program.bindNull(i);
                } else if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    ((SqliteProgramWrapper) statement).program.bindBlob(i, bytes);
                } else if (obj instanceof Float) {
                    ((SqliteProgramWrapper) statement).program.bindDouble(i, ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    ((SqliteProgramWrapper) statement).program.bindDouble(i, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    ((SqliteProgramWrapper) statement).program.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    ((SqliteProgramWrapper) statement).program.bindLong(i, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    ((SqliteProgramWrapper) statement).program.bindLong(i, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    ((SqliteProgramWrapper) statement).program.bindLong(i, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    String str = (String) obj;
                    ((SqliteProgramWrapper) statement).program.bindString(i, str);
                } else if (obj instanceof Boolean) {
                    // SQLite has no boolean type, so true binds as 1 and false as 0.
                    long j = ((Boolean) obj).booleanValue() ? 1L : 0L;
                    ((SqliteProgramWrapper) statement).program.bindLong(i, j);
                } else {
                    // Any other type stops binding here; the index in the message is the 1-based
                    // one, and earlier arguments stay bound.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }


    @Override
    public String getSql() {
        return (String) e;
    }


    /**
     * On the first call, copies the map in e into an unmodifiable map and caches it in f; later
     * changes to e are not seen. Synchronized so that concurrent first calls build a single copy.
     */
    public synchronized Map b() {
        if (((Map) f) == null) {
            f = Collections.unmodifiableMap(new HashMap((Map) e));
        }
        return (Map) f;
    }


    @Override
    public void e(Object obj) {
        ((kd0) obj).j0((String) e, (cx) f);
    }

    @Override
    public void zza() {
        // Requires the (target, params) constructor with a ua1 and a cs; any other constructor
        // makes these casts fail.
        ua1 owner = (ua1) e;
        cs request = (cs) f;
        owner.c.z2(request);
    }
}
