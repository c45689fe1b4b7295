package com.valnonia.core.bean.deliverry;

public class DeliverryDetailList extends DeliveryDetailList {
}
