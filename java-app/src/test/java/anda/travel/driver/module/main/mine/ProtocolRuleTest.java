/*
 * Opens the protocol list from the inherited host activity and clicks the privacy row. It then
 * checks that the web screen started from that row gets the app's local privacy page path as its
 * URL extra, and that the asset behind that path holds the privacy heading.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.main.mine.rule.ProtocolRuleActivity;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.util.Navigate;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The protocols from the mine page's link: each row opens its page, which the app holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProtocolRuleTest extends MineScreenTest {

    @Test
    public void privacyRowOpensItsPage() throws Exception {
        // Navigate only records a start on host; the inherited opened helper takes that intent and
        // builds the real screen.
        Navigate.openProtocolRule(host);
        ProtocolRuleActivity rules = opened(host, ProtocolRuleActivity.class);
        rules.findViewById(R.id.ll_conceal_protocol).performClick();
        WebActivity web = opened(rules, WebActivity.class);
        assertEquals(rules.getString(R.string.private_protocol_local_path), web.getIntent().getStringExtra("URL"));
        // the page is one of the app's assets
        String asset = web.getIntent().getStringExtra("URL").replace("file:///android_asset/", "");
        // The \A delimiter makes Scanner return the whole stream as one token, so contains
        // searches the full page text.
        assertTrue(new Scanner(web.getAssets().open(asset), "UTF-8").useDelimiter("\\A").next().contains("隐私政策"));
    }
}
