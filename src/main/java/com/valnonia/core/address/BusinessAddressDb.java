/*
 * Keeps a local SQLite copy of province, city and district lists, with one set of rows per
 * business type, all in one table. The level column marks each row as 1, 2 or 3, and -1 fills the
 * code columns a row doesn't use. Each save method replaces every row of one business type inside
 * a transaction. The query methods filter by business type, level and parent codes, and map rows
 * to BusinessAddressInfoBean through toBean. Each public method opens the static handle it needs
 * and closes it in its finally block, so no handle stays open between calls. Errors are printed
 * and turned into empty lists or null, never rethrown.
 */
package com.valnonia.core.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.address.AreaBusinessType;
import com.valnonia.core.bean.address.AreaListInfo;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;
import com.valnonia.core.bean.address.CityListInfo;
import com.valnonia.core.bean.address.ProvinceListInfo;
import com.valnonia.core.utils.AppPreferences;

import java.util.ArrayList;

/**
 * 
 * 功能：业务区域数据库操作类
 *
 */
public class BusinessAddressDb extends SQLiteOpenHelper{
	/**
	 * A single shared instance built on the application context, so the helper keeps no reference
	 * to the caller's context.
	 */
	public static BusinessAddressDb instance;

	public static BusinessAddressDb getInstance(Context context){
		if (instance == null){
			instance = new BusinessAddressDb(context.getApplicationContext());
		}
		return instance;
	}
	/**
	 * The database version is fixed at 1 in the constructor, so onUpgrade is not called while it
	 * stays 1.
	 */
	private static final String dbName = "db_business_address";
	private static final String tableName = "table_business_address";

	//columns
	private static final String idColumn = "_id";
	/**
	 * Codes are stored as plain numbers without letter prefixes, and -1 marks a level a row
	 * doesn't have. For example, a province row has -1 for both the city and district codes.
	 */
	private static final String provinceCodeColumn = "province_code";
	private static final String cityCodeColumn = "city_code";
	private static final String countryCodeColumn = "country_code";
	private static final String valueColumn = "value";
	/**
	 * 1 = province, 2 = city, 3 = district, as written by both save methods and matched by the
	 * queries.
	 */
	private static final String levelColumn = "level";
	/**
	 * The business type the row belongs to. The save methods delete and rewrite rows by this value
	 * only, so rewriting one type leaves the rows of every other type in place.
	 */
	private static final String businessColumn = "business";

	/**
	 * Each lock guards only the lazy open and the close of its own handle. The public read and
	 * save methods are also synchronized on the instance.
	 */
	private static Object writeLock = new Object();
	private static Object readLock = new Object();

	private static SQLiteDatabase writableDb;
	private static SQLiteDatabase readableDb = null;

	/**
	 * Opens the writable handle only when none is cached, so a second call within the same save
	 * reuses it.
	 */
	private void openWritable() {
		synchronized (writeLock) {
			if (writableDb == null) {
				writableDb = getWritableDatabase();
			}
		}
	}

	private void openReadable() {
		synchronized (readLock) {
			if (readableDb == null) {
				readableDb = getReadableDatabase();
			}
		}
	}

	public BusinessAddressDb(Context context) {
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An autoincrement primary key gives each new row a larger _id than any before it. The
		// list queries sort by _id to return rows in the order the save methods inserted them.
		String createTable = "CREATE TABLE " + tableName + "(" + idColumn + " integer primary key autoincrement," +
				provinceCodeColumn +" long," +
				cityCodeColumn +" long," +
				countryCodeColumn +" long," +
				valueColumn +" string," +
				levelColumn +" long," +
				businessColumn +" long" + ");";
		db.execSQL(createTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Called from each query's finally block, so a read handle lives only for the length of one
	 * call.
	 */
	public void closeRead(){
		synchronized (readLock) {
			if (readableDb != null) {
				readableDb.close();
				readableDb = null;
			}
		}
	}

	public void closeWrite(){
		synchronized (writeLock) {
			if (writableDb != null) {
				writableDb.close();
				writableDb = null;
			}
		}
	}

	/**
	 * 初始化
	 * @param defaultAddressAreaList
	 */
	public synchronized void saveCityListDefault(Context mContext, ArrayList<AddressArea> defaultAddressAreaList) {
		// The delete runs inside the transaction, so if an insert below throws, the old ALL rows
		// are kept and no new ones are committed.
		try {
			openWritable();
			String[] whereArgs = new String[1];
			whereArgs[0] = AreaBusinessType.ALL.toString();
			writableDb.beginTransaction();
			writableDb.delete(tableName, "business=?", whereArgs);
			SQLiteStatement insertStatement = writableDb.compileStatement("insert into " + tableName + "(" + provinceCodeColumn + ","
					+ cityCodeColumn + ","
					+ countryCodeColumn + "," +
					valueColumn + "," + levelColumn + "," + businessColumn + ") values(?,?,?,?,?,?)");
			// Each item becomes one row, and which levels are empty decides its kind: level2 and
			// level3 both empty gives a province, only level2 set gives a city, and level3 set
			// gives a district. For example, id "a123" with level2 "p1" and level3 "c12" is stored
			// as province 1, city 12, district 123, level 3.
			for(AddressArea addressArea : defaultAddressAreaList){
				if (TextUtils.isEmpty(addressArea.getLevel3())){
					if (TextUtils.isEmpty(addressArea.getLevel2())){//省
						// Long.valueOf throws NumberFormatException if anything but digits is left
						// after the "p" is removed. The catch then runs without
						// setTransactionSuccessful, so the delete and any earlier inserts are
						// rolled back.
						insertStatement.bindLong(1, Long.valueOf(addressArea.getId().replace("p","")));
						insertStatement.bindLong(2, -1);
						insertStatement.bindLong(3, -1);
						insertStatement.bindString(4, addressArea.getName());
						insertStatement.bindLong(5, 1);
						// initValue gives the number stored for the ALL type. The query methods
						// must be passed that same number to read these rows back.
						insertStatement.bindLong(6, AreaBusinessType.ALL.initValue());
					}else{//city
						String cityId = addressArea.getId().replace("c","");
						// In a city row, level2 holds the parent province id with its "p" prefix,
						// and the city's own id carries a "c" prefix.
						insertStatement.bindLong(1, Long.valueOf(addressArea.getLevel2().replace("p","")));
						insertStatement.bindLong(2, Long.valueOf(cityId));
						insertStatement.bindLong(3, -1);
						insertStatement.bindString(4, addressArea.getName());
						insertStatement.bindLong(5, 2);
						insertStatement.bindLong(6, AreaBusinessType.ALL.initValue());
					}
				}else{
					//区县
					String areaId = addressArea.getId().replace("a","");
					// In a district row, level3 holds the parent city id with a "c" prefix, and
					// level2 holds the province id.
					String cityId = addressArea.getLevel3().replace("c","");
					insertStatement.bindLong(1, Long.valueOf(addressArea.getLevel2().replace("p","")));
					insertStatement.bindLong(2, Long.valueOf(cityId));
					insertStatement.bindLong(3, Long.valueOf(areaId));
					insertStatement.bindString(4, addressArea.getName());
					insertStatement.bindLong(5, 3);
					insertStatement.bindLong(6, AreaBusinessType.ALL.initValue());
				}
				// One compiled statement is reused for every row. All six parameters are rebound
				// before each insert, so no value carries over from the previous row.
				insertStatement.executeInsert();
			}
			writableDb.setTransactionSuccessful();
			// endTransaction runs in the finally block, so the transaction is ended before
			// closeWrite closes the handle.
		}catch (Exception e){
			e.printStackTrace();
			// Records in preferences that the import failed. The shown code only ever writes false
			// to this key.
			AppPreferences.setBooleanValue(mContext, "city_info_ready", false);
		}finally {
			// inTransaction is false when the failure came before beginTransaction, for example
			// while opening the database. In that case there is no transaction for endTransaction
			// to end.
			if (writableDb != null && writableDb.inTransaction()) {
				writableDb.endTransaction();
			}
			closeWrite();
		}
	}

	/**
	 * 保存城市列表
	 * @param provinceList
	 */
	public synchronized void saveCityList(ArrayList<ProvinceListInfo> provinceList, long businessType){
		// Replaces every row of businessType with the nested province → city → district lists.
		// Each province row is written before its cities and each city before its districts, so
		// _id order follows this tree walk.
		try {
			openWritable();
			SQLiteStatement insertStatement = writableDb.compileStatement("insert into " + tableName + "(" + provinceCodeColumn + ","
					+ cityCodeColumn + ","
					+ countryCodeColumn + "," +
					valueColumn + "," + levelColumn + "," + businessColumn + ") values(?,?,?,?,?,?)");
			String[] whereArgs = new String[1];
			// The type is bound as text. Because the business column was declared long, SQLite
			// applies numeric affinity when comparing, so the text "5" matches a stored 5.
			whereArgs[0] = String.valueOf(businessType);
			// Like the default import, this delete runs inside the transaction, so a failed
			// insert keeps the old rows of this business type.
			writableDb.beginTransaction();
			writableDb.delete(tableName, "business=?", whereArgs);
			// An empty provinceList still runs the delete and commits, which leaves no rows for
			// this type. A null list throws after the delete, so the delete is rolled back.
			for(int i = 0, count = provinceList.size(); i < count; i++){
				ProvinceListInfo provinceListInfo = provinceList.get(i);
				//store value
				insertStatement.bindLong(1, provinceListInfo.getProvinceId());
				insertStatement.bindLong(2, -1);
				insertStatement.bindLong(3, -1);
				insertStatement.bindString(4, provinceListInfo.getProvinceName());
				insertStatement.bindLong(5, 1);
				insertStatement.bindLong(6, businessType);
				insertStatement.executeInsert();
				//city
				ArrayList<CityListInfo> cityList = provinceListInfo.getCityList();
				// A null city list, or a null district list further down, is skipped, so that
				// province or city gets only its own row.
				if(cityList != null){
					for(CityListInfo cityListInfo : cityList){
						insertStatement.bindLong(1, provinceListInfo.getProvinceId());
						insertStatement.bindLong(2, cityListInfo.getCityId());
						insertStatement.bindLong(3, -1);
						insertStatement.bindString(4, cityListInfo.getCityName());
						insertStatement.bindLong(5, 2);
						insertStatement.bindLong(6, businessType);
						insertStatement.executeInsert();
						//area
						ArrayList<AreaListInfo> areaList = cityListInfo.getAreaList();
						if(areaList != null){
							for(AreaListInfo AreaListInfo : areaList){
								insertStatement.bindLong(1, provinceListInfo.getProvinceId());
								insertStatement.bindLong(2, cityListInfo.getCityId());
								insertStatement.bindLong(3, AreaListInfo.getAreaId());
								insertStatement.bindString(4, AreaListInfo.getAreaName());
								insertStatement.bindLong(5, 3);
								insertStatement.bindLong(6, businessType);
								insertStatement.executeInsert();
							}
						}
					}
				}
			}
			// Unlike saveCityListDefault, a failure here only prints the stack trace and writes no
			// preference flag.
			writableDb.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if (writableDb != null && writableDb.inTransaction()) {
				writableDb.endTransaction();
			}
			closeWrite();
		}
	}

	/**
	 * Copies the cursor's current row into a new bean, finding each column by name. The cursor
	 * must already be on a row, and a missing column throws IllegalArgumentException. Code columns
	 * that don't apply come back as -1.
	 */
	private BusinessAddressInfoBean toBean(Cursor c){
		int idColumnIndex = c.getColumnIndexOrThrow(idColumn);
		//columns
		int provinceCodeColumnIndex = c.getColumnIndexOrThrow(provinceCodeColumn);
		int cityCodeColumnIndex = c.getColumnIndexOrThrow(cityCodeColumn);
		int countryCodeColumnIndex = c.getColumnIndexOrThrow(countryCodeColumn);
		int valueColumnIndex = c.getColumnIndexOrThrow(valueColumn);
		int levelColumnIndex = c.getColumnIndexOrThrow(levelColumn);
		int businessColumnIndex = c.getColumnIndexOrThrow(businessColumn);

		int idColumnValue = c.getInt(idColumnIndex);
		//location
		long provinceCodeColumnValue = c.getLong(provinceCodeColumnIndex);
		long cityCodeColumnValue = c.getLong(cityCodeColumnIndex);
		long countryCodeColumnValue = c.getLong(countryCodeColumnIndex);
		String valueColumnValue = c.getString(valueColumnIndex);
		//level
		int levelColumnValue = c.getInt(levelColumnIndex);
		int businessColumnValue = c.getInt(businessColumnIndex);
		BusinessAddressInfoBean businessAddressInfoBean =
				new BusinessAddressInfoBean(idColumnValue, provinceCodeColumnValue,
				cityCodeColumnValue, countryCodeColumnValue, valueColumnValue, levelColumnValue, businessColumnValue);
		return businessAddressInfoBean;
	}

	/**
	 * Returns the level-1 rows of one business type in _id order, which is the order they were
	 * saved. The list is empty when nothing matches or the query fails.
	 */
	public synchronized ArrayList<BusinessAddressInfoBean> getProvinceList(int businessType){
		ArrayList<BusinessAddressInfoBean> provinceList = new ArrayList<BusinessAddressInfoBean>();
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[2];
			selectionArgs[0] = String.valueOf(businessType);
			selectionArgs[1] = "1";
			String orderBy = "_id ASC";
			c = readableDb.query(tableName, null, "business=? and level=?", selectionArgs, null, null, orderBy, null);
			if (c != null) {
				while (c.moveToNext()) {
					BusinessAddressInfoBean bean = toBean(c);
					provinceList.add(bean);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return provinceList;
	}

	/**
	 * Returns the city row with this code and type. Only the first matching row is used, because
	 * the loop returns on its first pass. Returns null when nothing matches or the query fails.
	 */
	public synchronized BusinessAddressInfoBean getCityInfoByCode(long cityCode, int businessType){
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[3];
			selectionArgs[0] = String.valueOf(cityCode);
			selectionArgs[1] = "2";
			selectionArgs[2] = String.valueOf(businessType);
				c = readableDb.query(tableName, null, "city_code=? and level=? and business=?",
						selectionArgs, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					// Returning here still runs the finally block, which closes the cursor and the
					// read handle. The bean was built from values already read out of the cursor,
					// so it stays usable.
					return toBean(c);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return null;
	}

	/**
	 * Same lookup as getCityInfoByCode, but for district rows (level 3) matched on country_code.
	 */
	public synchronized BusinessAddressInfoBean getCountryInfoByCode(long countryCode, int businessType){
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[3];
			selectionArgs[0] = String.valueOf(countryCode);
			selectionArgs[1] = "3";
			selectionArgs[2] = String.valueOf(businessType);
				c = readableDb.query(tableName, null, "country_code=? and level=? and business=?",
						selectionArgs, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					return toBean(c);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return null;
	}

	/**
	 * Same lookup as getCityInfoByCode, but for province rows (level 1) matched on province_code.
	 */
	public synchronized BusinessAddressInfoBean getProvinceInfoByCode(long provinceCode, int businessType){
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[3];
			selectionArgs[0] = String.valueOf(provinceCode);
			selectionArgs[1] = "1";
			selectionArgs[2] = String.valueOf(businessType);
				c = readableDb.query(tableName, null, "province_code=? and level=? and business=?",
						selectionArgs, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					return toBean(c);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return null;
	}

	/**
	 * Lists the city rows of one province and business type in saved order. The list is empty if
	 * none exist or the query fails.
	 */
	public synchronized ArrayList<BusinessAddressInfoBean> getCityListByProvinceID(
			long provinceId, int businessType){
		ArrayList<BusinessAddressInfoBean> cityList = new ArrayList<BusinessAddressInfoBean>();
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[3];
			selectionArgs[0] = String.valueOf(businessType);
			selectionArgs[1] = "2";
			selectionArgs[2] = String.valueOf(provinceId);
			String orderBy = "_id ASC";
			c = readableDb.query(tableName, null, "business=? and level=? and province_code=?",
					selectionArgs, null, null, orderBy, null);
			if (c != null) {
				while (c.moveToNext()) {
					BusinessAddressInfoBean bean = toBean(c);
					cityList.add(bean);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return cityList;
	}

	/**
	 * Lists district rows by matching both the province and the city code, so a city code stored
	 * under a different province returns nothing.
	 */
	public synchronized ArrayList<BusinessAddressInfoBean> getDistrictListByCity(long provinceId, long cityId, int businessType){
		ArrayList<BusinessAddressInfoBean> cityList = new ArrayList<BusinessAddressInfoBean>();
		Cursor c = null;
		try {
			openReadable();
			String[] selectionArgs = new String[4];
			selectionArgs[0] = String.valueOf(businessType);
			selectionArgs[1] = "3";// 区县
			selectionArgs[2] = String.valueOf(provinceId);
			selectionArgs[3] = String.valueOf(cityId);
			String orderBy = "_id ASC";
			c = readableDb.query(tableName, null, "business=? and level=? and province_code=? and city_code=?",
					selectionArgs, null, null, orderBy, null);
			if (c != null) {
				while (c.moveToNext()) {
					BusinessAddressInfoBean bean = toBean(c);
					cityList.add(bean);
				}
			}
		} catch (Exception e ){

			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			closeRead();
		}
		return cityList;
	}

}
