// Stands in for Logger's Settings (com.orhanobut.logger), older setLogLevel form.
package com.orhanobut.logger;

public final class Settings {
    private LogLevel logLevel = LogLevel.FULL;

    public Settings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
