// Stands in for Logger's LogLevel (com.orhanobut.logger).
package com.orhanobut.logger;

public enum LogLevel {
    FULL, NONE
}
