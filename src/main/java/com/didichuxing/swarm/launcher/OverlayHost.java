/*
 * Keeps a set of overlay views that follow whichever activity is in the foreground. On each
 * resume, the views held by the OverlayViewManager are added to that activity's content, and on
 * pause they are detached again. The view manager wraps the window manager service and is handed
 * to callers through getViewManager. Show and hide are posted to the main looper, so they run on
 * the UI thread whichever thread calls them. The activity field is shared between the lifecycle
 * callbacks and getActivity, and it is null between a pause and the next resume.
 */
package com.didichuxing.swarm.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;

import com.didichuxing.swarm.toolkit.OverlayController;
import com.peltelin.driver.util.SystemServiceUtil;

import java.util.Iterator;
import java.util.Map;

import org.osgi.framework.launch.Framework;

class OverlayHost implements OverlayController {

    private final Application application;
    private final Framework framework;
    private final Handler handler;
    private final OverlayViewManager overlayViews;
    private Activity activity;

    OverlayHost(Application application, Framework framework) {
        this.application = application;
        this.framework = framework;
        this.handler = new Handler(Looper.getMainLooper());
        WindowManager service = (WindowManager) SystemServiceUtil.getSystemService(application, Context.WINDOW_SERVICE);
        this.overlayViews = new OverlayViewManager(service);
        // Lifecycle callbacks only exist from API level 14, so below that no views are moved
        // between activities and the activity field stays null.
        if (Build.VERSION.SDK_INT >= 14) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // This is recorded before the views are added, so getActivity already reports
                    // the resumed activity.
                    OverlayHost.this.activity = activity;
                    // Each item is a Map.Entry keyed by the view, with its layout params as the
                    // value, which is what the casts below rely on.
                    Iterator iterator = overlayViews.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Map.Entry entry = (Map.Entry) next;
                        View view = (View) entry.getKey();
                        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) entry.getValue();
                        // Each view is attached on top of the activity's existing content, using
                        // the params stored for it.
                        activity.addContentView(view, params);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Iterator iterator = overlayViews.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Map.Entry entry = (Map.Entry) next;
                        View view = (View) entry.getKey();
                        // The parent is whatever the preceding resume attached the view to, and
                        // removing it lets the view be added to the next activity.
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    }
                    // This is cleared after detaching, so getActivity returns null while no
                    // activity is in the foreground.
                    OverlayHost.this.activity = null;
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }
    }

    @Override
    public ViewManager getViewManager() {
        return overlayViews;
    }

    @Override
    public void show() {
        // Posting defers the change to the main thread, so show returns before the views actually
        // change; hide behaves the same way.
        handler.post(new Runnable() {
            @Override
            public void run() {
                overlayViews.show();
            }
        });
    }

    @Override
    public void hide() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                overlayViews.hide();
            }
        });
    }

    @Override
    public Activity getActivity() {
        // This may be null before the first resume, after a pause, or on API levels below 14.
        return activity;
    }

    public Application getApplication() {
        return application;
    }
}
