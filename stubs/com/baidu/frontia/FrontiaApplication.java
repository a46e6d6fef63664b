// Stand-in for Baidu Frontia's application base (com.baidu.frontia; no Maven artifact): a plain
// Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
