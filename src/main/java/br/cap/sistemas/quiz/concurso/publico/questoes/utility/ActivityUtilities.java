/*
 * Keeps one shared instance, created on the first getInstance call. Its invokeNewActivity opens a
 * screen by class, with no extras. When asked, it finishes the calling activity after starting the
 * new one, so the caller leaves the back stack.
 */
package br.cap.sistemas.quiz.concurso.publico.questoes.utility;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens.
 */
public class ActivityUtilities {

    private static ActivityUtilities sActivityUtilities = null;

    public static ActivityUtilities getInstance() {
        if (sActivityUtilities == null) {
            sActivityUtilities = new ActivityUtilities();
        }
        return sActivityUtilities;
    }

    public void invokeNewActivity(Activity activity, Class<?> tClass, boolean shouldFinish) {
        activity.startActivity(new Intent(activity, tClass));
        if (shouldFinish) {
            activity.finish();
        }
    }
}
