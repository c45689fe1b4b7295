// Stand-in for the Umeng share SDK (com.umeng.socialize): the old (4.x) share result handed to SnsPostListener.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
