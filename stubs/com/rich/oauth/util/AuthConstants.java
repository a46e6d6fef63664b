// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): constants.
package com.rich.oauth.util;

public final class AuthConstants {
    public static final int AUTHUNCHECKWAY_SHAKE = 1;

    private AuthConstants() {
    }
}
