/*
 * Reads the phone's contacts off the UI thread and hands them to a callback. The AsyncTask runs
 * getLocalContact on a worker thread. That method queries the Phone data table for display name,
 * number and contact id, and getDataFromContact turns each usable row into a ContactsInfo. The
 * callback's onPreExecute fires on the UI thread before the query, and its onPostExecute receives
 * the finished list. The caller supplies a Context so the ContentResolver can be reached, and the
 * contacts provider requires the READ_CONTACTS permission.
 */
package com.valnonia.event;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 通讯录读取
 */
public class ReadContactsAsync extends AsyncTask<Void, Void, ArrayList<ContactsInfo>> {

    /**
     * Optional listener. Both hooks check it for null, so a task built with null still runs the
     * query but reports to nobody.
     */
    private AsyncCallBack asyncCallBack;
    /**
     * Used only to reach the ContentResolver for the queries.
     */
    Context context;

    public ReadContactsAsync(Context context, AsyncCallBack asyncCallBack) {
        this.asyncCallBack = asyncCallBack;
        this.context = context;
    }

    @Override
    protected ArrayList<ContactsInfo> doInBackground(Void... params) {
        // Runs on the background thread, so the contact query does not block the UI. The list
        // returned here is what onPostExecute receives.
        return getLocalContact();
    }

    @Override
    protected void onPostExecute(ArrayList<ContactsInfo> result) {
        if (asyncCallBack != null) {
            asyncCallBack.onPostExecute(result);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called on the UI thread before doInBackground starts.
        if (asyncCallBack != null) {
            asyncCallBack.onPreExecute();
        }
    }

    // 获取库Phone表字段
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID};

    /**
     * 得到手机通讯录联系人信息
     **/
    public ArrayList<ContactsInfo> getLocalContact() {
        // 获取手机联系人
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);

        // The Phone table has one row per number, so a contact with two numbers yields two
        // entries. The null sort order leaves row order to the provider.
        return getDataFromContact(cursor, false);
    }

    /**
     * 从contact 数据库获取数据
     */
    private ArrayList<ContactsInfo> getDataFromContact(Cursor cursor, boolean ispinyin) {
        ArrayList<ContactsInfo> contacts = new ArrayList<ContactsInfo>();

        // A null cursor from the query yields an empty list rather than an exception.
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves the position after the last row, so
            // isAfterLast is true at once and the loop runs zero times.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // 获取手机号码
                String phoneNumber = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));

                // The emptiness test below applies to the formatted value, not the raw column.
                phoneNumber = CommonUtils .formatNumber(phoneNumber);

                if (TextUtils.isEmpty(phoneNumber)) {
                    // The cursor must be advanced before continue, or the loop would read the same
                    // row forever.
                    cursor.moveToNext();
                    continue;
                }

                // 获取联系人姓名
                String contactName = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));

                Long contactid = cursor.getLong(cursor.getColumnIndex(Phone.CONTACT_ID));

                // Only the name and number are copied into the entity. A row whose display name is
                // null is still kept.
                ContactsInfo entity = new ContactsInfo();
                entity.setName(contactName);
                entity.setPhoneNum(phoneNumber);


                contacts.add(entity);
                cursor.moveToNext();
            }

            // The cursor is closed here once every row has been walked.
            cursor.close();
        }

        return contacts;
    }


    /**
     * Alternative reader. It walks the Contacts table and runs one Phone query per contact,
     * filtered by CONTACT_ID. It keeps only the first number of each contact, with spaces removed,
     * and leaves out contacts that have no number.
     */
    private ArrayList<ContactsInfo> testReadAllContacts() {
        ArrayList<ContactsInfo> contactsInfos = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        try {
            String contactName = "";
            String contactPhoneNumber = "";
            String contactId = "";
            int contactIdIndex = 0;
            int nameIndex = 0;
            // Column indexes are looked up only when there are rows. With zero rows the loop below
            // never runs, so the zero defaults are never read.
            if (cursor.getCount() > 0) {
                contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                nameIndex = cursor.getColumnIndex("display_name");
            }

            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (cursor.moveToNext()) {

                contactId = cursor.getString(contactIdIndex);
                contactName = cursor.getString(nameIndex);

                Cursor phoneCursor = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                                + contactId, null, null);

                // A contact with no phone rows gets no entry at all.
                if (phoneCursor.getCount() > 0) {
                    ContactsInfo entity = new ContactsInfo();
                    entity.setName(contactName);

                    // data1 is the column that Phone.NUMBER names in the data table.
                    int i = phoneCursor.getColumnIndex("data1");

                    while (phoneCursor.moveToNext()) {
                        contactPhoneNumber = phoneCursor.getString(i);

                        contactPhoneNumber = contactPhoneNumber.replaceAll(" ", "");
                        entity.setPhoneNum(contactPhoneNumber);
                        // The break keeps only the first phone row, giving one entry per contact.
                        break;
                    }

                    phoneCursor.close();
                    contactsInfos.add(entity);
                }
            }
        } finally {
            // The finally closes the outer cursor even if a nested query or read throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactsInfos;
    }

    /**
     * Implemented by the caller. Both methods are invoked on the UI thread through the AsyncTask
     * hooks above: onPreExecute before the query, and onPostExecute with its result.
     */
    public interface AsyncCallBack {
        void onPostExecute(ArrayList<ContactsInfo> result);

        void onPreExecute();
    }
}
