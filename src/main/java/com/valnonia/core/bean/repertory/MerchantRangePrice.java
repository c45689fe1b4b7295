package com.valnonia.core.bean.repertory;

public class MerchantRangePrice {
}
