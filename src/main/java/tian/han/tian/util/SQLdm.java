/*
 * Reads catalogue rows from a local SQLite database and builds a DataModel from each row's
 * columns. Each query opens a fresh DbHelper, runs a parameterised statement, copies every row,
 * then closes the cursor and the helper. The first open of data.db runs DbHelper.onCreate, which
 * fills the table by executing assets/data.sql.
 */
package tian.han.tian.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import tian.han.tian.App;
import tian.han.tian.entity.DataModel;

/**
 * Reads the catalogue rows. The database is created on first use from assets/data.sql (one
 * statement per line, each ending with ';').
 */
public class SQLdm {
    private static final String DB_NAME = "data.db";
    private static final String TABLE = "datamodel";

    /**
     * Rows whose id lies from start to end, both included, ordered by id.
     */
    public static List<DataModel> queryHomeTopList(int start, int end) {
        // BETWEEN includes both ends, so (1, 1) returns just the row with id 1, and a start above
        // end returns an empty list.
        return query("SELECT * FROM " + TABLE + " WHERE id BETWEEN ? AND ? ORDER BY id",
                new String[]{String.valueOf(start), String.valueOf(end)});
    }

    /**
     * Rows of the given type, ordered by id.
     */
    public static List<DataModel> queryTypeList(String type) {
        return query("SELECT * FROM " + TABLE + " WHERE type = ? ORDER BY id", new String[]{type});
    }

    /**
     * Every column is looked up with getColumnIndexOrThrow, so a table missing any of the ten
     * columns makes the query throw rather than return partly filled rows.
     */
    private static List<DataModel> query(String sql, String[] args) {
        List<DataModel> list = new ArrayList<>();
        DbHelper helper = new DbHelper(App.getContext());
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        // The try starts after rawQuery, so the finally closes the cursor and helper even when
        // reading a row throws.
        try {
            while (cursor.moveToNext()) {
                DataModel model = new DataModel()
                        .setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")))
                        .setImg(cursor.getString(cursor.getColumnIndexOrThrow("img")))
                        .setActors(cursor.getString(cursor.getColumnIndexOrThrow("actors")))
                        .setShoubo(cursor.getString(cursor.getColumnIndexOrThrow("shoubo")))
                        .setJishu(cursor.getString(cursor.getColumnIndexOrThrow("jishu")))
                        .setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")))
                        .setMiaoshu(cursor.getString(cursor.getColumnIndexOrThrow("miaoshu")))
                        .setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")))
                        .setType(cursor.getString(cursor.getColumnIndexOrThrow("type")))
                        .setSubType(cursor.getString(cursor.getColumnIndexOrThrow("subType")));
                list.add(model);
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * Creates the table and its rows from assets/data.sql when the database file is new.
     */
    private static class DbHelper extends SQLiteOpenHelper {
        private final Context context;

        DbHelper(Context context) {
            // With version fixed at 1 and an empty onUpgrade, onCreate runs only when data.db does
            // not exist yet, so a changed data.sql does not reach a database that is already
            // there.
            super(context, DB_NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("data.sql"), "UTF-8"))) {
                StringBuilder statement = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines and lines starting with '--' are skipped whole; a '--' comment
                    // after SQL on the same line is kept as part of the statement.
                    if (line.trim().isEmpty() || line.trim().startsWith("--")) {
                        continue;
                    }
                    statement.append(line).append('\n');
                    // A statement may span several lines and runs once a line ends with ';'. Text
                    // after the last ';' in the file is never executed.
                    if (line.trim().endsWith(";")) {
                        db.execSQL(statement.toString());
                        statement.setLength(0);
                    }
                }
            } catch (IOException e) {
                // An unreadable asset fails onCreate with an unchecked exception, which reaches
                // the caller through getReadableDatabase in query.
                throw new RuntimeException("data.sql could not be read", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
