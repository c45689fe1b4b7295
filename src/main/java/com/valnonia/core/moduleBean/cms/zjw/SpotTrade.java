package com.valnonia.core.moduleBean.cms.zjw;

public class SpotTrade {
}
