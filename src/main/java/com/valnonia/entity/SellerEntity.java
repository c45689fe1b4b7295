package com.valnonia.entity;

/**
 * The logged-in user as a seller.
 */
public class SellerEntity {
}
