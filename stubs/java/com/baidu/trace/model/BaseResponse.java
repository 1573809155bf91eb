// Stands in for the Baidu trace SDK's BaseResponse: status (0 = success), message and the request's tag.
package com.baidu.trace.model;

public abstract class BaseResponse {

    private int tag;
    private int status;
    private String message;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
