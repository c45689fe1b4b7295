/*
 * Holds one clerk id string, readable directly or through getClerkId.
 */
package com.valnonia.easybox.fragment;

/**
 * clerkId 实体对象
 */

public class ClerkIdHolder {
    public String clerkId;

    public ClerkIdHolder(String clerkId) {
        this.clerkId = clerkId;
    }

    public String getClerkId() {
        return clerkId;
    }
}
