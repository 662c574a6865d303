/*
 * The base URL is read once from a system property when the class loads.
 */
package com.selletec.alvalix.common;

public class ApiConstant {
    /** Same setting as the current app's base URL. */
    public static final String API_BASE_URL = System.getProperty("alvalix.api.url", "https://api.bikeshare.example/");
}
