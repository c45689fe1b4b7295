/*
 * Builds a single-choice dialog from a list of CheckObject items, showing clones of the non-null
 * items rather than the caller's objects. CreateDialog stores its adapter in a field, and the
 * confirm button reads that adapter's selected item to pass its type to ConfirmListener.
 */
package com.valnonia.pay.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.pay.adapter.CheckItemAdapter;

import java.util.ArrayList;

public class CheckDialogFactory
{
	/**
	 * Replaced on every CreateDialog call; the confirm handler reads this field when it is
	 * clicked.
	 */
	private CheckItemAdapter adapter = null;
	
	public <T extends CheckObject>CustomDialog CreateDialog(Context context,ArrayList<T> list,String title,String confirmText,final ConfirmListener confirmListener)
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setTitle(title);
		ArrayList<CheckObject> tList = new ArrayList<CheckObject>();
		copyList((ArrayList) list,tList);
		adapter = new CheckItemAdapter(tList, context);
		builder.setAdapter(adapter);
		builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// With nothing selected, the listener is not called, but the dialog is still
				// dismissed.
				CheckObject payObject = adapter.getSelectedItem();
				if(payObject != null)
				{
					confirmListener.confirmDialog(payObject.getType());
				}
				dialog.dismiss();
			}
		});
		return builder.create();
	}
	
	public void copyList(ArrayList<CheckObject> list,ArrayList<CheckObject> tList)
	{
		if(list != null)
		{
			tList = tList == null ?  new ArrayList<CheckObject>() : tList;
			for(int i = 0;i < list.size();i++)
			{
				// Null entries are skipped, so the dialog can have fewer rows than the input list.
				if(list.get(i) != null)
				{
					tList.add(list.get(i).clone());
				}
			}
		}
	}
	
	public interface ConfirmListener
	{
		public void confirmDialog(int type);
	}
}
