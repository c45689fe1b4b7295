/*
 * Collects a product being edited in public fields, and toMerchDetail converts it into a
 * MerchDetail. Text fields such as price, stock and limitNum are parsed on the way, and each
 * failed parse is caught, leaving a value unset or dropping a segment. Pricing comes from steps
 * when price is empty, else from one flat price; variants come from kindAttr through
 * TomerchAttribute.
 */
package com.valnonia.core.bean.upload;

import android.text.TextUtils;

import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.core.bean.merchDetail.MerchDetail;
import com.valnonia.core.bean.merchDetail.PriceSegment;

import java.util.ArrayList;

public class UploadMerchInfo {

    public String classId;
    public String category;
    public String merchName;
    public String merchUnit;
    public String merchUnitId;
    public String limitNum;
    public String stock;
    public ArrayList<SerialInfo> kindAttr;
    public ArrayList<ListPricesToNet> stepPrices;
    public ArrayList<CheckPicS> netPics;
    public ArrayList<MerchDesc> descs;
    /**
     * Read in order by toMerchDetail; each segment's upper bound is taken from the next entry's
     * step, so steps are expected in ascending order.
     */
    public ArrayList<StepPrice> steps;
    public int quoteType;
    public String price;
    public String minPrice,maxPrice;
    public ArrayList<String> pictures;
    public String delivery= "0";
    public int pid = -1;
    public ArrayList<SerialInfoToNet> SerialInfoToNet;

    public MerchDetail toMerchDetail() {
        MerchDetail merchDetail = new MerchDetail();
        merchDetail.setBatchType(quoteType);
        merchDetail.setUnit(merchUnit);
        merchDetail.setMerchName(merchName);
        merchDetail.setImgURLs(pictures);
        try {
            // A null or non-numeric limitNum throws here and min buy is simply left unset.
            merchDetail.setMinBuy(Long.valueOf(limitNum));
        } catch (Exception e) {
            //免不了
        }
        //报价设置
        ArrayList<PriceSegment> priceSegments = new ArrayList<PriceSegment>();
        // Step pricing applies only when steps exist and price is null or empty. Example for steps
        // 10, 50, 100: segments cover 10 to 49, 50 to 99, and 100 with max -1.
        if (steps != null && TextUtils.isEmpty(price)) {
            for (StepPrice stepPrice : steps) {
                PriceSegment priceSegment = new PriceSegment();
                // If a parse fails midway, the remaining fields stay unset but the segment is
                // still added with its unit.
                try {
                    priceSegment.setPrice(Double.valueOf(stepPrice.getPrice()));
                    priceSegment.setNumSegment(Long.valueOf(stepPrice.getStep()));
                    if (steps.indexOf(stepPrice)==0) {
                        priceSegment.setMinNum(Long.valueOf(stepPrice.getStep()));
                        // A single step has no successor, so its max is -1 like the last segment.
                        priceSegment.setMaxNum((steps.size()>1)?Long.valueOf(steps.get(steps.indexOf(stepPrice) + 1).getStep()) - 1 : -1);
                    } else if(steps.indexOf(stepPrice)==steps.size()-1) {
                        priceSegment.setMinNum(Long.valueOf(stepPrice.getStep()));
                        priceSegment.setMaxNum(-1);
                    } else {
                        priceSegment.setMinNum(Long.valueOf(stepPrice.getStep()));
                        priceSegment.setMaxNum(Long.valueOf(steps.get(steps.indexOf(stepPrice) + 1).getStep()) - 1);
                    }
                } catch (Exception e) {
                    //免不了
                }
                priceSegment.setUnit(merchUnit);
                priceSegments.add(priceSegment);
            }
        } else {
            // Also reached when steps is null; then an empty price makes Double.valueOf throw and
            // no segment is added at all, since add sits inside the try.
            PriceSegment priceSegment = new PriceSegment();
            try {
                priceSegment.setPrice(Double.valueOf(price));
                // The flat segment starts at limitNum, the same value used as min buy above.
                priceSegment.setNumSegment(Integer.valueOf(limitNum));
                priceSegment.setMinNum(Integer.valueOf(limitNum));
                priceSegment.setMaxNum(-1);
                priceSegment.setUnit(merchUnit);
                priceSegments.add(priceSegment);
            } catch (Exception e) {
                //免不了
            }

        }
        merchDetail.setPriceSegments(priceSegments);
        ArrayList<MerchAttribute> merchAttributes = new ArrayList<>();
        // Variants without attribute entries are skipped; a variant with two or more contributes
        // its second entry's value as second attribute, ignoring any beyond that.
        if (kindAttr!=null&&kindAttr.size()>0) {
            for (SerialInfo info : kindAttr) {
                if (info.getAttrInfo() != null && info.getAttrInfo().size() > 0) {
                    MerchAttribute merchAttribute = TomerchAttribute(info.getAttrInfo().get(0), info);
                    if (info.getAttrInfo().size() > 1) {
                        merchAttribute.setSecondAttr(info.getAttrInfo().get(1).getAttrValue());
                    }
                    merchAttributes.add(merchAttribute);
                }
            }
        } else {
            // No variants: one attribute holds the flat price (0 if unparseable, untouched if
            // empty) and the parsed stock, and batch type is forced to 1, overriding quoteType.
            MerchAttribute merchAttribute=new MerchAttribute();
            try {
                if (!TextUtils.isEmpty(price)) {
                    merchAttribute.setProductPrice(Double.valueOf(price));
                }
            } catch (Exception e) {
                e.printStackTrace();
                merchAttribute.setProductPrice(0);
            }
            try {
                merchAttribute.setStock(Long.valueOf(stock));
            } catch (Exception e) {
                e.printStackTrace();
            }
            merchAttributes.add(merchAttribute);
            merchDetail.setBatchType(1);
        }
        merchDetail.setMerchAttributes(merchAttributes);

        return merchDetail;
    }

    /**
     * Returns null for a null attribute; otherwise copies the attribute's value as main attribute
     * and the variant's price and stock.
     */
    public MerchAttribute TomerchAttribute(AttrDetialInfo info, SerialInfo serialInfo) {
        if(info==null){
            return null;
        }
        MerchAttribute merchAttribute=new MerchAttribute();
        merchAttribute.setMainAttr(info.getAttrValue());
        merchAttribute.setProductPrice(serialInfo.getPrice());
        merchAttribute.setStock(serialInfo.getStock());
        return merchAttribute;
    }
}
