/*
 * Request that uses one DemoService as both request and response parser and gives it the request
 * id, which selects the sample model returned.
 */
package com.valnonia.network.interfaces.demoInterface;

import android.os.Handler;

import com.valnonia.network.core.Request;

public class DemoRequest extends Request {
    DemoService service;
    public DemoRequest(Handler handler, int requestId, DemoService service) {
        super(requestId, handler, service,service);
        this.service=service;
        this.service.setRequestId(requestId);
    }
}
