package com.valnonia.store.quickrelease.model;

/**
 * 保存事件：编辑商品页点击“保存”时发出，由编辑价格库存的页面接收并提交。
 */
public class QuickReleaseModel {
}
