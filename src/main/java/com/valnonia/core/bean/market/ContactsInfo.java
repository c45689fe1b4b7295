/*
 * Holds one contact as a phone number, a name, an integer status and a sortLetters string, each
 * read and written through plain getters and setters. Nothing here checks or normalises values, so
 * callers get back exactly what they stored.
 */
package com.valnonia.core.bean.market;

public class ContactsInfo {
    private String phoneNum;
    private int status;
    private String name;
    private String sortLetters;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
