/*
 * Opens the myfrend.db SQLite database at schema version 1 and creates the frend table on first
 * open, keyed by id with every column varchar. getInstance keeps one helper built from the
 * application context, so every caller shares the same database.
 */
package com.valnonia.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyFrendsHerper extends SQLiteOpenHelper {
	private static MyFrendsHerper instance = null;

	public static synchronized MyFrendsHerper getInstance(Context context) {
		if (instance == null) {
			instance = new MyFrendsHerper(context.getApplicationContext());
		}

		return instance;

	}

	public MyFrendsHerper(Context context) {
		super(context, "myfrend.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table frend (id varchar primary key,mobile varchar,userName varchar,userId varchar,stallsId varchar,stallsName varchar," +
				"shopMainId varchar,shopMain varchar,address varchar,telephone varchar,barcodeUrl varchar,remark varchar,groupId varchar,cardId varchar,haveValue varchar);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
