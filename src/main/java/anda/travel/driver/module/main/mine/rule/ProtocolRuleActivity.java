/*
 * Shows the rules and protocols screen and opens a web page for two of its four rows. start
 * launches the screen from any Context. onCreate sets the layout and binds the click handler, and
 * onDestroy releases that binding. A click first runs ParseUtils load, then switches on the view
 * id: the user and privacy rows open WebActivity with a local path string and a title, and the
 * price and cancel rows do nothing.
 */
package anda.travel.driver.module.main.mine.rule;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.module.web.WebActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 规则及协议界面
 */

public class ProtocolRuleActivity extends BaseActivity {
    private Unbinder unbinder;
    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_rule);
        // Binding has to follow setContentView because views are looked up in the inflated layout;
        // the Unbinder is kept so onDestroy can detach the listeners.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding a second time throws IllegalStateException, so this must run only once per
        // bind.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_user_protocol, R.id.ll_conceal_protocol,
            R.id.ll_price_rule, R.id.ll_cancel_rule})
    public void onViewClicked(View view) {
        // Runs on every click before the id is checked, including for the rows that open nothing.
        ParseUtils.getInstance().load();
        switch (view.getId()) {
            // The user protocol page always gets its local path, whatever the network state.
            case R.id.ll_user_protocol:
                WebActivity.start(this,
                        getString(R.string.user_protocol_local_path),
                        getResources().getString(R.string.user_protocol));
                break;
            case R.id.ll_conceal_protocol:
                WebActivity.start(this,
                        getString(R.string.private_protocol_local_path),
                        getString(R.string.private_protocol));
                break;
            case R.id.ll_price_rule:
                break;
            case R.id.ll_cancel_rule:
                break;
            default:
                break;
        }
    }
}
