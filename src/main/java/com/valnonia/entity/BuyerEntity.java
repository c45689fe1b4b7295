package com.valnonia.entity;

/**
 * The logged-in user as a buyer.
 */
public class BuyerEntity {
}
