/*
 * Request that uses one NewService as both request and response parser and hands it the request
 * id, which NewService passes on to ObjectExchange after parsing.
 */
package com.valnonia.network.interfaces.newInterface;

import android.os.Handler;

import com.valnonia.network.core.Request;

public class NewRequest extends Request {
    NewService service;
    public NewRequest(Handler handler, int requestId, NewService service) {
        super(requestId, handler, service,service);
        this.service=service;
        this.service.setRequestId(requestId);
    }

    public NewRequest(Handler handler, int requestId, NewService service, Object requestObject){
        // This form also forwards an extra request object to Request.
        super(requestId, handler, service,service,requestObject);
        this.service=service;
        this.service.setRequestId(requestId);
    }
}
