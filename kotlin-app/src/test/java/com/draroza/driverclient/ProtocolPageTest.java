package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.draroza.driverclient.activity.ProtocolRuleActivity;
import com.draroza.driverclient.activity.WebViewActivity;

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
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        String url = app.getString(R.string.user_protocol_local_path);
        WebViewActivity.Companion.start(app, url, "用户协议");
        Intent intent = shadowOf(app).getNextStartedActivity();

        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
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
        assertEquals(rules.getString(R.string.private_protocol_local_path), intent.getStringExtra("url"));
    }
}
