/*
 * Keeps one process-wide base URL for the POI service that starts on the default host; two static
 * setters switch it between the default and backup hosts.
 */
package com.sdk.poibase;

/**
 * @Description: POI服务host配置，默认使用正式host，可切换到备份host
 */
public class MapHostConfig {

    private static final String defaultHost = "https://poi-map.example";
    private static final String backupHost = "https://map-poi.example"; //备线域名
    /**
     * Public and mutable with no locking, so readers get whichever host the last setter call
     * chose.
     */
    public static String baseUrl = defaultHost;

    public static void useDefaultHost() {
        baseUrl = defaultHost;
    }

    public static void useBackupHost() {
        baseUrl = backupHost;
    }

}
