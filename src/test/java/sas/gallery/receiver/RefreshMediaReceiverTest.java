/*
 * Checks the app's broadcast receivers under Robolectric. A refresh broadcast sent to the package
 * must reach a registered receiver, and the boot-completed action must resolve to
 * BootCompletedReceiver alone. For any other action, RefreshMediaReceiver must log only its first
 * line. Outcomes are read from the log lines ShadowLog kept under the tag RefreshMediaReceiver.
 */
package sas.gallery.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RefreshMediaReceiverTest {

    /**
     * Returns the messages in the order they were logged, without tag or level, so they compare
     * directly with a list of strings.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RefreshMediaReceiver")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void refreshBroadcastReachesTheRegisteredReceiver() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.gallery.photo.video.REFRESH_MEDIA").setPackage("sas.gallery"));
        // sendBroadcast only queues delivery on the main looper; idling it runs onReceive before
        // the log is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onReceive: --> Media Refresh receiver before", "onReceive: --> Media Refresh receiver"), logged());
    }

    @Test
    public void bootCompletedIsDeliveredToItsReceiver() {
        List<String> receivers = new ArrayList<>();
        // The receivers are resolved from the manifest by action and package without sending
        // anything, so only the declared class names are compared.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage("sas.gallery"), 0)) receivers.add(info.activityInfo.name);
        assertEquals(List.of(BootCompletedReceiver.class.getName()), receivers);
    }

    @Test
    public void otherActionsLogOnlyTheFirstLine() {
        // The receiver is called directly, with no looper involved; an action other than the
        // refresh action stops after the first log line.
        new RefreshMediaReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));
        assertEquals(List.of("onReceive: --> Media Refresh receiver before"), logged());
    }
}
