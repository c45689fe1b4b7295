/*
 * An empty type with no fields or methods of its own.
 */
package com.valnonia.core.moduleBean.cms.hb;

public class MerchSettingHB {
}
