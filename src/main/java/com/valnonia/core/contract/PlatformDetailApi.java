/*
 * One call, taking all its query fields in one request object.
 */
package com.valnonia.core.contract;

import com.valnonia.core.bean.zallecosphere.PlatformDetailReq;

public interface PlatformDetailApi {

	void getPlatformDetail(PlatformDetailReq req);
}
