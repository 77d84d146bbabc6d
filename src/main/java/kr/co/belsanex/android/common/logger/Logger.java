/*
 * Hands out tagged loggers through a replaceable static factory; each getLogger call asks
 * whichever factory is set at that moment, and subclasses implement the five message-level
 * methods.
 */
package kr.co.belsanex.android.common.logger;

import androidx.annotation.Keep;

@Keep
public abstract class Logger {

    private static LoggerFactory loggerFactory = new LoggerFactory();

    /**
     * Loggers obtained before the swap are not affected.
     */
    public static void setLoggerFactory(LoggerFactory loggerFactory) {
        Logger.loggerFactory = loggerFactory;
    }

    public static Logger getLogger(String tag) {
        return loggerFactory.create(tag);
    }

    public static Logger getLogger() {
        return loggerFactory.create("SampleApp");
    }

    public abstract void v(String message);
    public abstract void i(String message);
    public abstract void d(String message);
    public abstract void w(String message);
    public abstract void e(String message);
}
