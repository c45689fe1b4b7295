/*
 * Shared string constants for device-ID requests: host URLs, request parameter and response field
 * names, HTTP method words and "1"/"0" flag values. Interface fields are implicitly public static
 * final, and implementers also inherit VersionCodes' constants.
 */
package com.dorsatec.sdk.security.deviceid;

public interface DeviceIdApiConstants extends VersionCodes
{
	String pwsHost = "https://pws.deviceid.example";
	
	String fraudCheckUrl = "http://www.deviceid.example/risk-api/rest/fraud/check";
	
	String applicationIdKey = "applicationId";
	
	String partnerCodeKey = "partnerCode";
	
	String securityKeyParam = "securityKey";
	
	String sessionIdKey = "sessionId";
	
	String httpPost = "post";
	
	String httpGet = "get";
	
	String flagTrue = "1";
	
	String flagFalse = "0";
	
	String statusKey = "status";
	
	String uuidKey = "uuid";
	
	String deviceIdKey = "deviceId";
	
	String repScoreKey = "repScore";
	
	String codeKey = "code";
	
	String messageKey = "message";
	
	String dataKey = "data";

}
