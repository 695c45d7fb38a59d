package com.tencent.stat;

/**
 * Stand-in for Tencent analytics' StatSpecifyReportedInfo (not served by a registry here): the
 * values one report may use instead of the configured ones. Nothing in this app fills one in, so
 * each value is unset (null, or not important).
 */
public class StatSpecifyReportedInfo {

    public String getAppKey() {
        return null;
    }

    public String getInstallChannel() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public boolean isImportant() {
        return false;
    }
}
