/*
 * Adds no members to CheckObject, so it is that type under a separate name.
 */
package com.valnonia.market.bean;


import com.valnonia.core.bean.market.CheckObject;
public class SendType extends CheckObject {

}
