/*
 * Creates an IClientFactory by reflection from a class name, using its no-argument constructor.
 */
package com.sylanor.pusher.Utils;

import com.sylanor.pusher.IClientFactory;

public class ReflectUtils {

    public static <T extends IClientFactory> T createInstance(String className) {
        try {
            return (T)Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
