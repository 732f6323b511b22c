/*
 * Checks WebViewActivity as other screens open it. Each test builds a plain Activity or
 * ProtocolRuleActivity, lets it start the page, takes the started intent from its shadow and,
 * where the page is needed, builds WebViewActivity from that intent. The tests then read the
 * title, the WebView shadow's last loaded URL and its registered JavaScript interface. They also
 * check the WebViewClient's link decisions, the WebChromeClient's location answers, and the order
 * in which the bridge's answers are loaded.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.TextView;

import com.draroza.driverclient.activity.ProtocolRuleActivity;
import com.draroza.driverclient.activity.WebViewActivity;

import app.imagepicker.WebJsBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen's protocol links open the page in WebViewActivity, with the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolPageTest {
    @Test
    public void theUserProtocolOpensWithItsTitleAndTheBridge() {
        // A bare Activity only gives start a context; the intent that start builds is read back
        // from this activity's shadow.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String url = app.getString(R.string.user_protocol_local_path);
        WebViewActivity.Companion.start(app, url, "用户协议");
        Intent intent = shadowOf(app).getNextStartedActivity();

        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // Only the start is compared, so text appended after the given path still passes; the
        // message shows the actual URL.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(url));
        assertNotNull(shadowOf(web).getJavascriptInterface("LymWebAction"));
    }

    @Test
    public void theProtocolListOpensThePrivacyPolicy() {
        Activity rules = Robolectric.buildActivity(ProtocolRuleActivity.class).setup().get();
        rules.findViewById(R.id.privacyLayout).performClick();
        Intent intent = shadowOf(rules).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        // Compared with the string resource rather than a literal, so the check follows a change
        // of the path in resources.
        assertEquals(rules.getString(R.string.private_protocol_local_path), intent.getStringExtra("url"));
    }

    /** A page of the service's site: links to other sites open in the browser, and only the site gets the location. */
    @Test
    public void anotherSiteOpensInTheBrowserWithoutTheLocation() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.Companion.start(app, "https://h5.example/page", "详情");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web_view);

        // false means the WebView loads the link itself; true means the app took it, here by
        // starting the ACTION_VIEW intent read just below.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/next"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/x"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://other.example/x"), browser.getData());
        // An http link to the same host is also taken, so the same-site match includes the scheme
        // and not the host alone.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.example/next"));

        List<String> allowed = new ArrayList<>();
        // Records only the origins that were allowed; the retain flag is not looked at.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> { if (allow) allowed.add(origin); };
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.example", callback);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://other.example", callback);
        // The other origin's absence cannot tell a denial from a prompt left unanswered; both
        // leave the list with one entry.
        assertEquals(List.of("https://h5.example"), allowed);
    }

    /** Two calls from the page before the app answers the first: each gets its own callback. */
    @Test
    public void twoQuickBridgeCallsAreEachAnswered() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.Companion.start(app, app.getString(R.string.user_protocol_local_path), "用户协议");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        WebJsBridge bridge = (WebJsBridge) shadowOf(web).getJavascriptInterface("LymWebAction");
        // Runs what the setup queued first, so each runOneTask below runs a task the bridge posted
        // and nothing left over from loading.
        shadowOf(Looper.getMainLooper()).idle();

        bridge.postMessage("getAppToken", "{}", "first", "", "");
        bridge.postMessage("getAppToken", "{}", "second", "", "");
        // One task at a time. After the first task, the last loaded URL is the first call's
        // callback, and only the second task replaces it, so the answers come in call order.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:AppJSBack('first'"));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:AppJSBack('second'"));
    }
}
