/*
 * Reads contacts through ReadContactsAsync, giving this package its own callback type; the
 * constructor passes context and callback straight on.
 */
package com.valnonia.ui.mime.contacts;

import android.content.Context;

import com.valnonia.event.ReadContactsAsync;

/**
 * Reads the phone's contacts in the background (the app's contacts reader) and hands them to the
 * callback on the main thread.
 */
public class ContactsLoader extends ReadContactsAsync {

    public interface ContactsLoadCallback extends AsyncCallBack {
    }

    public ContactsLoader(Context context, ContactsLoadCallback callback) {
        super(context, callback);
    }
}
