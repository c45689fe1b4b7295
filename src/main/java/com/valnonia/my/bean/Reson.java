package com.valnonia.my.bean;

import com.valnonia.core.bean.market.CheckObject;

/**
 * Adds no members; all state and behavior come from CheckObject.
 */
public class Reson extends CheckObject {
}
