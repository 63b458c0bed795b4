/*
 * Formats a message once and sends it to up to two sinks. Android logcat gets it whenever
 * logcatEnabled is set, at all five levels. The Logger gets it only when DebugSwitch.isEnabled()
 * returns true, and only for error, warn and info. Each line is the caller's tag, a space, the
 * message, a space, then an empty suffix. Every public method funnels into logInternal.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * 地图 日志打印工具类.
 */
public final class MapLog {

    /**
     * Overwritten from DebugSwitch.isEnabled() at the start of every logInternal call, so it
     * reflects the switch only as of the latest call.
     */
    private static boolean logEnabled;

    private static final Logger logger = LoggerFactory
            .getLogger("maplog");

    /**
     * Fixed Android tag for every logcat line; the per-call logTag argument only becomes the
     * message prefix.
     */
    private static String logTag = "maplog";

    /**
     * Off by default, so logcat output appears only after setLogcatEnabled(true).
     */
    private static boolean logcatEnabled = false;

    /**
     * 设置中转logcat开关，中转logcat打印的日志会有内层开关控制
     */
    public static void setLogcatEnabled(boolean enable) {
        logcatEnabled = enable;
    }

    /**
     * The prefix holds the caller's tag and the suffix stays empty, so a line built from tag "Poi"
     * and message "ok" reads "Poi ok " with a trailing space.
     */
    private static class LogContext {
        private String prefix = "";
        private String suffix = "";
    }

    /**
     * A null or empty tag leaves the prefix empty, so the line starts with a space.
     */
    private static LogContext createLogContext(String logTag) {
        LogContext context = new LogContext();
        if (!TextUtils.isEmpty(logTag)) {
            context.prefix = logTag;
        }
        return context;
    }

    private static void logInternal(int level, Throwable e, String logTag,
                                    String format, Object... args) {
        // Nothing is logged only when there is neither a format nor a throwable; a throwable alone
        // still logs with empty content.
        if (TextUtils.isEmpty(format) && e == null) {
            return;
        }

        String content = null;

        logEnabled = DebugSwitch.isEnabled();
        LogContext context = null;
        // The logcat branch ignores the debug switch. It builds context and content, which the
        // logger branch below reuses.
        if (logcatEnabled) { // 中转logcat暂不区分日志打印开关，都会打印相关log
            context = createLogContext(logTag);
            if (TextUtils.isEmpty(format)) {
                content = "";
            } else {
                // This placeholder survives when String.format throws; for example "%d" with a
                // String argument raises IllegalFormatConversionException, and the placeholder
                // text is logged instead.
                content = "日志打印--format --exception";
                try {
                    content = String.format(format, args);
                } catch (Exception exception){
                    // 格式化异常了，达到不崩溃的效果
                }
            }
            String logcatContent = new StringBuffer().append(context.prefix).append(" ").append(content).append(" ").append(context.suffix).toString();
            if (!TextUtils.isEmpty(logcatContent)) {
                // Error and warn pass the throwable to logcat; info, debug and verbose drop it;
                // any other level prints nothing.
                switch (level){
                    case Log.ERROR:
                        Log.e(MapLog.logTag,logcatContent,e);
                        break;
                    case Log.WARN:
                        Log.w(MapLog.logTag,logcatContent,e);
                        break;
                    case Log.INFO:
                        Log.i(MapLog.logTag,logcatContent);
                        break;
                    case Log.DEBUG:
                        Log.d(MapLog.logTag,logcatContent);
                        break;
                    case Log.VERBOSE:
                        Log.v(MapLog.logTag,logcatContent);
                        break;
                }
            }
        }


        // Everything past here is the logger sink, gated only by the debug switch.
        if (!logEnabled) {
            return;
        }

        // Both checks skip rebuilding when the logcat branch already ran, so the format string is
        // evaluated at most once per call.
        if(context == null) {
            context = createLogContext(logTag);
        }
        if(content == null) {
            if (TextUtils.isEmpty(format)) {
                content = "";
            } else {
                content = "日志打印--format --exception";
                try {
                    content = String.format(format, args);
                } catch (Exception exception){
                    // 格式化异常了，达到不崩溃的效果
                }
            }
        }


        // Debug and verbose never reach the logger. With a throwable, the message is pre-formatted
        // into one string and the throwable goes in as the second argument.
        switch (level) {
            case Log.ERROR:
                if (e == null) {
                    logger.error("%s %s %s", context.prefix, content,
                            context.suffix);
                } else {
                    logger.error(String.format("%s %s %s", context.prefix, content, context.suffix), e);
                }
                break;
            case Log.WARN:
                if (e == null) {
                    logger.warn("%s %s %s", context.prefix, content,
                            context.suffix);
                } else {
                    logger.warn(String.format("%s %s %s", context.prefix, content, context.suffix), e);
                }
                break;
            case Log.INFO:
                logger.info("%s %s %s", context.prefix, content,
                        context.suffix);
                break;
        }
    }

    /**
     * Verbose and debug output appear only in logcat, because the logger switch has no case for
     * them.
     */
    public static void logVerbose(String logTag, String format, Object... args) {
        logInternal(Log.VERBOSE, null, logTag, format, args);
    }

    public static void logDebug(String logTag, String format, Object... args) {
        logInternal(Log.DEBUG, null, logTag, format, args);
    }

    public static void logInfo(String logTag, String format, Object... args) {
        logInternal(Log.INFO, null, logTag, format, args);
    }

    public static void logWarning(String logTag, String format, Object... args) {
        logInternal(Log.WARN, null, logTag, format, args);
    }

    /**
     * With a null format the content is empty, so the line is just the tag, two spaces and the
     * throwable.
     */
    public static void warnWithException(String logTag, Throwable e) {
        logInternal(Log.WARN, e, logTag, null);
    }

    /**
     * With no tag and no format, the line is only spaces plus the throwable's trace.
     */
    public static void warnException(Throwable e) {
        logInternal(Log.WARN, e, null, null);
    }

    /**
     * Same path as logWarning.
     */
    public static void logWarn(String logTag, String format, Object... args) {
        logInternal(Log.WARN, null, logTag, format, args);
    }

    /**
     * Same path as warnWithException.
     */
    public static void warnWithTagException(String logTag, Throwable e) {
        logInternal(Log.WARN, e, logTag, null);
    }

    /**
     * Same path as warnException.
     */
    public static void warnThrowable(Throwable e) {
        logInternal(Log.WARN, e, null, null);
    }
}
