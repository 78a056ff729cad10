/*
 * Copies the bundled db.sqlite asset into the app's database directory if it is not already there,
 * then offers insert, update and query helpers over it. The constructor must run first, because it
 * sets the shared DATABASE_PATH that copying and opening depend on. Insert, update,
 * getAllValueFromTable and getTotal each get their own handle from the helper. getAllData,
 * getAllDataPartner and getAllFilterDate instead use the db field, so openDataBase must be called
 * before them, and callers must close the cursors they return. onCreate and onUpgrade are empty
 * because the schema comes from the asset file.
 */
package com.quavanix.helper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SdCardPath")
public class SqlLiteDbHelper extends SQLiteOpenHelper
{
	static boolean isBusinessIdExist;
	static boolean isSubscriptionActive;
	static boolean isAllowOfflineScan;

	// The Android's default system path of your application database.
	private static String DATABASE_PATH = "";
	private static final String DATABASE_NAME = "db.sqlite";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Stays null until openDataBase runs, so the three cursor methods fail if they are called
	 * before it.
	 */
	private SQLiteDatabase db;
	Context ctx;


	public SqlLiteDbHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Static, so the most recently built helper sets the path that every instance uses.
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		ctx = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db){}

	/**
	 * Returns the row id from SQLiteDatabase.insert, which is -1 when the row cannot be inserted;
	 * the handle is closed after each call.
	 */
	public long Insert(String sql_table, ContentValues contentValues)
	{
		SQLiteDatabase db = this.getReadableDatabase();

		long rowId = 0;
		try
		{
			rowId = db.insert(sql_table, null, contentValues);
			db.close();
		}
		catch (SQLException e)
		{
			Log.e("SQLITE", "getTestData >>" + e.toString());
			throw e;
		}
		return rowId;
	}

	public void update(ContentValues values, String table, String columnname, String where)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			// The value is bound as a parameter rather than concatenated. A null value becomes the
			// text "null" through String.valueOf.
			db.update(table, values, columnname + " =? ", new String[]{String.valueOf(where)});
			db.close();

		} catch (SQLException e) {
			throw e;
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean isDatabaseExist()
	{
		File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
		return dbFile.exists();
	}

	/**
	 * Copies only when no file exists at the target path, so an existing database is never
	 * overwritten by a newer asset.
	 */
	public void CopyDataBaseFromAsset() throws IOException
    {
		if (!isDatabaseExist()) {
			// Open your local db as the input stream
			InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
			// Path to the just created empty db
			String outFileName = DATABASE_PATH + DATABASE_NAME;
			//Make sure the directory exists
			File f = new File(DATABASE_PATH);
			// mkdir creates only the last directory level, so the parent must already exist.
			if (!f.exists()) {
				f.mkdir();
			}
			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);
			// Transfer bytes from the input file to the output file
			byte[] buffer = new byte[1024];
			int length;
			// Reads until read returns -1 at end of stream, writing only the bytes filled in each
			// pass.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	}


	public String getAllValueFromTable(String TABLE_NAME)
	{
		SQLiteDatabase database = this.getReadableDatabase();
		// The table must have a dish_title column. The table name is inserted directly into the
		// SQL text.
		Cursor cursor = database.rawQuery("SELECT * from " + TABLE_NAME + " order by dish_title",null);
		JSONArray resultSet     = new JSONArray();
		if (cursor.moveToFirst())
		{
			do
			{
				int total_columns = cursor.getColumnCount();
				JSONObject rowObject = new JSONObject();
				for (int i=0;i< total_columns;i++)
				{
					try
					{
						// Every column is read as text. A SQL NULL gives a null value, and putting
						// null removes the key, so that field is absent from the row object.
						rowObject.put(cursor.getColumnName(i) , cursor.getString(i));
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				resultSet.put(rowObject);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return resultSet.toString();
	}

	//method to open the db
	public void openDataBase() throws SQLException
	{
		//Open the database
		String myPath = DATABASE_PATH + DATABASE_NAME;
		// CREATE_IF_NECESSARY creates an empty database if CopyDataBaseFromAsset has not run, and
		// the later queries then find no tables.
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// do nothing - database already exist
	}

	public Cursor getAllData(String table_name)
	{
		String selectQuery;
		selectQuery = "SELECT * FROM "+table_name + " order by _id desc";

		// Orders by _id descending, so the highest ids come first.
		return db.rawQuery(selectQuery,null);
	}

	public Cursor getAllDataPartner(String table_name, String partner)
	{
		String selectQuery;
		String[] args = null;
		// With a null partner, all rows are returned sorted by name; otherwise only rows whose
		// name matches exactly.
		if (partner!=null) {
			selectQuery = "SELECT * FROM "+table_name + " where name=? order by name";
			args = new String[]{partner};
		}
		else
			selectQuery = "SELECT * FROM "+table_name + " order by name";
		return db.rawQuery(selectQuery,args);
	}

	public String getTotal(String table_name, String row_name, String condition, String value)
	{
		String totalamt = "";
		String selectQuery;
		String[] args = null;
		SQLiteDatabase db1 = this.getReadableDatabase();
		if (value!=null) {
			// SUM over no matching rows yields SQL NULL. That null is mapped to an empty string
			// below, not to "0".
			selectQuery = "select sum("+row_name+") from "+table_name + " where "+condition+"=?";
			args = new String[]{value};
		}
		else
			selectQuery = "select sum("+row_name+") from "+table_name;
		Cursor c = db1.rawQuery(selectQuery,args);
		if(c == null)
		{
			// Here "0" is returned, which differs from the empty string returned for a sum over no
			// rows.
			return "0";
		}
		if(c.moveToFirst())
		{
			totalamt = c.getString(0);
		}
		c.close();
		if(totalamt == null)
			totalamt = "";
		return totalamt;
	}

	public Cursor getAllFilterDate(String table_name, String date)
	{
		String selectQuery;
		String[] args = null;
		if (date!=null) {
			// The date is compared as an exact value with no ordering applied, while the null case
			// lists every row newest date first.
			selectQuery = "SELECT * FROM "+table_name + " where date=?";
			args = new String[]{date};
		}
		else
			selectQuery = "SELECT * FROM "+table_name + " ORDER BY date DESC";
		return db.rawQuery(selectQuery,args);
	}
}
