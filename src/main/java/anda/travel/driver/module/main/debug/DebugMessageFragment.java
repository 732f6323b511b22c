/*
 * Provides a debug screen for exercising MessageRepository: two RecyclerViews show unread messages
 * and all messages, and six buttons add a test message, mark a message read, delete everything,
 * refresh, and page through messages. Each action subscribes to a repository Rx stream, logs
 * start, end or error timestamps, then updates one of the two DebugMessageAdapter instances.
 * onCreateView binds views and injects the repository before initViews, which needs both. Add and
 * delete also post a MessageEvent on the default EventBus after refreshing.
 */
package anda.travel.driver.module.main.debug;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.event.MessageEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class DebugMessageFragment extends BaseFragment {

    /**
     * Set by the app component's inject call in onCreateView; null before that.
     */
    @Inject
    MessageRepository messageRepository;

    /**
     * unreadAdapter backs mRecUnread and allAdapter backs mRecAll; allAdapter is written by both
     * the full-list load and the paging methods.
     */
    DebugMessageAdapter unreadAdapter;
    DebugMessageAdapter allAdapter;

    @BindView(R.id.recUnread)
    RecyclerView mRecUnread;
    @BindView(R.id.recAll)
    RecyclerView mRecAll;

    public static DebugMessageFragment newInstance() {
        return new DebugMessageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_debug_message, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before initViews, which queries messageRepository straight away.
        Application.getAppComponent().inject(this);

        initViews();

        return rootView;
    }

    // 初始化视图
    private void initViews() {
        unreadAdapter = new DebugMessageAdapter(getContext());
        allAdapter = new DebugMessageAdapter(getContext());

        mRecUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecUnread.setAdapter(unreadAdapter);
        mRecAll.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecAll.setAdapter(allAdapter);

        // Both loads start at once and finish independently, each filling only its own adapter.
        loadUnreadMessage();
        loadAllMessage();
    }

    /**
     * pageIndex starts at 0 by default and is shared by loadFirstPage and nextPage; pageSize fixes
     * each request at two messages.
     */
    int pageIndex;
    int pageSize = 2;

    @OnClick({R.id.btnAdd, R.id.btnRead, R.id.btnDelete, R.id.btnRefresh, R.id.btnInitPage, R.id.btnNextPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // 添加消息
                saveMessage2();
                break;
            case R.id.btnRead:
                // 读取最新的未读消息
                markMessageRead();
                break;
            case R.id.btnDelete:
                // 删除所有消息
                deleteAllMessage2();
                break;
            case R.id.btnRefresh:
                // 刷新摁钮
                refreshData();
                break;
            case R.id.btnInitPage:
                // 初始化分页
                loadFirstPage();
                break;
            case R.id.btnNextPage:
                // 下一页
                nextPage();
                break;
            default:
                break;
        }
    }

    // 加载第一页
    private void loadFirstPage() {
        // Resets the index so a following nextPage asks for index 1; the result replaces, rather
        // than extends, allAdapter's contents.
        pageIndex = 0;
        Logger.log("initPage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessageByPage(pageIndex, pageSize)
                .compose(RxUtil.applySchedulers())
                .subscribe(messageEntities -> {
                    Logger.log("initPage() ---> 结束时间：" + System.currentTimeMillis());
                    allAdapter.replaceAll(messageEntities);
                }, throwable -> Logger.log("initPage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 分页查询下一页消息
    private void nextPage() {
        // Increments before querying, so calling this without loadFirstPage first requests index 1
        // and never index 0. The index advances even if the query then fails, and appended rows
        // are discarded by the replaceAll in any later loadAllMessage.
        pageIndex++;
        Logger.log("nextPage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessageByPage(pageIndex, pageSize)
                .compose(RxUtil.applySchedulers())
                .subscribe(messageEntities -> {
                    Logger.log("nextPage() ---> 结束时间：" + System.currentTimeMillis());
                    allAdapter.addAll(messageEntities);
                }, throwable -> Logger.log("nextPage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 修改最新的消息为已读
    private void markMessageRead() {
        // Queries LitePal directly for the last stored row whose status column equals 1; findLast
        // gives null when nothing matches.
        AndaMessageEntity lastUnReadMessage = DataSupport.where("status = ?", String.valueOf(1))
                .findLast(AndaMessageEntity.class);
        if (lastUnReadMessage != null) {
            Logger.log(lastUnReadMessage.toString());
        }

        Logger.log("readMessage() ---> 执行时间：" + System.currentTimeMillis());
        // Only the log call checks for null; the lookup result is passed to readMessage as found.
        messageRepository.readMessage(lastUnReadMessage)
                .compose(RxUtil.applySchedulers())
                .subscribe(aInt -> {
                    Logger.log("readMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + String.valueOf(aInt));
                    // Only the unread list reloads after marking; allAdapter keeps its rows until
                    // a refresh.
                    loadUnreadMessage();
                }, throwable -> Logger.log("readMessage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 删除所有消息
    private void deleteAllMessage2() {
        Logger.log("deleteAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.deleteAllMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(aInt -> {
                    Logger.log("deleteAllMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + String.valueOf(aInt));
                    // Lists reload before the event is posted, and only on success; an error just
                    // logs.
                    refreshData(); // 刷新数据
                    // Posts code 2 here, where saveMessage2 posts code 1.
                    EventBus.getDefault().post(new MessageEvent(2));
                }, throwable -> Logger.log("deleteAllMessage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 刷新数据
    private void refreshData() {
        // Fires two independent queries; since loadAllMessage uses replaceAll on allAdapter, any
        // paged view is reset to the full list.
        loadUnreadMessage();
        loadAllMessage();
    }

    // 加载未读消息列表
    private void loadUnreadMessage() {
        Logger.log("getUnreadMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(messageEntities -> {
                    Logger.log("getUnreadMessage() ---> 结束时间：" + System.currentTimeMillis());
                    unreadAdapter.replaceAll(messageEntities);
                }, throwable -> Logger.log("getUnreadMessage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 加载最新的消息列表
    private void loadAllMessage() {
        Logger.log("getAllMessage() ---> 执行时间：" + System.currentTimeMillis());
        messageRepository.getAllMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(messageEntities -> {
                    Logger.log("getAllMessage() ---> 结束时间：" + System.currentTimeMillis());
                    allAdapter.replaceAll(messageEntities);
                }, throwable -> Logger.log("getAllMessage() ---> 出错时间：" + System.currentTimeMillis()));
    }

    // 新建消息
    private AndaMessageEntity createTestMessage() {
        AndaMessageEntity entity = new AndaMessageEntity();
        long ms = System.currentTimeMillis();
        entity.setAckId(String.valueOf(ms)); // 编号
        entity.setPushTime(ms); // 推送时间
        entity.setTypeStr("typeStr" + ms);
        entity.setContent("content" + ms);  // 内容
        entity.setLinkUrl("https://www.baidu.com/");  // 网页地址
        return entity;
    }

    // 添加消息
    private void saveMessage2() {
        Logger.log("saveMessage() ---> 执行时间：" + System.currentTimeMillis());
        // On success the result is logged, both lists reload and a MessageEvent with code 1 is
        // posted; on error only a log line is written.
        messageRepository.saveMessage(createTestMessage())
                .compose(RxUtil.applySchedulers())
                .subscribe(aInt -> {
                    Logger.log("saveMessage() ---> 结束时间：" + System.currentTimeMillis() + "\n执行结果：" + String.valueOf(aInt));
                    refreshData(); // 刷新数据
                    EventBus.getDefault().post(new MessageEvent(1));
                }, throwable -> Logger.log("saveMessage() ---> 出错时间：" + System.currentTimeMillis()));
    }
}
