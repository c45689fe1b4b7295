/*
 * Binds a list of UserCards business cards into rows of a list owned by MyCardsFragment, in one of
 * two modes set by the isNewFriend flag. In new-friend mode a row shows the request status, and a
 * tap confirms it through fragment.checkContantCard only when the status is 2. In the normal mode
 * a row shows the full card with four actions: open the stall, dial, edit the remark, and move the
 * card to another group through a popup menu. Remark edits and group moves go back to the
 * fragment's mdfContantCards, while a new list arrives through changeDataUi. The host activity
 * must be an InviteFriendsActivity, because rows use its string helpers and its local contact
 * list.
 */
package com.valnonia.my.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.UserCards;
import com.valnonia.fragment.MyCardsFragment;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.my.InviteFriendsActivity;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.WebViewTools;

import java.util.ArrayList;

public class MyCardsFragmentAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * The fragment's activity, cast so that getView can use getStringData, isTextEmpty and
	 * mLocalContactsInfos; it is also the Context for inflating, dialling, dialogs and toasts.
	 */
	private InviteFriendsActivity context;
	 private MyCardsFragment fragment;
	 ArrayList<UserCards> content;
	 /**
	  * Leaves every field null, so getCount reports 0; getView and the popup need the inflater,
	  * context and fragment that only the other constructor sets.
	  */
	 public MyCardsFragmentAdapter(){
		 
		 
	 }
	 public MyCardsFragmentAdapter(MyCardsFragment fragment,ArrayList<UserCards> content){
		 this.fragment = fragment;
		 this.content = content;
		 // The cast throws ClassCastException unless the fragment is attached to an
		 // InviteFriendsActivity, and the inflater below is built from that same activity.
		 this.context = (InviteFriendsActivity)fragment.getActivity();
		 inflater = LayoutInflater.from(context);
	 }
	 
	 /**
	  * Keeps the given list reference rather than a copy, then redraws; passing null shows an
	  * empty list because getCount returns 0 for it.
	  */
	 public void changeDataUi(ArrayList<UserCards> content){
		 this.content = content;
		 notifyDataSetChanged();
	 }
	 
	@Override
	public int getCount() {
		return content == null ? 0 : content.size();
	}

	@Override
	public UserCards getItem(int position) {
		// Guards only against a null list; an index outside 0..size-1 still throws
		// IndexOutOfBoundsException from ArrayList.get.
		return content == null ? null: content.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a card across a changeDataUi call.
		return position;
	}
	
	
	/**
	 * Gives an empty string when there is no item at the position, so callers need not null-check
	 * the card itself.
	 */
	public String getContactUserID(int pos){
		
		UserCards bn = getItem(pos);
		return bn==null ? "" : bn.getUserId();
	}
	
	
	public String getContactId(int pos){
		
		UserCards bn = getItem(pos);
		return bn==null ? "" : bn.getId();
	}

	/**
	 * Recycled rows keep the visibility, text and listeners of their last binding, so each mode
	 * branch resets the views it toggles. Every listener captures this call's final position and
	 * item.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_my_cards_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// When the item is null, the recycled row keeps its earlier contents unchanged.
		final UserCards item = getItem(position);
		if(item != null ){
			String userName = item.getUserName();
			// The mobile line is filled in both modes, with no_data passed as the fallback
			// argument to getStringData.
			holder.cardMobile.setText(context.getResources().getString(R.string.my_card_mobile) + context.getStringData(item.getMobile(),context.getResources().getString(R.string.no_data)));

			if(isNewFriend){
				// A card with no user name is labelled by matching its mobile number against the
				// phone's local contacts.
				if(context.isTextEmpty(userName)){
					userName =getUserName(item.getMobile());
				}
				holder.cardName.setText(userName);
				holder.cardComponyDes.setVisibility(View.GONE);
				holder.layoutRemark.setVisibility(View.GONE);
				holder.cardClassfy.setVisibility(View.GONE);
				holder.newFriendStatus.setVisibility(View.VISIBLE);
				holder.divide.setVisibility(View.GONE);
				if(item.getStatus() == 1){//自动成为好友不显示详细信息；
					holder.cardCompony.setVisibility(View.GONE);
					holder.cardWork.setVisibility(View.GONE);
					holder.cardAddress.setVisibility(View.GONE);
					holder.cardLandline.setVisibility(View.GONE);
				}
				else{
					holder.cardCompony.setVisibility(View.VISIBLE);
					holder.cardWork.setVisibility(View.VISIBLE);
					holder.cardAddress.setVisibility(View.VISIBLE);
					holder.cardCompony.setText(context.getResources().getString(R.string.my_card_com) + context.getStringData(item.getStallsName(),context.getResources().getString(R.string.no_data)));
					holder.cardWork.setText(context.getResources().getString(R.string.my_card_work) + context.getStringData(item.getShopMain(),context.getResources().getString(R.string.no_data)));
					holder.cardAddress.setText(context.getResources().getString(R.string.my_card_address) + context.getStringData(item.getAddress(),context.getResources().getString(R.string.no_data)));
					// In this mode an empty landline hides its row instead of showing no_data as
					// the normal mode does.
					if(context.isTextEmpty(item.getTelephone()))
					{
						holder.cardLandline.setVisibility(View.GONE);
					}else{
						holder.cardLandline.setVisibility(View.VISIBLE);
						holder.cardLandline.setText(context.getResources().getString(R.string.my_card_landline) + item.getTelephone());
					}
				}
				holder.newFriendStatus.setText(CheckStatus(item.getStatus()));			
				// Only status 2 gets the yellow badge with white text; every other status is plain
				// grey text, which matches the click rule below where only status 2 reacts.
				if(item.getStatus() != 2){
					holder.newFriendStatus.setBackgroundDrawable(null);
					holder.newFriendStatus.setTextColor(context.getResources().getColor(R.color.common_font_d_gray));
				}
				else{
					holder.newFriendStatus.setBackgroundResource(R.drawable.bg_yellow_cor_round);
					holder.newFriendStatus.setTextColor(context.getResources().getColor(R.color.white));
				}
				holder.newFriendStatus.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//确认好友，好友状态为2时可以点击;，撤销好友，状态为不等于2的时候不能点击
						if(item.getStatus() == 2){
							// The position is passed along so the fragment can find the row that
							// was confirmed.
							fragment.checkContantCard(position,item.getUserId(),item.getCardId(),1);
						}

					}
				});
				
			}else{
				holder.cardCompony.setVisibility(View.VISIBLE);
				holder.cardWork.setVisibility(View.VISIBLE);
				holder.cardAddress.setVisibility(View.VISIBLE);
				holder.cardLandline.setVisibility(View.VISIBLE);
				holder.cardRemarkEdit.setVisibility(View.VISIBLE);
				holder.cardName.setText(context.getStringData(userName,context.getResources().getString(R.string.no_data)));
				holder.cardCompony.setText(context.getStringData(item.getStallsName(),context.getResources().getString(R.string.no_data)));
				holder.cardWork.setText(context.getResources().getString(R.string.my_card_work) + context.getStringData(item.getShopMain(),context.getResources().getString(R.string.no_data)));
				holder.cardAddress.setText(context.getResources().getString(R.string.my_card_address) + context.getStringData(item.getAddress(),context.getResources().getString(R.string.no_data)));
				holder.cardLandline.setText(context.getResources().getString(R.string.my_card_landline) + context.getStringData(item.getTelephone(),context.getResources().getString(R.string.no_data)));
				holder.cardRemarkEdit.setText(context.getStringData(item.getRemark(),context.getResources().getString(R.string.hint_remark)));

				holder.cardComponyDes.setVisibility(View.VISIBLE);
				holder.cardClassfy.setVisibility(View.VISIBLE);
				holder.layoutRemark.setVisibility(View.VISIBLE);
				holder.newFriendStatus.setVisibility(View.GONE);
				holder.divide.setVisibility(View.VISIBLE);
				// Group 1 and group 2 both show my_card_go_friend, and any other id shows
				// my_card_go_buyer; the popup built in registerMenuListener offers the group ids
				// to move to.
				int gpType = item.getGroupId();
				if(gpType == 2){
					holder.cardClassfy.setText(R.string.my_card_go_friend);
				}
				else if(gpType == 1){
					holder.cardClassfy.setText(R.string.my_card_go_friend);
				}
				else{
					holder.cardClassfy.setText(R.string.my_card_go_buyer);
				}
				holder.cardComponyDes.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// A card without a stall id shows a toast, and only a non-empty stall id
						// opens that stall's merchandise page through WebViewTools.
						if(context.isTextEmpty(item.getStallsId())){
							ToastUtils.toastShow(context, R.string.toast_no_stall);
						}
						else{
							WebViewTools.differentWebAndNative(context, "http://www.mall.example//interface/merchandise/merchandiseList?accountId=" + item.getStallsId());
						}
					}
				});
				
				final ViewHolder itemHolder = holder;
				holder.cardClassfy.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupBubbleMenu(itemHolder.cardClassfy,position);
					}
				});
				
				holder.cardCall.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tries the mobile first and passes the landline as the fallback, then
						// dials only when the resulting string is non-empty.
						String strMp = context.getStringData(item.getMobile(),item.getTelephone());
						if(!context.isTextEmpty(strMp))
							CommonUtils.dialPhone(context, strMp);
					}
				});
				
				holder.cardRemarkEdit.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						DialogUtils.showRemarkDialog(context,item.getRemark(),new DialogUtils.CallBack() {

							@Override
							public void sure(boolean result,String value) {
								// Shows the new remark at once, then saves it with the card's
								// current group id and false. A group move from the popup instead
								// passes a null remark and true.
								itemHolder.cardRemarkEdit.setText(value);
								fragment.mdfContantCards(item.getUserId(), value, item.getGroupId(),false);
							}
						});
						

					}
				});				
			}

		}
		return convertView;
	}  
	 
	 
	/**
	 * The setter does not notify, so after a mode change the visible rows change only once the
	 * adapter redraws, for example through changeDataUi.
	 */
	private boolean isNewFriend = false;

	public boolean isNewFriend() {
		return isNewFriend;
	}

	public void setNewFriend(boolean isNewFriend) {
		this.isNewFriend = isNewFriend;
	}
	 /**
	  * Builds a wrap-content PopupWindow over view_cards_type and wires both options before
	  * showing it. It is made focusable so it takes input while open, and showAsDropDown places it
	  * below the anchor.
	  */
	 private void popupBubbleMenu(View anchorView,int pos)
	 {
          // 第一步；加载view  
		  View moreMenu = inflater.inflate(R.layout.view_cards_type, null);
		  final PopupWindow mPopupWindow = new PopupWindow(moreMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false); 
		  // 第二步；加载全局监听  
		  registerMenuListener(mPopupWindow, moreMenu,pos);
		  // 第三步：加载全局显示
		  mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		  mPopupWindow.setOutsideTouchable(false);
		  mPopupWindow.setTouchable(true);
		  mPopupWindow.setFocusable(true);  
		  mPopupWindow.update();
		  //showAsDropDown指定控件来定位弹出探测框位置  
		  LogUtil.i("popupBubbleMenu width = " + anchorView.getWidth() + " anchorView.getHeight() = " + anchorView.getHeight());
		  mPopupWindow.showAsDropDown(anchorView);

	 }
	 
	/**
	 * Fills the two options with the groups offered for the card's current group id, and each
	 * option's tag holds the group id to send. Example: groupId 1 gives go_friend tagged 0 and
	 * go_seller tagged 2, and groupId 2 gives tags 0 and 1. Any other id gives tags 1 and 2.
	 */
	private void registerMenuListener(final PopupWindow mPopupWindow,View view,final int pos) {
		final UserCards userCard = getItem(pos);
		if (userCard != null) {
			final TextView text_first = (TextView) view.findViewById(R.id.text_first);
			final TextView text_second = (TextView) view.findViewById(R.id.text_second);
			int gpType = userCard.getGroupId();
			if (gpType == 2) {
				text_first.setText(R.string.my_card_go_friend);
				text_first.setTag(0);
				text_second.setText(R.string.my_card_go_buyer);
				text_second.setTag(1);
			} else if (gpType == 1) {
				text_first.setText(R.string.my_card_go_friend);
				text_first.setTag(0);
				text_second.setText(R.string.my_card_go_seller);
				text_second.setTag(2);
			} else {
				text_first.setText(R.string.my_card_go_buyer);
				text_first.setTag(1);
				text_second.setText(R.string.my_card_go_seller);
				text_second.setTag(2);
			}

			text_first.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
					// The int tag set above was autoboxed to Integer, so this cast reads it back
					// as the target group id; the popup is dismissed before the fragment is
					// called.
					fragment.mdfContantCards(userCard.getUserId(), null, (Integer) v.getTag(), true);
				}
			});

			text_second.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
					fragment.mdfContantCards(userCard.getUserId(), null, (Integer) v.getTag(), true);
				}
			});
		}
	}
	
	
	/**
	 * Scans the local contacts in order and takes the first whose phone number equals the given
	 * number exactly, so a number written in another format does not match. With no match or no
	 * contacts the result is no_data, and a matched contact with no name also falls back to
	 * no_data.
	 */
	private String getUserName(String number){
		String strNbr = context.getResources().getString(R.string.no_data);

		if(context.mLocalContactsInfos != null && context.mLocalContactsInfos.size() >0){

			for(ContactsInfo bn : context.mLocalContactsInfos){

				if(bn.getPhoneNum().equals(number)){
					
					strNbr = context.getStringData(bn.getName(), strNbr);
					return strNbr;
				}
			}
		}
		
		
		return strNbr;
	}
	
	/**
	 * Maps a friend status to its label. Example: 3 and 4 both give check_status_4, and any value
	 * outside 1..6 gives check_error.
	 */
	private String CheckStatus(int status){
		String resultStr = "";
		switch(status) {  
		    case 1:  
		    	resultStr = context.getResources().getString(R.string.check_status_1);
		        break;  
		    case 2:  
		    	resultStr = context.getResources().getString(R.string.check_status_2);
		        break;  
		    case 3:
			case 4:
		    	resultStr = context.getResources().getString(R.string.check_status_4);
		        break;
		    case 5:  
		    	resultStr = context.getResources().getString(R.string.check_status_5);
		        break;
		    case 6:
		    	resultStr = context.getResources().getString(R.string.check_status_6);
		        break;
		    default:
		    	resultStr = context.getResources().getString(R.string.check_error);
		    	break;
		}
		return resultStr;
	}
	
	/**
	 * Holds the views of one inflated view_my_cards_item row, looked up once and then reused
	 * through the view tag; cardClassfy is the view with id spinner, read as a TextView.
	 */
	public class ViewHolder {

		TextView cardName,cardCompony,cardComponyDes,cardWork,cardAddress,cardMobile,cardLandline,cardRemarkEdit,cardCall,cardClassfy,newFriendStatus;
		
		RelativeLayout layoutRemark;
		View divide;

		ViewHolder(View convertView){
			cardName = (TextView)convertView.findViewById(R.id.my_card_name);
			cardCompony = (TextView)convertView.findViewById(R.id.my_card_com);
			cardComponyDes = (TextView)convertView.findViewById(R.id.my_card_com_des);
			cardWork = (TextView)convertView.findViewById(R.id.my_card_work);
			cardAddress = (TextView)convertView.findViewById(R.id.my_card_address);
			cardMobile = (TextView)convertView.findViewById(R.id.my_card_mobile);
			cardLandline = (TextView)convertView.findViewById(R.id.my_card_landline);
			cardRemarkEdit = (TextView)convertView.findViewById(R.id.edit_remark);
			cardCall = (TextView)convertView.findViewById(R.id.text_call);
			cardClassfy = (TextView)convertView.findViewById(R.id.spinner);
			newFriendStatus = (TextView)convertView.findViewById(R.id.new_friend_status);
			layoutRemark = (RelativeLayout)convertView.findViewById(R.id.layout_remark);
			divide = convertView.findViewById(R.id.divide);
		}
	}

}
