/*
 * Stores and reads contact card rows in the frend table through the shared helper's database. Bulk
 * saves run in one transaction with a reused replace statement. Single saves, phone queries and
 * deletes each close the database when done. addfrends, add and queryAllphone are synchronized on
 * the DAO instance, and most failures are swallowed rather than thrown.
 */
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
	 * Rows are replaced by primary key id. Null strings are bound as empty because bindString
	 * rejects null, and groupId and haveValue are stored as their string form. A failed insert
	 * returns false before setTransactionSuccessful, so endTransaction rolls back the whole batch;
	 * an empty list commits nothing and returns true.
	 */
	public synchronized boolean addfrends(ArrayList<UserCards> list) {
		SQLiteDatabase db = herper.getWritableDatabase();
		try {
			String sql = "replace into frend(id,userId,stallsId,stallsName,shopMainId,shopMain,mobile,userName,telephone,barcodeUrl,remark,groupId,cardId,haveValue) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			SQLiteStatement stat = db.compileStatement(sql);
			
			db.beginTransaction();
			for (UserCards card : list) {
				
				stat.bindString(1, card.getId() == null ? "" : card.getId());
				stat.bindString(2, card.getUserId() == null ? "" : card.getUserId());
				stat.bindString(3, card.getStallsId() == null ? "" : card.getStallsId());
				stat.bindString(4, card.getStallsName() == null ? "" : card.getStallsName());
				stat.bindString(5, card.getShopMainId() == null ? "" : card.getShopMainId());
				stat.bindString(6, card.getShopMain() == null ? "" : card.getShopMain());
				stat.bindString(7, card.getMobile() == null ? "" : card.getMobile());
				stat.bindString(8, card.getUserName() == null ? "" : card.getUserName());
				stat.bindString(9, card.getTelephone() == null ? "" : card.getTelephone());
				stat.bindString(10, card.getBarcodeUrl() == null ? "" : card.getBarcodeUrl());
				stat.bindString(11, card.getRemark() == null ? "" : card.getRemark());
				stat.bindString(12, String.valueOf(card.getGroupId())  == null ? "" : String.valueOf(card.getGroupId()));
				stat.bindString(13, card.getCardId() == null ? "" : card.getCardId());
				stat.bindString(14, String.valueOf(card.isHaveValue()) == null ? "" : String.valueOf(card.isHaveValue()));

				long rowId = stat.executeInsert();	
				
				if (rowId < 0) {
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

	/**
	 * Unlike addfrends, null fields are stored as SQL NULL. Errors are silently ignored, and the
	 * database is closed after the write; the next getWritableDatabase call reopens it.
	 */
	public synchronized void add(UserCards card) {
		SQLiteDatabase db = herper.getWritableDatabase();
		try {
			if (db.isOpen()) {
				ContentValues values = new ContentValues();

				values.put("id", card.getId());
				values.put("userId", card.getUserId());
				values.put("stallsId", card.getStallsId());
				values.put("stallsName", card.getStallsName());
				values.put("shopMainId", card.getShopMainId());
				values.put("shopMain", card.getShopMain());
				values.put("mobile", card.getMobile());
				values.put("userName", card.getUserName());
				values.put("telephone", card.getTelephone());
				values.put("barcodeUrl", card.getBarcodeUrl());
				values.put("remark", card.getRemark());
				values.put("groupId", card.getGroupId());
				values.put("cardId", card.getCardId());
				values.put("haveValue", card.isHaveValue());

				db.replaceOrThrow("frend", null, values);
				db.close();
			}
		} catch (Exception e) {
		}

	}
	
	/**
	 * Returns null when the database isn't open or fails before the list is made. Otherwise it
	 * returns every stored mobile value, including empty ones written by addfrends.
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
	 * Deletes all rows for userId and logs how many went; String.valueOf turns a null userId into
	 * the text null.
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
	
	/**
	 * Empties the whole table; failures are ignored.
	 */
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
