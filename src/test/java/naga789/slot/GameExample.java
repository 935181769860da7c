/*
 * Prints what each JavaUtils entry point returns or causes under Robolectric: the values from the
 * device info and package checks, the data URI of the activity each link call starts, and the text
 * of the latest toast.
 */
package naga789.slot;

import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The start: builds the engine's activity, then calls JavaUtils as the game's native code does,
// with -Dpkg, -Dlink, -Dfanpage and -Dtext as its inputs.
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        // setup() runs onCreate, where the stub stores this activity as Cocos2dxActivity's static
        // context before any JavaUtils call below.
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        String pkg = System.getProperty("pkg", "com.facebook.katana");
        String link = System.getProperty("link", "https://example.com");
        String fanpage = System.getProperty("fanpage", "https://www.facebook.com/somepage");
        String text = System.getProperty("text", "Good luck!");

        System.out.println("infoMan() = " + JavaUtils.infoMan());
        System.out.println("checkInstalledApp(" + pkg + ") = " + JavaUtils.checkInstalledApp(pkg));
        System.out.println("checkIsDualApp() = " + JavaUtils.checkIsDualApp()
                + " (files path " + activity.getFilesDir().getPath() + ")");
        JavaUtils.nativeWeb(link);
        // getNextStartedActivity takes the oldest intent from Robolectric's record of started
        // activities, so each read pairs with the link call just before it.
        System.out.println("nativeWeb(" + link + ") opened "
                + shadowOf(activity).getNextStartedActivity().getDataString());
        JavaUtils.nativeFanpage(fanpage);
        System.out.println("nativeFanpage(" + fanpage + ") opened "
                + shadowOf(activity).getNextStartedActivity().getDataString());
        JavaUtils.showMsgToast(text);
        System.out.println("showMsgToast shows " + ShadowToast.getTextOfLatestToast());
    }
}
