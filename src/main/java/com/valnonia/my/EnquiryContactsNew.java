/*
 * Lets the user pick up to ten phone contacts, minus those already added, and returns them on
 * EventBus. initData reads the already-added numbers as a JSON string list from the "content" URL
 * parameter. initViews loads the phone numbers of existing friends from MyFrendsDao and starts
 * ReadContactsAsync. When contacts arrive, each gets a sort letter from its pinyin, the list is
 * sorted and given to a SortAdapter, and the side bar and search box then drive that adapter.
 * Tapping toggles a contact's status and its place in SelectedContacts, and the right action-bar
 * button posts that list with code 2005 and closes the screen.
 */
package com.valnonia.my;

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
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.event.ReadContactsAsync;
import com.valnonia.home.adapter.SortAdapter;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.utils.CharacterParser;
import com.valnonia.utils.MyFrendsDao;
import com.valnonia.utils.PinyinComparator;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.component.widgets.EditTextWithDel;
import com.valnonia.component.widgets.stickylistheaders.LetterSideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class EnquiryContactsNew extends AbstractFragmentActivity
{

	private EditTextWithDel mClearEditText;
    private SortAdapter adapter;
	private CharacterParser characterParser;
	private List<ContactsInfo> SourceDateList;
	private PinyinComparator pinyinComparator;
	private LetterSideBar SideBarView;
	private TextView dialog;
	private ListView sortListView;
	/**
	 * Filled by getMyFriends from MyFrendsDao; tapping a contact whose number is in this list only
	 * shows a toast.
	 */
	private ArrayList<String> list;// 已经是朋友的手机号码

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcontacts_list_layout_new);
		initActionBar(getResources().getString(R.string.chose_contacts));
		setActionBarRBtnStr(R.string.ok);
		initData();
		initViews();
	}
	
	
	private ArrayList<String> getMyFriends()
	{
		MyFrendsDao dao = new MyFrendsDao(this);
        list = dao.queryAllphone();
		return list;
	}
	
	@Override
	public void onRightBtnClick() {
		super.onRightBtnClick();
		// Posting requires between one and ten selected contacts; none, or more than ten, shows a
		// toast and keeps the screen open.
		if (SelectedContacts != null && SelectedContacts.size() != 0)
		{
			if (SelectedContacts != null && SelectedContacts.size() <= 10)
			{				
				EventBus.getDefault().post(new EventBusObject(SelectedContacts, 2005));
				finish();
			}
			else
			{
				ToastUtils.toastShow(this, R.string.add_frend_count);
			}
		}
		else
		{
			ToastUtils.toastShow(this, R.string.empty_selected);
		}
	}
	
	

	private ArrayList<ContactsInfo> SelectedContacts;

	/**
	 * Numbers already added before this screen opened, or null when no "content" parameter was
	 * given; they count against the limit of ten.
	 */
	private ArrayList<String> mSeletedNum;
	private void initData()
	{
		HashMap<String, String> hashMap = getUrlParam();
		if(hashMap!=null && hashMap.containsKey("content"))
		{
			String codeResult = hashMap.get("content");
			if (!isTextEmpty(codeResult))
			{
				TypeToken<ArrayList<String>> mtypetoken = new TypeToken<ArrayList<String>>(){};
				mSeletedNum = JsonUtils.fromJson(codeResult, mtypetoken);
			}
		}
	}
	
	
	private void initViews() 
	{
		SelectedContacts = new ArrayList<ContactsInfo>();
		// Friends are loaded before contacts are read so that taps can check against them.
		list  = getMyFriends();
		getLocalNumbers();
		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		SideBarView = (LetterSideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		SideBarView.setTextView(dialog);
		
		// 设置右侧触摸监听
		SideBarView
				.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// 该字母首次出现的位置
						int position = adapter.getPositionForSection(s.charAt(0));
						// -1 means no contact's sort letter matches the touched letter, so the
						// list is not moved.
						if (position != -1) {
							sortListView.setSelection(position);
						}

					}
				});

		sortListView = (ListView) findViewById(R.id.countact_lv);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactsInfo contact = adapter.getItem(position);
				String phomeNum = contact.getPhoneNum();
			    // Existing friends are checked first, then numbers already added; neither kind can
			    // be selected.
			    if(list.contains(phomeNum)){
			    	ToastUtils.toastShow(EnquiryContactsNew.this, getString(R.string.had_frend));
				}else if(null != mSeletedNum && mSeletedNum.contains(phomeNum))
				{
					ToastUtils.toastShow(EnquiryContactsNew.this ,getString(R.string.had_add));
				}else{

					// 再次点击已选中的联系人则取消选中
					if(contact.getStatus() == 1){
						contact.setStatus(0);
						SelectedContacts.remove(contact);
					}else{
						// Remaining slots are ten minus the numbers already added; for example, 3
						// already added leaves room for 7 new selections.
						int realSize = 10 - (mSeletedNum==null?0:mSeletedNum.size());
						if(SelectedContacts!=null && SelectedContacts.size()>=realSize){
							ToastUtils.toastShow(EnquiryContactsNew.this, getResources().getString(R.string.add_frend_count));
							return;
						}
						contact.setStatus(1);
						if(SelectedContacts == null){
							SelectedContacts = new ArrayList<ContactsInfo>();
						}
						SelectedContacts.add(contact);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});

		mClearEditText = (EditTextWithDel) findViewById(R.id.filter_edit);

		// 根据输入框输入值的改变来过滤搜索
		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	private void getLocalNumbers() 
	{
		new ReadContactsAsync(EnquiryContactsNew.this ,new ReadContactsAsync.AsyncCallBack() 
								{

			@Override
			public void onPreExecute() {
				showDialog("正在读取联系人，请稍后...");
			}

			@Override
			public void onPostExecute(ArrayList<ContactsInfo> contactsInfos) {
				closeDialog();
				SourceDateList = contactsInfos;
				// 根据a-z进行排序源数据
				filledData();
				// The list is sorted before the adapter is created, so the adapter and the side
				// bar work on the sorted order.
				Collections.sort(SourceDateList, pinyinComparator);
				adapter = new SortAdapter(EnquiryContactsNew.this, SourceDateList);
				sortListView.setAdapter(adapter);
				
			}
		}).execute();
	}
	
	

	/**
	 * 为联系人数据设置排序首字母
	 */
	private void filledData() 
	{
		if(SourceDateList!=null && SourceDateList.size()>0)
		{
			for (ContactsInfo sortModel : SourceDateList) 
			{
				// 汉字转换成拼音
				String pinyin = characterParser.getSelling(sortModel.getName());
				// The sort letter is the first pinyin character in upper case; a name whose pinyin
				// starts with "z" gets "Z", while one starting with a digit or symbol, or with an
				// empty pinyin, gets "#".
				String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
				
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) 
				{
					sortModel.setSortLetters(sortString.toUpperCase());
				}else {
					sortModel.setSortLetters("#");
				}
			}
		}
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) 
	{
		List<ContactsInfo> filterDateList = new ArrayList<ContactsInfo>();
		if (TextUtils.isEmpty(filterStr)) 
		{
			// An empty filter uses the full list itself rather than a copy, so the sort below
			// reorders SourceDateList in place.
			filterDateList = SourceDateList;
		}
		else 
		{
			filterDateList.clear();
			for (ContactsInfo sortModel : SourceDateList) 
			{
				String name = sortModel.getName();
				// A contact matches when its name contains the filter text or its pinyin starts
				// with it; for example, "zh" matches names whose pinyin begins with "zh". The
				// pinyin prefix match is case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Releases the selection when the screen is destroyed.
		if(SelectedContacts!=null){
			SelectedContacts.clear();
			SelectedContacts = null;
		}
		
	}
}
