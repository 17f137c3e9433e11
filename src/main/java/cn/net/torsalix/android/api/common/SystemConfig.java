/*
 * Supplies server endpoints, a socket address and port, and a debug switch, each returned as a
 * fixed value rather than read from the properties fields.
 */
package cn.net.torsalix.android.api.common;

import java.util.Properties;

public class SystemConfig
{
    private final static String ENV_STRING = "environment";

    private final static String URL_STRING = "url";

    private static Properties prop = null;

    private static String environment = null;

    private static boolean DEBUG = false;

    private static String getPropertyValue(String name)
    {
        return prop.getProperty(environment + "." + name);
    }

    /**
     * 获取服务器的地址
     */
    public static String getUrl()
    {
        return "http://web.tourism.example";
    }
    
  public static String getLeziyouUrl() {
    return "http://api.travelapp.example/api/";
  }

    public static String getAddress()
    {
        return "192.168.18.88";
    }

    public static int getPort()
    {
        // Parses a constant string, so every call returns the same int.
        return Integer.valueOf("9123");
    }

    public static boolean DEBUG()
    {
        return DEBUG;
    }
}
