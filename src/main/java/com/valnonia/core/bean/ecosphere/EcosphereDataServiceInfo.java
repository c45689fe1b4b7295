/*
 * Wraps a single ServiceMap under the key serviceMap. The field is null until it is set.
 */
package com.valnonia.core.bean.ecosphere;

public class EcosphereDataServiceInfo {

    private ServiceMap serviceMap;

    public ServiceMap getServiceMap() {
        return serviceMap;
    }

    public void setServiceMap(ServiceMap serviceMap) {
        this.serviceMap = serviceMap;
    }
}
