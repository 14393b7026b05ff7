package d1;

import android.database.sqlite.SQLiteProgram;

import c1.d_2;

/**
 * Exposes a compiled SQLiteProgram as a statement that arguments are bound to.
 */
public class e_2 implements d_2 {

    public final SQLiteProgram e;

    public e_2(SQLiteProgram program) {
        this.e = program;
    }
}
