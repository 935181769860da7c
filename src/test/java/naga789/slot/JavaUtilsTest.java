/*
 * Pins JavaUtils results on a Robolectric device. Each test gets a newly built engine activity and
 * sets device state through shadows: secure settings, telephony, build fields and installed
 * packages. It then compares a method's return value, or reads the started activity or latest
 * toast for methods that act instead.
 */
package naga789.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JavaUtilsTest {
    private Cocos2dxActivity activity;

    @Before
    public void startEngine() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    private String nextOpened() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * The fanpage test calls this twice under the same package name to change only the version
     * code.
     */
    private void installFacebook(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void infoManJoinsTheSevenFieldsInOrder() {
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "a1b2");
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setNetworkOperator("52004");
        shadowOf(phone).setNetworkCountryIso("th");
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setVersionRelease("15");
        // In the expected string the android_id, network operator and country set above are the
        // second, fourth and fifth fields. Manufacturer and release are joined with no separator
        // in the sixth, and the third and seventh come from nothing this test sets.
        assertEquals("naga789.slot,a1b2,1.0,52004,th,Acme15,1", JavaUtils.infoMan());
    }

    @Test
    public void checkInstalledAppFindsOnlyInstalledPackages() {
        assertTrue(JavaUtils.checkInstalledApp("naga789.slot"));
        assertFalse(JavaUtils.checkInstalledApp("com.example.absent"));
    }

    @Test
    public void checkIsDualAppComparesTheFilesPathWithThePackage() {
        assertEquals(3, JavaUtils.getDotCount("a.b.c.d"));
        String path = activity.getFilesDir().getPath();
        // The expectation is computed from the real sandbox path instead of fixed, so the test
        // holds whatever that path looks like.
        boolean dual = path.contains("999") || JavaUtils.getDotCount(path) > 1;
        assertEquals(dual, JavaUtils.checkIsDualApp());
        assertEquals(1, JavaUtils.APP_PACKAGE_DOT_COUNT);
    }

    @Test
    public void nativeFanpageOpensTheLinkThatFacebooksVersionTakes() {
        String link = "https://www.facebook.com/somepage";
        JavaUtils.nativeFanpage(link);
        assertEquals(link, nextOpened());
        // With no such package the plain link opens. The lower of the two version codes yields the
        // page URI and the higher one the wrapped link, so the switch lies between them.
        installFacebook(3002849);
        JavaUtils.nativeFanpage(link);
        assertEquals("fb://page/000000000000000", nextOpened());
        installFacebook(3002850);
        JavaUtils.nativeFanpage(link);
        assertEquals("fb://facewebmodal/f?href=" + link, nextOpened());
    }

    @Test
    public void nativeWebOpensTheLinkOrMessengersStorePage() {
        JavaUtils.nativeWeb("https://example.com/a");
        assertEquals("https://example.com/a", nextOpened());
        JavaUtils.nativeWeb("fb-messenger://user/1");
        // Only the fb-messenger scheme is replaced, by a store page; an https link passes through
        // unchanged.
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.orca", nextOpened());
    }

    @Test
    public void showMsgToastShowsTheText() {
        JavaUtils.showMsgToast("Jackpot");
        assertEquals("Jackpot", ShadowToast.getTextOfLatestToast());
    }
}
