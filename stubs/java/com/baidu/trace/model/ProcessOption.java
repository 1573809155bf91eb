// Stands in for the Baidu trace SDK's ProcessOption; the stand-in returns the points as gathered.
package com.baidu.trace.model;

public class ProcessOption {

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        return this;
    }
}
