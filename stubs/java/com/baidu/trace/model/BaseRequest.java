// Stands in for the Baidu trace SDK's BaseRequest: the tag and service id every request carries.
package com.baidu.trace.model;

public abstract class BaseRequest {

    private int tag;
    private long serviceId;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
