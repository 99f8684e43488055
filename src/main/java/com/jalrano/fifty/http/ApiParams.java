/*
 * Builds the form maps that HttpManager posts. Each public method starts from a fresh HashMap
 * holding only action, then adds its fields as strings. Every call returns a new map, so a caller
 * may change it freely.
 */
package com.jalrano.fifty.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of each post to the back end; "action" names what is asked.
 */
public class ApiParams {

    public static Map<String, String> getNewsListParams(int page) {
        Map<String, String> map = action("newsList");
        // The page number is sent as text, for example page 2 becomes "2".
        map.put("page", "" + page);
        return map;
    }

    public static Map<String, String> buildLoginParams(String username, String password) {
        Map<String, String> map = action("login");
        // Values go in as given; a null value makes URLEncoder throw later in HttpManager's fetch,
        // which ends in onFailure.
        map.put("username", username);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> getSendCodeParams(String tel, String mode) {
        Map<String, String> map = action("sendCode");
        map.put("tel", tel);
        map.put("mode", mode);
        return map;
    }

    public static Map<String, String> getRegisterParams(String name, String mobile, String msgCode, String password) {
        // Register reuses the reset map and then overwrites action, so getRegisterParams("x",
        // "13900004217", "123456", "pw") gives action=register plus tel, code, password and name.
        Map<String, String> map = getResetPsdParams(mobile, msgCode, password);
        map.put("action", "register");
        map.put("name", name);
        return map;
    }

    public static Map<String, String> getResetPsdParams(String mobile, String msgCode, String password) {
        Map<String, String> map = action("resetPsd");
        map.put("tel", mobile);
        map.put("code", msgCode);
        map.put("password", password);
        return map;
    }

    private static Map<String, String> action(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        return map;
    }
}
