package com.valnonia.market.bean;

/**
 * Adds nothing to CheckObject; it exists so send types have their own type name.
 */
public class SendType extends CheckObject {

}
