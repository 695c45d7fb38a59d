/*
 * Base for report events. The constructor takes a timestamp, app key, channel, version, user id,
 * an object from av, an index and a shared mid. b(JSONObject) writes these under short keys and
 * then lets the subclass add its own fields through a(JSONObject). g turns the same JSON into a
 * string, and the kind returned by a() changes both the index and which keys are written.
 */
package com.tencent.stat.a;

import android.content.Context;

import com.tencent.mid.util.Util;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatSpecifyReportedInfo;
import com.tencent.stat.av;
import com.tencent.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper of event properties.
 * 
 */
public abstract class e {

    protected Context l;
    /**
     * Set to the negated NETWORK_DETECTOR code for that kind, and to k.s(context) otherwise.
     */
    protected int f_2;
    /**
     * timestamp in seconds.
     */
    protected long c;
    protected int d;
    protected String b = null;
    protected com.tencent.stat.common.a e = null;
    protected String g = null;
    protected String h = null;
    protected String i = null;
    protected boolean k_2 = false;
    private StatSpecifyReportedInfo a = null;
    /**
     * Static, so one mid value is shared by all instances; it is reloaded only while
     * Util.isMidValid rejects it, and becomes "0" when the stored mid fails k.c.
     */
    protected static String j = null;

    e(Context context, int eventTag, StatSpecifyReportedInfo reportedInfo) {
        this.l = context;
        // Seconds since the epoch; integer division drops the milliseconds.
        c = (long) (System.currentTimeMillis() / 1000);
        d = eventTag;
        h = StatConfig.getInstallChannel(context);
        i = com.tencent.stat.common.k.j(context);
        b = StatConfig.getAppKey(context);
        // Each value from reportedInfo replaces the default only when k.c accepts it, while the
        // importance flag is always copied.
        if (reportedInfo != null) {
            this.a = reportedInfo;

            if (com.tencent.stat.common.k.c(reportedInfo.getAppKey())) {
                this.b = reportedInfo.getAppKey();
            }

            if (com.tencent.stat.common.k.c(reportedInfo.getInstallChannel())) {
                this.h = reportedInfo.getInstallChannel();
            }

            if (com.tencent.stat.common.k.c(reportedInfo.getVersion())) {
                this.i = reportedInfo.getVersion();
            }

            this.k_2 = reportedInfo.isImportant();
        }
        g = StatConfig.getCustomUserId(context);
        e = av.a(context).b(context);

        // a() is abstract and runs here before subclass fields are set, so subclasses must answer
        // it without their own instance state.
        if (a() == f.NETWORK_DETECTOR) {
            f_2 = -f.NETWORK_DETECTOR.a();
        } else {
            f_2 = com.tencent.stat.common.k.s(context);
        }

        if(!Util.isMidValid(j)){
            j = StatConfig.getLocalMidOnly(context);
            if (!com.tencent.stat.common.k.c(j)) {
                j = "0";
            }
        }
    }

    public abstract f a();

    public abstract boolean a(JSONObject json) throws JSONException;

    public boolean b(JSONObject json) {
        boolean success = true;
        try {
            q.a(json, "ky", b);

            json.put("et", a().a());

            if (e != null) {
                json.put("ui", e.b());
                q.a(json, "mc", e.c());

                int nt = e.d();
                json.put("ut", nt);
                // "ia" is added only when ut is 0 and k.w(l) returns 1.
                if (0 == nt && com.tencent.stat.common.k.w(l) == 1) {
                    json.put("ia", 1);
                }
            }

            q.a(json, "cui", g);
            // SESSION_ENV events leave out "av" and "ch".
            if (a() != f.SESSION_ENV) {
                q.a(json, "av", i);
                q.a(json, "ch", h);
            }
            if( k_2 ){
                json.put("impt", 1);
            }
            q.a(json, "mid", j);
            json.put("idx", f_2);
            json.put("si", d);
            json.put("ts", c);
            json.put("dts", com.tencent.stat.common.k.a(l, false));

            // The result is the subclass's answer, and any Throwable from either part turns it
            // into false.
            return a(json);
        } catch (Throwable t) {
            success = false;
        }

        return success;
    }

    public long c() {
        return c;
    }

    public StatSpecifyReportedInfo d() {
        return a;
    }

    public Context e() {
        return l;
    }

    public boolean f(){
        return k_2;
    }

    public String g() {
        // Returns an empty string if building the JSON throws. Because b catches its own errors, a
        // partly filled object can still be returned.
        String result = "";
        try {
            JSONObject json = new JSONObject();
            b(json);
            result = json.toString();
        } catch (Throwable t) {
        }
        return result;
    }
}
