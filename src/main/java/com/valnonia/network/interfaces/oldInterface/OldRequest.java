/*
 * Adapts an OldService to the core Request, passing the same service twice to the base constructor
 * and giving it the request id for result exchange.
 */
package com.valnonia.network.interfaces.oldInterface;

import android.os.Handler;

import com.valnonia.network.core.Request;

public class OldRequest extends Request{

    private OldService service;
    public OldRequest(Handler handler, int requestId,OldService service) {
        super(requestId,handler,service,service);
        this.service = service;
        this.service.setRequestId(requestId);
    }
}
