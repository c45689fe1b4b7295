package com.valnonia.entity;

//store handler的sqlite数据库信息类
public interface MyFrends {	
	// 数据库名
	String DB_NAME = "myfrend.db";
	// 第一次默认版本
	int START_VERSION =1;
	// 我的好友表
	String TABLE_NAME ="frend";
	// 列id
	String COLUMN_ID ="id";
	// 手机号码
	String MOBILE ="mobile";
	// 用户名字
	String USER_NAME ="userName";
	// 用户ID
	String USER_ID ="userId";	
	// 档口ID
	String STALL_ID ="stallsId";	
	// 档口名字 
	String STALL_NAME ="stallsName";	
	// 小铺ID
	String SHOPMAIN_ID ="shopMainId";
	// 小铺name
	String SHOPMAIN ="shopMain";
	// 地址
	String ADDRESS ="address";	
	// 电话号码
	String TELEPHONE ="telephone";
	// 二维码
	String BARCODE_URL ="barcodeUrl";
	// 备注
	String REMARK ="remark";
	// 群组ID
	String GROUP_ID ="groupId";
	// 紫券卡
	String CARD_ID ="cardId";
	// 点点币
	String HAVE_VALUE ="haveValue";
	
	//语句：
	final String SQL_DB_CREATE = "create table " + TABLE_NAME + " ("// 建表
			+ COLUMN_ID + " varchar primary key,"// id
			+ MOBILE + " varchar,"// 手机号码
			+ USER_NAME +" varchar,"// 用户名字
			+ USER_ID + " varchar,"// 用户id
			+ STALL_ID + " varchar,"// 档口id
			+ STALL_NAME + " varchar,"// 档口名字
			+ SHOPMAIN_ID + " varchar,"// 小铺id
			+ SHOPMAIN + " varchar,"// 小铺名字
			+ ADDRESS + " varchar,"// 地址
			+ TELEPHONE + " varchar,"// 电话号码
			+ BARCODE_URL + " varchar,"// 二维码
			+ REMARK + " varchar,"// 备注
			+ GROUP_ID + " varchar,"// 群组id
			+ CARD_ID + " varchar,"// 紫券卡id
			+ HAVE_VALUE + " varchar"// 点点币
			+ ");";// 创建我的好友表

}
