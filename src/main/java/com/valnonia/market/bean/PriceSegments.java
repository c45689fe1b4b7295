package com.valnonia.market.bean;

/**
 * An item of a product's data as the server sends it.
 */
public class PriceSegments {
}
