/*
 * Holds the brand variant read from the app_version string. The constructor is package-private, so
 * only code in this package, such as MainApplication, can create it.
 */
package com.galvono.znzk.application;

/**
 * 应用的全局配置
 */
public class AppGlobalConfig {

    /** 品牌版本，如 zhilide、wangduoduo */
    private final String version;

    AppGlobalConfig(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
