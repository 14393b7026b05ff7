package sqlite;

import android.database.sqlite.SQLiteProgram;

import sqlbind.SqlProgram;

/**
 * Exposes a compiled SQLiteProgram as a statement that arguments are bound to.
 */
public class SqliteProgramWrapper implements SqlProgram {

    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
