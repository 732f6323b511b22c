package anda.travel.driver.module.main.mine.help.feedback;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.FeedbackVO;

import java.util.List;

/**
 * Defines the contract between the feedback screen and its presenter: the presenter sends feedback
 * and loads pages, and the view reports the outcomes back.
 */
public interface FeedbackContract {
    /**
     * onError reports a rejected submission with the server's code and message. onLoadError
     * reports that a page failed to load.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 反馈提交成功
         */
        void onPushSuccess();
        /**
         * 反馈提交失败
         */
        void onError(int errorCode, String msgError);
        /**
         * 列表加载失败
         */
        void onLoadError();

        /**
         * 回显列表数据
         */
        void showFeedbacks(List<FeedbackVO> feedbackVOList);
    }
    /**
     * loadFeedbacks takes a 1-based page number chosen by the view.
     */
    interface Presenter extends IBasePresenter {
        /**
         * push information
         */
        void addFeedback(String content);

        /**
         * 加载数据
         */
        void loadFeedbacks(int page);
    }
}
