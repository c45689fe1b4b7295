/*
 * Builds a configured AllEvaluateFragment tab through newInstance. The tab index and merchandise
 * id travel as fragment arguments and are read back once the fragment is created.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;

import com.valnonia.core.bean.goodsEvaluate.ProdLabel;
import com.valnonia.rate.evaluate.AllEvaluateFragment;

import java.util.List;

/**
 * One tab (index 0 all, 1 good, 2 middle, 3 bad, 4 with pictures) of a merchandise's evaluations:
 * rate's list, sent the index as its type filter and meId as the merchandise. The labels are not
 * shown: rate's list has no label header.
 */
public class GoodsEvaluateListFragment extends AllEvaluateFragment {

    public static GoodsEvaluateListFragment newInstance(int index, Long meId, List<ProdLabel> labels) {
        Bundle args = new Bundle();
        args.putInt("ty_pt", index);
        // The id is stored as text, so a null meId becomes the string "null".
        args.putString("me_mi", String.valueOf(meId));
        GoodsEvaluateListFragment fragment = new GoodsEvaluateListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
