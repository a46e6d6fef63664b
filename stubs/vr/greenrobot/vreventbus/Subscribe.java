// Stand-in for the door-BLE vendor SDK's relocated EventBus (vr.greenrobot.vreventbus): marks an
// event handler method.
package vr.greenrobot.vreventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
