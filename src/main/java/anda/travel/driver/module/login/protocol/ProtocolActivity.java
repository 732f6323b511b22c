/*
 * Shows the user agreement and privacy policy in two tabs over one WebView and records the user's
 * acceptance. onCreate binds the views and registers the activity as the tab listener. Because the
 * first tab added becomes selected, onTabSelected loads the agreement as soon as the screen opens.
 * Agreeing stores a flag, closes the screen and posts an event on the default EventBus.
 * Disagreeing only shows a message.
 */
package anda.travel.driver.module.login.protocol;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.configurl.MyConfig;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.event.UserEvent;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.SP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ProtocolActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.web_view)
    WebView webView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procotol);
        ButterKnife.bind(this);

        // The listener is added before the tabs so that the automatic selection of the first tab
        // reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.user_protocol)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.private_protocol)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Position 0 is the user agreement. It loads the remote URL only when the network is
        // available and the config holds a non-empty agreement URL; otherwise, for example when
        // offline or when getConfig() returns null, it loads the local path from resources. Any
        // other position loads the local privacy policy.
        if (position == 0) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                MyConfig config = ParseUtils.getInstance().getConfig();
                if (config == null || TextUtils.isEmpty(config.getUserAgreement())) {
                    webView.loadUrl(getString(R.string.user_protocol_local_path));
                } else {
                    webView.loadUrl(config.getUserAgreement());
                }
            } else {
                webView.loadUrl(getString(R.string.user_protocol_local_path));
            }
        } else {
            webView.loadUrl(getString(R.string.private_protocol_local_path));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                // The toast asks the user to agree to the terms before using the service, and the
                // activity stays open.
                showToast("请同意条款后使用" + getString(R.string.app_name_display) + "服务");
                break;
            case R.id.tv_agree:
                // FIRST_INSTALL is saved as true before finish(), and UserEvent(5) is posted
                // afterwards for subscribers elsewhere to react.
                SP.getInstance(getApplicationContext()).put("FIRST_INSTALL", Boolean.valueOf(true));
                finish();
                EventBus.getDefault().post(new UserEvent(5));
                break;
        }
    }
}
