/*
 * Parses an UploadMerchInfo from JSON with JsonUtils and converts it with toMerchDetail. With
 * steps at 10, 50 and 100, each price segment runs from its step to one below the next step, and
 * the last segment has -1 as its top. A draft with a price and no steps keeps that price on its
 * first attribute.
 */
package com.valnonia.core.bean.upload;

import static org.junit.Assert.assertEquals;

import com.valnonia.core.bean.merchDetail.MerchDetail;
import com.valnonia.core.bean.merchDetail.PriceSegment;
import com.valnonia.core.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A draft kept on the phone, shown as goods detail: its step prices become count ranges that meet without overlapping. */
@RunWith(RobolectricTestRunner.class)
public class UploadMerchInfoTest {

    @Test
    public void eachStepRangeEndsOneBelowTheNextStep() {
        UploadMerchInfo draft = JsonUtils.fromJson("{\"merchName\":\"Green tea\",\"merchUnit\":\"Box\",\"limitNum\":\"10\",\"quoteType\":1,"
                + "\"steps\":[{\"step\":\"10\",\"price\":\"9\"},{\"step\":\"50\",\"price\":\"8\"},{\"step\":\"100\",\"price\":\"7\"}]}", UploadMerchInfo.class);

        List<PriceSegment> segments = draft.toMerchDetail().getPriceSegments();

        assertEquals(3, segments.size());
        // The first step is 10 and the next is 50, so this range ends at 50 - 1 = 49.
        assertEquals("10-49", segments.get(0).getMinNum() + "-" + segments.get(0).getMaxNum());
        assertEquals("50-99", segments.get(1).getMinNum() + "-" + segments.get(1).getMaxNum());
        // The last step has no next step, so its top is -1 and the joined text reads "100--1".
        assertEquals("100--1", segments.get(2).getMinNum() + "-" + segments.get(2).getMaxNum());
    }

    @Test
    public void aDraftWithoutStockKeepsItsPrice() {
        UploadMerchInfo draft = JsonUtils.fromJson("{\"merchName\":\"Green tea\",\"merchUnit\":\"Box\",\"limitNum\":\"10\",\"price\":\"12.5\"}", UploadMerchInfo.class);

        // The delta of 0 requires exactly 12.5.
        assertEquals(12.5, draft.toMerchDetail().getMerchAttributes().get(0).getProductPrice(), 0);
    }
}
