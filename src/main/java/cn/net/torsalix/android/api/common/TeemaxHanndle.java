/*
 * Handler that keeps a method name for subclasses and posts messages carrying a return code and
 * payload.
 */
package cn.net.torsalix.android.api.common;

import android.os.Handler;
import android.os.Message;

public class TeemaxHanndle extends Handler
{
    protected String method;

    public TeemaxHanndle(String method)
    {
        this.method = method;
    }

    public void sendMessage(int returnCode, Object bundle)
    {
        // obtainMessage puts returnCode in what and bundle in obj before the message is queued.
        Message message = this.obtainMessage(returnCode, bundle);
        sendMessage(message);
    }
}
