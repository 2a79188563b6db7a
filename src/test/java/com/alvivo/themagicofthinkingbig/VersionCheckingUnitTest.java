/*
 * Tests the version check screen under Robolectric, with AsyncTask work held on a paused executor
 * so each test decides when the store fetch runs. One test walks the startup path: toast, progress
 * dialog, fetch, a 2500 ms delay, then the Next button opening the menu. Another test starts with
 * no network. A third calls onPostExecute directly with chosen versions to cover each outcome:
 * update dialog, menu, or nothing.
 */
package com.alvivo.themagicofthinkingbig;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckingUnitTest {
    /**
     * Queued tasks stay here until runAll, so no background work runs by itself.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private VersionCheckingUnit activity;

    @Before
    public void holdBackgroundTasks() {
        // Has to be installed before launch so the task the activity starts lands on this
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    private void launch() {
        // setup() drives the activity through create, start and resume, so startup dialogs and
        // toasts already exist afterwards.
        activity = Robolectric.buildActivity(VersionCheckingUnit.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertMenuStarted() {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start,
        // and a later null means nothing else was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OuterMenuHandler.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void startChecksForUpdateThenNextButtonOpensMenu() {
        launch();
        assertEquals("Please make sure you have an Internet Connection to Check update for better App stability",
                ShadowToast.getTextOfLatestToast());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog stays up while the fetch is still queued.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        Button next = activity.findViewById(R.id.button2);
        assertEquals(View.INVISIBLE, next.getVisibility());

        // The store fetch: with no internet here it ends in its IOException and delivers null.
        assertTrue(executor.hasQueuedTasks());
        executor.runAll();
        // Running the task posts onPostExecute to the main looper, and idling it delivers the
        // result.
        shadowOf(getMainLooper()).idle();
        // textView2 holds the installed version; textView4 stays empty because the result was
        // null.
        assertEquals("2.5", text(R.id.textView2));
        assertEquals("", text(R.id.textView4));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the clock 2500 ms fires the delayed step that shows the button and closes the
        // dialog.
        ShadowLooper.idleMainLooper(2500, MILLISECONDS);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertFalse(progress.isShowing());
        next.performClick();
        assertMenuStarted();
    }

    @Test
    public void withoutNetworkNoProgressDialogButTheButtonStillShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        ShadowLooper.idleMainLooper(2500, MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button2).getVisibility());
    }

    @Test
    public void latestVersionDecidesBetweenUpdateDialogMenuAndNothing() {
        launch();
        // A fresh task lets each version be fed straight to onPostExecute, while the launched task
        // stays queued and never runs.
        VersionCheckingUnit.GetLatestVersion task = activity.new GetLatestVersion();

        // "2.6" is newer than the installed "2.5", so the update dialog appears.
        task.onPostExecute("2.6");
        assertEquals("2.5", text(R.id.textView2));
        assertEquals("2.6", text(R.id.textView4));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("***Update Available", ((TextView) update.findViewById(R.id.alertTitle)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store page for this package through a market: URI.
        assertEquals("market://details?id=com.alvivo.themagicofthinkingbig", store.getDataString());

        task.onPostExecute("2.6");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertMenuStarted();

        // An equal version shows the congratulation toast and opens the menu.
        task.onPostExecute("2.5");
        assertEquals("Congrats! You have Latest Version", ShadowToast.getTextOfLatestToast());
        assertMenuStarted();

        // The count lets the next two calls prove they add no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        task.onPostExecute(null);
        // An older version is still written to textView4, but like null it starts nothing.
        task.onPostExecute("2.4");
        assertEquals("2.4", text(R.id.textView4));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
