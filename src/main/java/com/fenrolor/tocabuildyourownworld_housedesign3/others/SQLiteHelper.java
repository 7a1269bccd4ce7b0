/*
 * Wraps SQLiteOpenHelper with helpers that run caller-supplied SQL and fixed statements on a FOOD
 * table. onCreate and onUpgrade do nothing, so no table is created or migrated in this class.
 */
package com.fenrolor.tocabuildyourownworld_housedesign3.others;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class SQLiteHelper extends SQLiteOpenHelper {

    public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Runs any statement that returns no rows, such as CREATE TABLE, on the writable database.
     */
    public void queryData(String sql){
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(sql);
    }

    public void insertData(String name, String image){
        SQLiteDatabase database = getWritableDatabase();
        String sql = "INSERT INTO FOOD VALUES (NULL, ?, ?, ?)";

        SQLiteStatement statement = database.compileStatement(sql);
        statement.clearBindings();

        statement.bindString(1, name);
        statement.bindString(2, image);

        statement.executeInsert();
        statement.close();

    }

    public void deleteData(int id){
        SQLiteDatabase database = getWritableDatabase();
        String sql = "DELETE FROM FOOD WHERE id = ?";
        SQLiteStatement statement = database.compileStatement(sql);
        statement.clearBindings();

        statement.bindDouble(1, id);

        statement.execute();
        statement.close();
        // Closing here ends the helper's connection; the next getWritableDatabase or
        // getReadableDatabase call opens it again.
        database.close();

    }


    /**
     * The caller owns the returned Cursor and must close it; the database is left open for it.
     */
    public Cursor getData(String sql){
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(sql, null);
    }

}
