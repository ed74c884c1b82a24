package com.torvebex.americanfootballleague.sportsgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives NFLActivity as the Unity engine does: methods called by name through reflection, answers read from
 * what the UnityPlayer stand-in logs.
 */
final class UnityEngine {

    static NFLActivity start() {
        return Robolectric.buildActivity(NFLActivity.class).setup().get();
    }

    /** Calls the method, then runs the messages that it posted to the main looper. */
    static Object call(NFLActivity activity, String name, Object... args) throws Exception {
        for (Method method : NFLActivity.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                Object result = method.invoke(activity, args);
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name);
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
