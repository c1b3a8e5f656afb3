/*
 * Forwards messages to Android's Log under one fixed tag, with a separate on/off flag per level.
 * Each logging method checks its level's flag through the matching is...Enabled method, and only
 * then turns the message into a string and writes it. All flags start false.
 */
package logging;

import android.util.Log;

/**
 * Logger to be used in an Android environment.
 */
public class TaggedLogger {
    private boolean debugEnabled;
    private boolean errorEnabled;
    private boolean warnEnabled;
    private boolean infoEnabled;
    private boolean verboseEnabled;
    private String tag;

    /**
     * Constructor. Log tag will be the string representation of the object provided.
     * All log levels start disabled.
     */
    public TaggedLogger(Object o) {
        // o must not be null, because toString is called on it here.
        tag = o.toString();
        this.debugEnabled = false;
        this.errorEnabled = false;
        this.verboseEnabled = false;
        this.warnEnabled = false;
        this.infoEnabled = false;
    }

    /**
     * The message's toString runs only when the level is on, so a null message throws only in that
     * case.
     */
    public void debug(Object object) {
        if (isDebugEnabled()) {
            Log.d(tag, object.toString());
        }
    }


    /**
     * The Throwable is passed to Log.d, which appends its stack trace after the message.
     */
    public void debug(Object object, Throwable t) {
        if (isDebugEnabled()) {
            Log.d(tag, object.toString(), t);
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void error(Object object) {
        if (isErrorEnabled()) {
            Log.e(tag, object.toString());
        }
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void info(Object object) {
        if (isInfoEnabled()) {
            Log.i(tag, object.toString());
        }
    }

    public boolean isInfoEnabled() {
        return infoEnabled;
    }

    public void warn(Object object) {
        if (isWarnEnabled()) {
            Log.w(tag, object.toString());
        }
    }

    public void warn(Object object, Throwable throwable) {
        if (isWarnEnabled()) {
            Log.w(tag, object.toString(), throwable);
        }
    }

    public boolean isWarnEnabled() {
        return warnEnabled;
    }
}
