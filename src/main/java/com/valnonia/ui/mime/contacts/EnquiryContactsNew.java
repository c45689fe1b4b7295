/*
 * Lets the user pick phone contacts and hands the picks back through EventBus. The cap is ten,
 * minus any phones already passed in through the "content" URL parameter. initViews reads friend
 * phones from the local DAO and starts an asynchronous ContactsLoader. When loading finishes, each
 * contact gets a sort letter from its pinyin, and the sorted list is bound to a SortAdapter. Taps
 * toggle a contact's status between 0 and 1 and keep selectedContacts in step, the side bar jumps
 * to a letter section, and the filter box replaces the adapter's list. The right title button
 * posts the selection with code 2005 and closes.
 */
package com.valnonia.ui.mime.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.home.adapter.SortAdapter;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.component.widgets.stickylistheaders.LetterSideBar;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.utils.MyFrendsDao;
import com.valnonia.utils.PinyinComparator;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.utils.CharacterParser;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 *询价单联系人界面
 */
public class EnquiryContactsNew extends AbstractFragmentActivity {

    /**
     * Set only in the loader callback, so it is null until loading completes.
     */
    private List<ContactsInfo> contacts;
    /**
     * Built in the loader callback, so the side bar, item click and filter listeners that use it
     * rely on loading having finished.
     */
    private SortAdapter contactAdapter;
    private TextView sideBarDialogText;
    private ListView contactListView;

    /**
     * Phones already in the local friends table; tapping a contact whose number is here is refused
     * with a toast.
     */
    private ArrayList<String> friendPhones;

    /**
     * 分类字符字典排序
     */
    private PinyinComparator contactComparator;
    private CharacterParser pinyinHelper;

    private EditTextWithDel filterEdit;

    private LetterSideBar sideBar;
    /**
     * Phones passed in as a JSON string array in the "content" URL parameter; they are refused on
     * tap and lower the selection limit. Null when the parameter is absent or empty.
     */
    private ArrayList<String> existingPhones;
    /**
     * 已选择的联系人
     */
    private ArrayList<ContactsInfo> selectedContacts;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcontacts_list_layout_new);
        initTitleBarWithTitle(getResources().getString(R.string.chose_contacts));
        setActionBarRBtnStr(R.string.ok);
        readUrlParams();
        initViews();
    }

    /**
     * 获取联系人
     */
    private ArrayList<String> loadFriendPhones(){
        MyFrendsDao cardManager = new MyFrendsDao(this);
        friendPhones = cardManager.queryAllphone();
        return friendPhones;
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // An empty selection shows a toast and keeps the screen open.
        if(selectedContacts == null || selectedContacts.size() == 0){
            ToastUtils.toastShow(this, R.string.empty_selected);
            return;
        }
        // Posts the list held in selectedContacts, wrapped with code 2005, then closes; a list of
        // more than ten shows a toast instead.
        if(selectedContacts != null && selectedContacts.size() <= 10){
            EventBus.getDefault().post(new EventBusObject(selectedContacts , 2005));
            finish();
        }else {
            ToastUtils.toastShow(this, R.string.add_frend_count);
        }

    }

    private void readUrlParams(){
        HashMap<String , String> params = getUrlParam();
        if(params != null && params.containsKey( "content" )){
            String param = params.get("content");
            if(!isTextEmpty(param)){
                // The TypeToken makes Gson return a typed ArrayList<String>, for example from a
                // JSON array of phone strings.
                existingPhones = JsonUtils.fromJson(param , new TypeToken<ArrayList<String>>(){});
            }
        }
    }

    private void initViews(){
        selectedContacts = new ArrayList<ContactsInfo>();
        // Friend phones are read synchronously, while loadContacts only starts the background
        // load, so the views below are wired before the list arrives.
        friendPhones = loadFriendPhones();
        loadContacts();

        // Both helpers are needed by the loader callback and by filterContacts.
        pinyinHelper = CharacterParser.getInstance();
        contactComparator = new PinyinComparator();

        sideBar = (LetterSideBar) findViewById(R.id.sidrbar);
        sideBarDialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(sideBarDialogText);
        sideBar.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used, e.g. "B" becomes 'B'.
                // The adapter returns -1 when no contact has that sort letter, and then the list
                // does not move.
                int position = contactAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    contactListView.setSelection(position);
                }
            }
        });

        contactListView = (ListView) findViewById(R.id.countact_lv);
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
                ContactsInfo contact = contactAdapter.getItem(position);
                String phoneNum = contact.getPhoneNum();
                // Checks run in order: friend phones first, then passed-in phones, and only
                // otherwise is the selection toggled.
                if(friendPhones.contains(phoneNum)){
                    ToastUtils.toastShow(EnquiryContactsNew.this, getString(R.string.had_frend));
                }else if(existingPhones != null && existingPhones.contains(phoneNum)){
                    ToastUtils.toastShow(EnquiryContactsNew.this, getString(R.string.had_add));
                }else{
                    // Status 1 marks a selected row; tapping it again clears the mark and removes
                    // the same object from selectedContacts.
                    if(contact.getStatus()== 1){
                        // 已经存在
                        contact.setStatus(0);
                        selectedContacts.remove(contact);
                    }else{
                        //不存在
                        int max = 10;
                        if(existingPhones != null){
                            max -= existingPhones.size();
                        }
                        if(selectedContacts != null && selectedContacts.size() >= max){
                            ToastUtils.toastShow(EnquiryContactsNew.this, getResources().getString(R.string.add_frend_count));
                            return;
                        }
                        contact.setStatus(1);
                        if(selectedContacts == null){
                            selectedContacts = new ArrayList<ContactsInfo>();
                        }
                        selectedContacts.add(contact);
                    }
                    // Redraws the rows so the changed status shows.
                    contactAdapter.notifyDataSetChanged();
                }
            }
        });
        filterEdit = (EditTextWithDel) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Filters again on every keystroke.
                filterContacts(s.toString());
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
            }

            @Override
            public void afterTextChanged( Editable s ) {
            }
        });


    }

    private void loadContacts(){
        new ContactsLoader(this, new ContactsLoader.ContactsLoadCallback() {
            @Override
            public void onPreExecute() {
                // The dialog stays up until onPostExecute closes it.
                showDialog("正在读取联系人，请稍后...");
            }

            @Override
            public void onPostExecute(ArrayList<ContactsInfo> contactsInfos) {
                closeDialog();
                contacts = contactsInfos;
                // Letters are computed before sorting and before the adapter is built, so both see
                // each contact's sort letter.
                computeSortLetters();
                Collections.sort(contacts, contactComparator);
                contactAdapter = new SortAdapter(EnquiryContactsNew.this, contacts);
                contactListView.setAdapter(contactAdapter);
            }
        }).execute();
    }
    /**
     * Gives each contact an index letter: the upper-cased first pinyin character of its name if
     * that is A–Z, otherwise "#". For example, pinyin starting "zh" gives "Z", while a leading
     * digit gives "#".
     */
    private void computeSortLetters(){
        if(contacts != null && contacts.size() > 0){
            String name;
            for (ContactsInfo info : contacts){
                name = pinyinHelper.getSelling(info.getName());
                // An empty pinyin leaves no letter; otherwise only the first letter is kept as the
                // index letter.
                name = name.length() > 0 ? name.substring(0,1).toUpperCase() : "";
                // The pattern matches exactly one letter A–Z, so an empty result also falls
                // through to "#".
                if(name.matches("[A-Z]")){
                    info.setSortLetters(name.toUpperCase());
                }else{
                    info.setSortLetters("#");
                }
            }
        }

    }

    /**
     * Keeps contacts whose name contains the text or whose pinyin starts with it, e.g. "zh"
     * matches any name whose pinyin begins "zh". Both tests are case-sensitive.
     */
    private void filterContacts(String filterStr){
        List<ContactsInfo> filterDateList = new ArrayList<ContactsInfo>();
        // Empty text shows the full contacts list again.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = contacts;
        }else{
            filterDateList.clear();
            for(ContactsInfo contacts : contacts){
                String name = contacts.getName();
                if(name.indexOf(filterStr.toString()) != -1 || pinyinHelper.getSelling(name).startsWith(filterStr.toString())){
                    filterDateList.add(contacts);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, contactComparator);
        // Selection status is stored on each ContactsInfo, so marks survive when the adapter's
        // list is swapped.
        contactAdapter.updateListView(filterDateList);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(selectedContacts != null){
            selectedContacts.clear();
            selectedContacts = null;
        }
    }
}
