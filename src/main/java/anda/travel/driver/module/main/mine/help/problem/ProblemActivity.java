/*
 * Shows one FaqVO read back from the launching intent. The title goes to the head view and the
 * content is rendered as inline HTML in the web view, with a progress bar that follows the page
 * load. onCreate makes no presenter calls; the page is built only from the extra.
 */
package anda.travel.driver.module.main.mine.help.problem;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseActivity;
import anda.travel.driver.module.main.mine.help.problem.dagger.DaggerProblemComponent;
import anda.travel.driver.module.main.mine.help.problem.dagger.ProblemModule;
import anda.travel.driver.module.vo.FaqVO;
import anda.travel.utils.TypeUtil;
import anda.travel.view.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import javax.inject.Inject;

/**
 * One question of the help center: its title in the head and its answer (text or HTML) in the web view.
 */
public class ProblemActivity extends BaseActivity implements ProblemContract.View {
    /**
     * Extra key shared by start() and onCreate; the value travels as a Serializable and is cast
     * back to FaqVO.
     */
    public static final String FAQ = "FAQ";

    @Inject
    ProblemPresenter presenter;

    HeadView head_view;
    WebView web_view;
    ProgressBar mProgressBar;

    public static void start(Context context, FaqVO faq) {
        context.startActivity(new Intent(context, ProblemActivity.class).putExtra(FAQ, faq));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        // Builds this screen's graph on the app component, with ProblemModule giving this activity
        // as the contract view, then fills the presenter field.
        DaggerProblemComponent.builder()
                .appComponent(Application.getAppComponent())
                .problemModule(new ProblemModule(this))
                .build()
                .inject(this);
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible below 100; for example, progress 60 shows it at 60 and
                // progress 100 hides it.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        FaqVO faq = (FaqVO) getIntent().getSerializableExtra(FAQ);
        // Without the extra, the title and page keep their layout state.
        if (faq != null) {
            head_view.setTitle(TypeUtil.getValue(faq.title));
            // A null base URL leaves relative links in the answer with no page address to resolve
            // against.
            web_view.loadDataWithBaseURL(null, TypeUtil.getValue(faq.content), "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean isActive() {
        // The view counts as active until the activity starts finishing.
        return !isFinishing();
    }
}
