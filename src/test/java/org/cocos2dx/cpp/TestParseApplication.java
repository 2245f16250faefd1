/*
 * Resets Parse's static state by reflection and then runs ParseApplication's normal
 * initialization. A renamed field or method throws IllegalStateException, failing the app's
 * creation rather than letting a test start on the previous test's Parse state.
 */
package org.cocos2dx.cpp;

import com.parse.Parse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Robolectric takes this for ParseApplication, by its name: Parse is reset before each test's app. */
public class TestParseApplication extends ParseApplication {
    @Override
    public void onCreate() {
        try {
            // The last test's offline queue may not have started, and can't be stopped.
            Field queue = Parse.class.getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            queue.set(null, null);
            // destroy runs only after the queue field is cleared, so it finds no queue to stop.
            Method destroy = Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
