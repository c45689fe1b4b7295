/*
 * Records one status change of an inquiry: the old and new status codes, who made it (type, id,
 * name), a remark and a creation time string. Six of the eight fields have two accessor pairs, one
 * camelCase and one snake_case, such as getToStatus and getTo_status. Both pairs read and write
 * the same field, so data bound under either naming style ends up in one place.
 */
package com.valnonia.entity;

import java.io.Serializable;

public class InquiryLogger implements Serializable {
	private int id;//主键ID
	private int toStatus;//更改后状态
	private int fromStatus;//更改前状态
	private String operUserType;//修改人类型
	private String remark;//备注
	private String operUserId;//修改人ID
	private String operUserName;//修改人名字
	private String createTime;//创建时间


	/**
	 * Prints id, new status, user type, remark, user id, user name and time; fromStatus is not
	 * included.
	 */
	@Override
	public String toString() {
		return "[InquiryLogger] --- " +
				"id = " + id + ", " +
				"to_status = " + toStatus + " , " +
				"oper_user_type = " + operUserType + " , " +
				"remark = " + remark + " , " +
				"oper_user_id = " + operUserId + " , " +
				"oper_user_name = " + operUserName + " , " +
				"create_time = " + createTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Reads the same field as getToStatus.
	 */
	public int getTo_status() {
		return toStatus;
	}

	public int getToStatus() {
		return toStatus;
	}

	public void setToStatus(int toStatus) {
		this.toStatus = toStatus;
	}

	public int getFromStatus() {
		return fromStatus;
	}

	public void setFromStatus(int fromStatus) {
		this.fromStatus = fromStatus;
	}

	public String getOperUserType() {
		return operUserType;
	}

	public void setOperUserType(String operUserType) {
		this.operUserType = operUserType;
	}

	public String getOperUserId() {
		return operUserId;
	}

	public void setOperUserId(String operUserId) {
		this.operUserId = operUserId;
	}

	public String getOperUserName() {
		return operUserName;
	}

	public void setOperUserName(String operUserName) {
		this.operUserName = operUserName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Writes the same field as setToStatus, so the last call wins: setTo_status(2) followed by
	 * getToStatus() gives 2.
	 */
	public void setTo_status(int to_status) {
		this.toStatus = to_status;
	}
	/**
	 * Both this pair and getFromStatus/setFromStatus work on fromStatus.
	 */
	public int getFrom_status() {
		return fromStatus;
	}
	public void setFrom_status(int from_status) {
		this.fromStatus = from_status;
	}
	public String getOper_user_type() {
		return operUserType;
	}
	public void setOper_user_type(String oper_user_type) {
		this.operUserType = oper_user_type;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOper_user_id() {
		return operUserId;
	}
	public void setOper_user_id(String oper_user_id) {
		this.operUserId = oper_user_id;
	}
	public String getOper_user_name() {
		return operUserName;
	}
	public void setOper_user_name(String oper_user_name) {
		this.operUserName = oper_user_name;
	}
	public String getCreate_time() {
		return createTime;
	}
	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}
}
