/*
 * Request type with no fields, so it carries no parameters.
 */
package com.valnonia.alliance.chinesemetal.bean;

public class TradeTypeReq {
}
