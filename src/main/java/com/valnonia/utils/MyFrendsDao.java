package com.valnonia.utils;

import com.melnotix.architecture.tracker.utils.LogUtil;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valnonia.core.bean.UserCards;

import java.util.ArrayList;

public class MyFrendsDao {

	private MyFrendsHerper herper;
	public MyFrendsDao(Context context) {
		herper = MyFrendsHerper.getInstance(context);
	}

	/**
	 * All rows go through one compiled statement inside a single transaction; the id primary key
	 * makes replace overwrite existing rows.
	 */
	public synchronized boolean addfrends(ArrayList<UserCards> list) {
		SQLiteDatabase db = herper.getWritableDatabase();
		try {
			String sql = "replace into frend(id,userId,stallsId,stallsName,shopMainId,shopMain,mobile,userName,telephone,barcodeUrl,remark,groupId,cardId,haveValue) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(sql);
			
			db.beginTransaction();
			for (UserCards messageCenter : list) {
				
				stat.bindString(1, messageCenter.getId() == null ? "" : messageCenter.getId());
				stat.bindString(2, messageCenter.getUserId() == null ? "" : messageCenter.getUserId());
				stat.bindString(3, messageCenter.getStallsId() == null ? "" : messageCenter.getStallsId());
				stat.bindString(4, messageCenter.getStallsName() == null ? "" : messageCenter.getStallsName());
				stat.bindString(5, messageCenter.getShopMainId() == null ? "" : messageCenter.getShopMainId());
				stat.bindString(6, messageCenter.getShopMain() == null ? "" : messageCenter.getShopMain());
				stat.bindString(7, messageCenter.getMobile() == null ? "" : messageCenter.getMobile());
				stat.bindString(8, messageCenter.getUserName() == null ? "" : messageCenter.getUserName());
				stat.bindString(9, messageCenter.getTelephone() == null ? "" : messageCenter.getTelephone());
				stat.bindString(10, messageCenter.getBarcodeUrl() == null ? "" : messageCenter.getBarcodeUrl());
				stat.bindString(11, messageCenter.getRemark() == null ? "" : messageCenter.getRemark());
				// String.valueOf never returns null here, so the empty fallback is never used.
				stat.bindString(12, String.valueOf(messageCenter.getGroupId())  == null ? "" : String.valueOf(messageCenter.getGroupId()));
				stat.bindString(13, messageCenter.getCardId() == null ? "" : messageCenter.getCardId());
				stat.bindString(14, String.valueOf(messageCenter.isHaveValue()) == null ? "" : String.valueOf(messageCenter.isHaveValue()));

				long cc = stat.executeInsert();	
				
				// Returning inside the loop skips setTransactionSuccessful, so the finally block
				// rolls back every row of this batch.
				if (cc < 0) {
					return false;
				}
				
			}
			db.setTransactionSuccessful();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				try {
					db.endTransaction();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return false;

	}

	public synchronized void add(UserCards messageList) {
		// The helper is a singleton, so closing the database here closes it for every other user
		// of the helper.
		SQLiteDatabase db = herper.getWritableDatabase();
		try {
			if (db.isOpen()) {
				ContentValues values = new ContentValues();

				values.put("id", messageList.getId());
				values.put("userId", messageList.getUserId());
				values.put("stallsId", messageList.getStallsId());
				values.put("stallsName", messageList.getStallsName());
				values.put("shopMainId", messageList.getShopMainId());
				values.put("shopMain", messageList.getShopMain());
				values.put("mobile", messageList.getMobile());
				values.put("userName", messageList.getUserName());
				values.put("telephone", messageList.getTelephone());
				values.put("barcodeUrl", messageList.getBarcodeUrl());
				values.put("remark", messageList.getRemark());
				values.put("groupId", messageList.getGroupId());
				values.put("cardId", messageList.getCardId());
				values.put("haveValue", messageList.isHaveValue());

				// Throws on constraint errors, and the empty catch swallows them; the database is
				// then left open.
				db.replaceOrThrow("frend", null, values);
				db.close();
			}
		} catch (Exception e) {
		}

	}
	
	/**
	 * Returns null when the database is not open or an error occurs, and an empty list when the
	 * table has no rows.
	 */
	public synchronized ArrayList<String> queryAllphone() {
		ArrayList<String> results = null;
		
		try {
			SQLiteDatabase db = herper.getWritableDatabase();
			if (db.isOpen()) {
				results = new ArrayList<String>();
				Cursor cursor = db.query("frend", new String[]{"mobile"}, null, null, null, null, null);
		
		while (cursor.moveToNext()) {
			String phone = cursor.getString(0);
			results.add(phone);
		}
		cursor.close();
		db.close();
			}
		} catch (Exception e) {
		}
		return results;
		
	}
	
	/**
	 * Unlike the other writers, this method is not synchronized.
	 */
	public void delCard(String userId){
		
		try {
			
			String where = "userId=?";
			SQLiteDatabase db = herper.getWritableDatabase();
			if (db.isOpen()) {
								
				LogUtil.i("mika delcard count = " + db.delete("frend", where, new String[]{String.valueOf(userId)}));
				db.close();
			}
		} catch (Exception e) {
			LogUtil.i("mika delcard e = " + e);
		}
	}
	
	public void delAllCard(){
		
		try {
			
			SQLiteDatabase db = herper.getWritableDatabase();
			if (db.isOpen()) {
								
				db.delete("frend", null, null);
				db.close();
			}
		} catch (Exception e) {
		}
	}

}
