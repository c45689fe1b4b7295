package com.valnonia.my.bean;

import com.valnonia.market.bean.CheckObject;

public class Reson extends CheckObject {
}
