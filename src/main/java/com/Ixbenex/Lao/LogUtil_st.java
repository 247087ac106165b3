/*
 * Writes debug-level log lines under the caller's tag with a fixed prefix. LogError appends the
 * exception's full stack trace, captured by printing it into a StringWriter.
 */
package com.Ixbenex.Lao;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil_st {
    public static void LogError(String tag, String message, Exception ex) {
        Log.d("pakplagetypelog_"+tag, message + ": " + getStackTrace(ex));
    }

    public static void LogMessage(String tag, String message) {
        Log.d("pakplagetypelog_"+tag, message);
    }

    private static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
}
