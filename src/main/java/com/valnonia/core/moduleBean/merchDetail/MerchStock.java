/*
 * Holds a product's selectable SKUs as two lists, a regular one and a promotion ("topic") one,
 * plus a stock count for each; the isTopicing flag decides which list and which count every getter
 * and setter uses. An instance comes from a JSON response through parseNetworkResponse and can
 * later be refreshed from a newer instance with init. Selection counts are set on the SKUs
 * themselves; updataPriceAndNum then adds them up into totals and comma-joined strings, so it must
 * run before getSkuInfo, getSelectedIds or getSerialShow give current values. Min and max prices
 * are cached lazily, with -1 meaning not yet computed.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MoneyUtils;

import java.util.ArrayList;

import org.apache.calcite.linq4j.function.DoubleFunction1;
import org.apache.calcite.linq4j.Linq4j;

public class MerchStock implements IApiNetMode<MerchStock> {

	/**
	 * A list is treated as two-level (parents with child SKUs) only when its first element has
	 * children; see hasSecondAttr.
	 */
	ArrayList<MerchSKU> serials;
    //活动sku
	ArrayList<MerchSKU> topicSerials;

	/**
	 * -1 means not computed; setTopicing and init(pStock) reset both caches because the active
	 * list may change.
	 */
	double minSkuPrice = -1;
	double maxSkuPrice = -1;
	/**
	 * Rebuilt by updataPriceAndNum and reset; selectedIds and selectedums are parallel, one entry
	 * per selected SKU in the same order, which getSkuInfo relies on.
	 */
	StringBuffer selectedSKUs = new StringBuffer();
	StringBuffer selectedIds = new StringBuffer();
	StringBuffer selectedums = new StringBuffer();

	double selectedPrice = 0;
	int selectedNum = 0;
	ArrayList<MerchSerialsShow> skuShowList;
	long totalNum;
	boolean isTopicing = false;
	ArrayList<MerchSerialsShow> topicSkuShowList;
	long topicTotalNum;
	public int getSelectedNum() {
		return selectedNum;
	}

	public double getSelectedPrice() {
		return selectedPrice;
	}

	public ArrayList<MerchSerialsShow>  getSerialShowList() {
		return isTopicing() ? topicSkuShowList : skuShowList;
	}
	public boolean isTopicing() {
		return isTopicing;
	}

	/**
	 * Clears the cached price range so it is recomputed from the newly active list.
	 */
	public void setTopicing(boolean pIsTopicing){
		isTopicing = pIsTopicing;
		minSkuPrice = -1;
		maxSkuPrice = -1;
	}

	public long getTopicTotalNum() {
		return topicTotalNum;
	}

	public  String getSelectedums(){
		return selectedums != null ? selectedums.toString() : "";
	}

	public String getSelectedIds(){
		return selectedIds != null ? selectedIds.toString() : "";
	}
	/**
	 * Only the first SKU is checked, so every parent in the list is handled as if it had children
	 * whenever the first one does.
	 */
	public boolean hasSecondAttr(){
		return StringUtils2.ListNotNull(getSerials()) && StringUtils2.ListNotNull(getSerials().get(0).getChilds());
	}
	/**
	 * Pairs ids with counts, e.g. ids "11,12" and counts "2,1" give "11|2;12|1"; if the two lists
	 * differ in length the result is empty.
	 */
	public  String getSkuInfo(){
		StringBuffer result = new StringBuffer();
		if(selectedIds != null && selectedums != null){
			String[] skuIDs = selectedIds.toString().split(",");
			String[] skuNums = selectedums.toString().split(",");
			if(skuIDs.length > 0 && skuIDs.length == skuNums.length){
				for(int i = 0; i < skuIDs.length; i++){
					result.append(skuIDs[i]).append("|").append(skuNums[i]).append(";");
				}
			}
		}
		if(result.length()>0){
			result.delete(result.length()-1, result.length());
		}
		return result.toString();
	}

	/**
	 * Recomputes only the total count, not the price or strings; in two-level lists each parent's
	 * count is overwritten with the sum of its children's positive counts.
	 */
	public void  updataNum(){
		if(StringUtils2.ListNotNull(getSerials())){
			selectedNum = 0;
			boolean hasChild = hasSecondAttr();
			for(MerchSKU sku : getSerials()){
				if(hasChild){
					int childNum = 0;
					for(MerchSKU childSku : sku.getChilds()){
						//选中二级产品
						if(childSku.getSelectedNum() > 0){
							childNum = (int)(childNum + childSku.getSelectedNum());
						}
					}
					if(childNum > 0){
						selectedNum += childNum;
					}
					sku.setSelectedNum(childNum);
				}else{
					if(sku.getSelectedNum() > 0){
						selectedNum= (int)(selectedNum + sku.getSelectedNum());
					}
				}
			}
		}
	}
	/**
	 * A positive topicPrice replaces every SKU's own price: children with counts 2 and 1 and
	 * prices 10 and 12 total 32, but with topicPrice 8 they total 24.
	 */
	public void  updataPriceAndNum(double topicPrice) {
		if(StringUtils2.ListNotNull(getSerials())){
			selectedNum = 0;
			selectedPrice = 0;
			selectedums = new StringBuffer();
			selectedIds = new StringBuffer();
			selectedSKUs = new StringBuffer();
			boolean hasChild = hasSecondAttr();
			for(MerchSKU sku : getSerials()){
                if(hasChild){
					int childNum = 0;
					double childPrice = 0;
					StringBuffer secondAttrs = new StringBuffer();
					for(MerchSKU childSku : sku.getChilds()){
						//选中二级产品
						if(childSku.getSelectedNum() > 0){
							selectedums.append(childSku.getSelectedNum()).append(",");
							selectedIds.append(childSku.getProductId()).append(",");
							// Each selected child adds "/" plus its second attribute, so a parent
							// "Red" with children "S" and "M" selected becomes "Red/S/M".
							secondAttrs.append("/").append(childSku.getSecondAttr());
							childNum =  (int)(childNum + childSku.getSelectedNum());
							childPrice = childPrice + ( topicPrice > 0 ? topicPrice : childSku.getPrice()) * childSku.getSelectedNum();
						}
					}
					if(childNum > 0){
						selectedSKUs.append(sku.getMainAttr()).append(secondAttrs).append(",");
						selectedNum += childNum;
						selectedPrice += childPrice;
					}
                    // The parent's count and price are overwritten with the subtotal even when it
                    // is zero; getMinSkuPrice and getMaxSkuPrice read child prices when children
                    // exist.
                    sku.setSelectedNum(childNum);
					sku.setPrice(childPrice);
				}else{
					if(sku.getSelectedNum() > 0){
						selectedNum= (int)(selectedNum + sku.getSelectedNum());
						selectedPrice += (topicPrice > 0 ? topicPrice : sku.getPrice()) * sku.getSelectedNum();
						selectedums.append(sku.getSelectedNum()).append(",");
						selectedIds.append(sku.getProductId()).append(",");
						selectedSKUs.append(StringUtils2.StringNotNull(sku.getMainAttr()) ? sku.getMainAttr() : "").append(",");
					}
				}
			}

			// Drops the trailing comma left by the loop.
			if(selectedums.length()>0){
				selectedums.delete(selectedums.length()-1, selectedums.length());
			}
			if(selectedIds.length()>0){
				selectedIds.delete(selectedIds.length() - 1, selectedIds.length());
			}
			if(selectedSKUs.length()>0){
				selectedSKUs.delete(selectedSKUs.length()-1, selectedSKUs.length());

			}
		}

	}

	/**
	 * Empty while the minimum is negative (no SKUs or computation failed); a single price when min
	 * equals max, otherwise "min~max", e.g. 10 and 15 give their formatted values joined by "~".
	 */
	public String getSkuPriceRange(){
		StringBuffer result = new StringBuffer();
		if(getMinSkuPrice() >= 0){
			if(getMinSkuPrice() == getMaxSkuPrice()){
				result.append(MoneyUtils.rahToStr(getMinSkuPrice()));
			}else{
				result.append(MoneyUtils.rahToStr(getMinSkuPrice()))
				.append("~")
				.append(MoneyUtils.rahToStr(getMaxSkuPrice()));
			}
		}
		return result.toString();
	}

	/**
	 * Each parent contributes its cheapest child price if it has children, otherwise its own
	 * price; on an exception the cache stays -1 and the next call tries again.
	 */
	public double  getMinSkuPrice(){
		if(minSkuPrice == -1 && StringUtils2.ListNotNull(getSerials())){
			try {
				minSkuPrice = Linq4j.asEnumerable(getSerials()).min(new DoubleFunction1<MerchSKU>() {
					@Override
					public double apply(MerchSKU pI) {
						return StringUtils2.ListNotNull(pI.getChilds()) ? Linq4j.asEnumerable(pI.getChilds()).min(new DoubleFunction1<MerchSKU>() {
							@Override
							public double apply(MerchSKU pCI) {
								return pCI.getPrice();
							}
						}) : pI.getPrice();
					}
				});
			} catch (Exception pE) {
				pE.printStackTrace();
			}
		}
		return minSkuPrice;
	}


	public double  getMaxSkuPrice(){
		if(maxSkuPrice == -1 && StringUtils2.ListNotNull(getSerials())){
			try {
				maxSkuPrice = Linq4j.asEnumerable(getSerials()).max(new DoubleFunction1<MerchSKU>() {
					@Override
					public double apply(MerchSKU pI) {
						return StringUtils2.ListNotNull(pI.getChilds()) ? Linq4j.asEnumerable(pI.getChilds()).max(new DoubleFunction1<MerchSKU>() {
							@Override
							public double apply(MerchSKU pCI) {
								return pCI.getPrice();
							}
						}) : pI.getPrice();
					}
				});
			} catch (Exception pE) {
				pE.printStackTrace();
			}
		}
		return maxSkuPrice;
	}


	public long getStock() {
		return isTopicing ? topicTotalNum : totalNum;
	}

	/**
	 * True only in promotion mode when the promotion stock is used up but regular stock remains.
	 */
	public boolean isPromotionEnds(){
		return isTopicing && topicTotalNum<=0 && totalNum>0;
	}
	public void setStock(long stock) {
		if(isTopicing){
			this.topicTotalNum = stock;
		}else{
			this.totalNum = stock;
		}
	}
	public ArrayList<MerchSKU> getSerials() {
		return isTopicing() ? topicSerials : serials;
	}
	/**
	 * Returns null when parsing throws.
	 */
	@Override
	public ResultData<MerchStock> parseNetworkResponse(String response, int errorCode) {
		ResultData<MerchStock> result = null;
		try {
			result = (ResultData<MerchStock>) ApiClient.parseFromJson(response, new TypeToken<ResultData<MerchStock>>(){}.getType());
		} catch (Exception pE) {
				pE.printStackTrace();
		}
		return result;
	}


	/**
	 * With null, marks the first SKU of each list as selected; otherwise copies stock and per-SKU
	 * state from a newer instance, index by index.
	 */
	public void init(MerchStock pStock) {
		if(pStock == null){
			if(StringUtils2.ListNotNull(topicSerials)){
				topicSerials.get(0).setSelected(true);
			}

			if(StringUtils2.ListNotNull(serials)){
				serials.get(0).setSelected(true);
			}
		}else{
			// Must come first so that pStock.getStock and pStock.getSerials read the same mode as
			// this instance; pStock's list must be at least as long as this one or the loop throws
			// IndexOutOfBoundsException.
			pStock.setTopicing(isTopicing);
			setStock(pStock.getStock());
			minSkuPrice = -1;
			maxSkuPrice = -1;
			for(int i = 0; i < getSerials().size(); i++){
				getSerials().get(i).init(pStock.getSerials().get(i));
			}
		}
	}
	public String getSerialShow() {
		return selectedSKUs.toString();
	}
	/**
	 * Clears counts and selection flags on the active list and its children, then reselects the
	 * first SKU; the totals and strings are cleared even when the list is empty.
	 */
	public void reset() {
		if(StringUtils2.ListNotNull(getSerials())){
			for(MerchSKU sku: getSerials()){
				sku.setSelectedNum(0l);
				sku.setSelected(false);
				if(StringUtils2.ListNotNull(sku.getChilds())){
					for(MerchSKU csku: sku.getChilds()){
						csku.setSelectedNum(0l);
						csku.setSelected(false);
					}
				}
			}
			getSerials().get(0).setSelected(true);
		}
		selectedNum = 0;
		selectedPrice = 0;
		selectedums = new StringBuffer();
		selectedIds = new StringBuffer();
		selectedSKUs = new StringBuffer();
	}

    public void setSerials(ArrayList<MerchSKU> serials) {
        this.serials = serials;
    }
}
