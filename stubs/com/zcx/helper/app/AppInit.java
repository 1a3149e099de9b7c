// Stand-in for the zcx helper's @AppInit: settings read from the Application class at start-up.
// scale multiplies ScaleScreenHelper's design-to-screen factor; name, crash and log are kept for the callers only.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    String name() default "";

    boolean crash() default false;

    boolean log() default false;

    float scale() default 1.0f;
}
