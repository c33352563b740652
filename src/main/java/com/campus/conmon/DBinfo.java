/*
 * A lazily created singleton around one SQLite database that caches JSON text by request URL in
 * the capusdb table. The first Instance call opens the database and creates the table if it is
 * missing. insertjson removes the existing rows for a URL and stores the new content
 * Base64-encoded. getJsonString decodes it again. Failures are swallowed and reported as false,
 * "", or 0.
 */
package com.campus.conmon;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

public class DBinfo {
	public static final String PACKAGE_NAME = "com.mx.dj.sc";
	public static final String DB_NAME = "campusclient";
	/**
	 * When the data directory is "/data", this yields "/data/data/com.mx.dj.sc/campusclient".
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME + "/" + DB_NAME;

	private SQLiteDatabase mSQLiteDatabase;
	private static DBinfo instance;

	/**
	 * The instance is kept even if OpenDatabase fails. Later calls then see a null database, and
	 * the methods return their defaults.
	 */
	public static DBinfo Instance() {
		if (instance == null) {
			instance = new DBinfo();
			instance.OpenDatabase();
		}
		return instance;
	}

	public static String mUserNameString;
	public static String mPassWordString;

	/**
	 * Returns false for a null name and for any query error. The name is trimmed before the
	 * lookup.
	 */
	public boolean tabbleIsExist(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		try {
			// 查询表是否存在
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
			cursor.close();

		} catch (Exception e) {

		}
		return result;
	}

	public boolean OpenDatabase() {
		boolean bRet = false;
		try {
			// The database is opened only while the field is null, but the table check runs on
			// every call.
			if (mSQLiteDatabase == null) {
				mSQLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null,
						SQLiteDatabase.CREATE_IF_NECESSARY);
				}
			if (!tabbleIsExist("capusdb")) {
				String CREATE_TABLE = "create table capusdb(ID VARCHAR(20) primary key,JURL VARCHAR(126),JSON VARCHAR(4096))";// 创建capusdb表
				mSQLiteDatabase.execSQL(CREATE_TABLE);
			}

			bRet = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

	/**
	 * Returns null if the database is not open, "" if no row matches or an error occurs, and
	 * otherwise the decoded JSON of the first matching row.
	 */
	public String getJsonString(String jUrl) {
		String json = null;
		try {
			if (mSQLiteDatabase != null) {
				String strSql = "select *from capusdb where JURL=?";
				Cursor cursor = mSQLiteDatabase.rawQuery(strSql, new String[] { String.valueOf(jUrl) });
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					json = Utils.decryptBASE64(cursor.getString(cursor.getColumnIndex("JSON")));
				} else {
					json = "";
				}
				cursor.close();
			}
		} catch (Exception e) {
			json = "";
		}
		return json;
	}

	/**
	 * Only the number of rows matters here; the ORDER BY does not change it.
	 */
	public int getJsonCount(String jUrl) {
		int count = 0;
		try {
			if (mSQLiteDatabase != null) {
				String strSql = "select *from capusdb where JURL=?  order by ID desc";
				Cursor cursor = mSQLiteDatabase.rawQuery(strSql, new String[] { String.valueOf(jUrl) });
					count = cursor.getCount();
				cursor.close();
			}
		} catch (Exception e) {
			count = 0;
		}
		return count;

	}

	/**
	 * Deleting first keeps at most one row per URL. String.valueOf turns a null URL into the text
	 * "null", so it is stored under that key.
	 */
	public boolean insertjson(String jUrl, String content) {
		boolean bRet = false;
		try {
			if (mSQLiteDatabase != null) {
				deleteJson(jUrl);
				String strCmd = "insert into capusdb (JURL,JSON)VALUES (?,?)";
				mSQLiteDatabase.execSQL(strCmd,
						new Object[] { String.valueOf(jUrl), String.valueOf(Utils.encryptBASE64(content)) });
				bRet = true;
			}
		} catch (Exception e) {

		}
		return bRet;
	}

	public boolean deleteJson(String jUrl) {
		boolean bRet = false;
		try {
			if (mSQLiteDatabase != null) {
				String strSql = "delete from capusdb  where JURL=?";
				mSQLiteDatabase.execSQL(strSql, new Object[] { String.valueOf(jUrl) });
				bRet = true;
			}
		} catch (Exception e) {

		}

		return bRet;
	}

	/**
	 * The field is not cleared. OpenDatabase will not reopen it, and the singleton keeps returning
	 * this instance.
	 */
	public void closeDatabase() {
		mSQLiteDatabase.close();
	}

}
