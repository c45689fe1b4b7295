/*
 * Builds a single-choice list dialog from CheckObject items and reports the chosen item's type
 * through ConfirmInterface when the positive button is pressed. CreateDialog copies the items with
 * copyList and hands the copies to a SelectTypeAdapter kept in a field. The button listener reads
 * that field's selection when it is clicked.
 */
package com.valnonia.widget;

import com.valnonia.component.widgets.CustomDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.order.adapter.SelectTypeAdapter;

import java.util.ArrayList;

public class DialogFactory {
    private SelectTypeAdapter mSelectTypeAdapter = null;

    public interface ConfirmInterface
    {
        public void confirmDialog(int checkType);
    }

    public <T extends CheckObject> CustomDialog CreateDialog(Context context , ArrayList<T> checkList, String dlgTitle, String positiveButtonMsg, final ConfirmInterface confirmInterface)
    {
        CustomDialog.Builder dialogBuidler = new CustomDialog.Builder(context);
        dialogBuidler.setTitle(dlgTitle);
        ArrayList<CheckObject> tempCheckObjectList = new ArrayList<CheckObject>();
        // The raw cast lets a list of any CheckObject subtype be passed where
        // ArrayList<CheckObject> is expected. The adapter then works on the results of clone(),
        // not on the caller's list.
        copyList((ArrayList)checkList,tempCheckObjectList);
        mSelectTypeAdapter = new SelectTypeAdapter(tempCheckObjectList,context);
        dialogBuidler.setAdapter(mSelectTypeAdapter);
        dialogBuidler.setPositiveButton(positiveButtonMsg,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The field is read at click time, so it holds the adapter from the latest
                // CreateDialog call on this factory. If nothing is selected, the callback is
                // skipped but the dialog is still dismissed.
                CheckObject sendType = mSelectTypeAdapter.getSelectedItem();
                if (sendType != null) confirmInterface.confirmDialog(sendType.getType());
                dialogInterface.dismiss();
            }
        });
        return dialogBuidler.create();
    }

    public void copyList(ArrayList<CheckObject> srcList, ArrayList<CheckObject> destList)
    {
        // A null source leaves destList untouched. Null entries are skipped, so destList can end
        // up shorter than srcList.
        if (srcList == null) return;
        if (destList == null) destList = new ArrayList<CheckObject>();
        for (int i = 0 ; i < srcList.size() ; i++)
        {
            CheckObject tmp = srcList.get(i);
            if (tmp == null) continue;
            CheckObject dest = srcList.get(i).clone();
            destList.add(dest);
        }
    }


}
