/*
 * Holds one constant: the base URL for OSS file access.
 */
package com.jallera.meldarix.config;

public class OssConfig {
    public static final String OSS_BASE_URL = "https://files.example/";

}
