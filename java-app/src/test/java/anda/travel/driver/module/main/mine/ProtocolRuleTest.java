package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.R;
import anda.travel.driver.module.main.mine.rule.ProtocolRuleActivity;
import anda.travel.driver.module.web.WebActivity;
import anda.travel.driver.util.Navigate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The protocols from the mine page's link: each row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProtocolRuleTest extends MineScreenTest {

    @Test
    public void privacyRowOpensItsPage() {
        Navigate.openProtocolRule(host);
        ProtocolRuleActivity rules = opened(host, ProtocolRuleActivity.class);
        rules.findViewById(R.id.ll_conceal_protocol).performClick();
        WebActivity web = opened(rules, WebActivity.class);
        assertEquals(rules.getString(R.string.private_protocol_local_path), web.getIntent().getStringExtra("URL"));
    }
}
