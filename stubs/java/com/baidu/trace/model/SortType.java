// Stands in for the Baidu trace SDK's SortType (order of track points by time).
package com.baidu.trace.model;

public enum SortType {
    asc,
    desc
}
