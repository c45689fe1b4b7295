/*
 * Holds one status string, exposed through a getter and assigned nowhere here.
 */
package com.valnonia.core.bean;

public class UpImageResultInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
