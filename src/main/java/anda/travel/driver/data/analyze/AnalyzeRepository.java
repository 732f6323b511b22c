/*
 * Records navigation results and diagnostic logs in the LitePal database and sends them to the
 * server through DriverApi. For logs, needUploadLog allows an upload once more than an hour has
 * passed since the time stored in SP. uploadLogData then drops logs older than two days and writes
 * the rest to a timestamped text file. uploadLogFile rebuilds that file name from the same
 * timestamp, uploads the file, and on success deletes the sent rows and the file. For navigation,
 * insertNaviResult saves one row per result; uploadNaviResultData turns an order's rows into a
 * JSON file that uploadFile posts, deleting those rows on success. mLogSub and mNaviSub hold the
 * running pipelines, so a new call cancels the previous one.
 */
package anda.travel.driver.data.analyze;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.data.entity.AnalyzeData;
import anda.travel.driver.data.entity.AnalyzeData1;
import anda.travel.driver.data.entity.AnalyzeData2;
import anda.travel.driver.data.entity.AnalyzeIndex;
import anda.travel.driver.data.entity.AnalyzeNavi;
import anda.travel.driver.data.entity.AnalyzePoint;
import anda.travel.driver.data.entity.AnalyzePointData;
import anda.travel.driver.data.entity.AnalyzePointData1;
import anda.travel.driver.data.entity.AnalyzePointIndex;
import anda.travel.driver.data.entity.AnalyzeRequest;
import anda.travel.driver.data.entity.AnalyzeResult;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.network.RetrofitUtil;
import anda.travel.network.entity.AnalyzeLog;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtil;
import anda.travel.utils.RxUtil;
import anda.travel.utils.SP;
import anda.travel.utils.file.FileUtil;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

/**
 * description：轨迹分析存储类
 */
@Singleton
public class AnalyzeRepository implements AnalyzeSource {
    /**
     * Has second resolution, so any two timestamps within the same second map to the same file
     * name; uploadLogFile relies on this to find the file that uploadLogData wrote.
     */
    private static final String FORMAT_FILE_NAME = "yyyy_MM_dd_HH_mm_ss";
    private static final String PREFIX = "android_";
    /**
     * Folders under external storage; only the log folder (PATH4) and the navi folder (PATH3) are
     * written by the methods here.
     */
    private static final String ANALYZE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator +
            "ANDA" + File.separator + "analyze" + File.separator;
    private static final String ANALYZE_FILE_PATH2 = Environment.getExternalStorageDirectory() + File.separator +
            "ANDA" + File.separator + "line" + File.separator;
    private static final String ANALYZE_FILE_PATH3 = Environment.getExternalStorageDirectory() + File.separator +
            "ANDA" + File.separator + "navi" + File.separator;
    private static final String ANALYZE_FILE_PATH4 = Environment.getExternalStorageDirectory() + File.separator +
            "ANDA" + File.separator + "log" + File.separator;
    /**
     * 86,400,000 ms still fits in an int; callers multiply it by 2L so that larger products are
     * computed as long.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;
    private static final int HOUR = 60 * 60 * 1000;

    DriverApi mDriverApi;
    SP mSP;

    /**
     * Subscriptions for the log and navi pipelines; they are cleared on completion so that a later
     * call starts fresh.
     */
    private Subscription mLogSub;
    private Subscription mNaviSub;

    @Inject
    public AnalyzeRepository(DriverApi driverApi, SP sp) {
        mDriverApi = driverApi;
        mSP = sp;
    }

    /**
     * 设置订单 uuid 及行驶距离
     * @param analyzeData 数据
     * @return 数据对象
     */
    private AnalyzeData setOrderUuid(AnalyzeData analyzeData) {
        // Takes the newest index row of any order, not one chosen by uuid, so the result belongs
        // to whichever order was indexed last.
        AnalyzeIndex analyzeIndex = DataSupport.findLast(AnalyzeIndex.class);
        if (analyzeIndex == null) {
            Logger.d("(#AnalyzeRepository #setOrderUuid) 没有找到订单索引数据！");
            return analyzeData;
        }

        // uuid and data are set together only when a distance exists, so the later setPointList
        // and setQueryList can assume data is non-null whenever uuid is non-empty.
        if (analyzeIndex.getTripDistance() == null) {
            Logger.d("(#AnalyzeRepository #setOrderUuid) 未获取到最终上传的距离，无需处理！");
            return analyzeData;
        }

        analyzeData.uuid = analyzeIndex.getOrderUuid();
        AnalyzeData1 data = new AnalyzeData1();
        data.tripDistance = analyzeIndex.getTripDistance();
        analyzeData.data = data;
        return analyzeData;
    }

    /**
     * 设置行驶的轨迹点集合
     * @param analyzeData 数据
     * @return 数据对象
     */
    private AnalyzeData setPointList(AnalyzeData analyzeData) {
        // Without a uuid (setOrderUuid found no usable index), data was never created, and this
        // returns before writing into it.
        if (TextUtils.isEmpty(analyzeData.uuid)) {
            return analyzeData;
        }

        List<AnalyzePoint> pointList = new ArrayList<>();
        // The second find argument asks LitePal to load associated rows eagerly, which getPoint()
        // needs in order to return the linked point.
        List<AnalyzePointIndex> pointIndexList = DataSupport.where("orderUuid = ?", analyzeData.uuid)
                .find(AnalyzePointIndex.class, true);
        for (AnalyzePointIndex index : pointIndexList) {
            pointList.add(index.getPoint());
        }
        analyzeData.data.pointList = pointList;
        return analyzeData;
    }

    /**
     * 设置请求返回结果集合
     * @param analyzeData 数据
     * @return 数据对象
     */
    private AnalyzeData setQueryList(AnalyzeData analyzeData) {
        if (TextUtils.isEmpty(analyzeData.uuid)) {
            return analyzeData;
        }

        List<AnalyzeData2> queryList = new ArrayList<>();
        List<AnalyzeRequest> requestList = DataSupport.where("orderUuid = ?", analyzeData.uuid)
                .find(AnalyzeRequest.class, true);
        for (AnalyzeRequest request : requestList) {
            // Pairs each request with the most recent result that has the same order and tag; the
            // result may be null when no result row matches yet.
            AnalyzeResult result = DataSupport.where("orderUuid = ? and tagId = ?",
                    request.getOrderUuid(), request.getTagId())
                    .findLast(AnalyzeResult.class, true);
            queryList.add(new AnalyzeData2(request, result));
        }
        analyzeData.data.queryList = queryList;
        return analyzeData;
    }

    /**
     * 获取行驶总路程
     * @param analyzePointData 数据
     * @return 数据对象
     */
    private AnalyzePointData setTripDistance(AnalyzePointData analyzePointData) {
        // Unlike setOrderUuid, this looks up the index by the uuid already in analyzePointData,
        // and leaves data null when no row or distance is found.
        AnalyzeIndex analyzeIndex = DataSupport.where("orderUuid = ?", analyzePointData.uuid)
                .findLast(AnalyzeIndex.class);

        if (analyzeIndex == null) {
            Logger.d("(#AnalyzeRepository #getAnalyzePointData) 没有找到订单索引数据！");
            return analyzePointData;
        }

        if (analyzeIndex.getTripDistance() == null) {
            Logger.d("(#AnalyzeRepository #getAnalyzePointData) 未获取到最终上传的距离！");
            return analyzePointData;
        }

        AnalyzePointData1 data = new AnalyzePointData1();
        data.tripDistance = analyzeIndex.getTripDistance();
        analyzePointData.data = data;
        return analyzePointData;
    }

    /**
     * 保存单次导航结果
     * @param orderUuid 订单id
     * @param naviStartPoint 导航请求的起点
     * @param naviEndPoint 导航请求的终点
     * @param naviResult 单次导航结果
     */
    @Override
    public void insertNaviResult(String orderUuid, LatLng naviStartPoint, LatLng naviEndPoint, int naviResult) {
        Logger.i("-----> insertNaviResult() 触发");
        // Rows without an order or either endpoint are dropped silently, because each saved row
        // must be tied to an order and a full start/end pair.
        if (TextUtils.isEmpty(orderUuid)) {
            return;
        }

        if (naviStartPoint == null || naviEndPoint == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        AnalyzeNavi analyzeNavi = new AnalyzeNavi(orderUuid, currentTime,
                naviStartPoint.latitude, naviStartPoint.longitude,
                naviEndPoint.latitude, naviEndPoint.longitude,
                naviResult);
        boolean isSave = analyzeNavi.save();

        Logger.i("-----> insertNaviResult() isSave = " + isSave);
    }

    /**
     * 是否要上传日志
     * @return true:上传
     */
    @Override
    public boolean needUploadLog() {
        long curTime = System.currentTimeMillis();
        long lastTime = mSP.get("LOG_UPLOAD_TIME");
        // With SP holding 1,000 and the current time 3,700,001, the difference is 3,699,001 >
        // 3,600,000, so this returns true; abs() also allows an upload when the clock has moved
        // back by more than an hour.
        return Math.abs(curTime - lastTime) > HOUR;
    }

    /**
     * 上传导航结果文件
     * @param orderUuid 订单号
     * @param filePath 上传文件的本地路径
     */
    @Override
    public void uploadFile(String orderUuid, String filePath) {
        Logger.d("(#AnalyzeRepository #uploadFile) orderUuid = " + orderUuid);
        Logger.d("(#AnalyzeRepository #uploadFile) filePath = " + filePath);

        // uploadNaviResultData passes an empty path when writing the JSON file failed, and this
        // check stops the upload in that case.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);
        MultipartBody.Part part = RetrofitUtil.getRequestPartFile("logFile", file);
        mDriverApi.uploadPathLog(RetrofitUtil.getRequestBody(orderUuid), part)
                .compose(RxUtil.applySchedulers())
                .subscribe(stringNetResponse -> {
                            Logger.d("(#AnalyzeRepository #uploadFile) 上传成功！");
                            // Deletes every navi row of the order, so results saved after the file
                            // was written but before the response arrives are removed too.
                            int delete = DataSupport.deleteAll(AnalyzeNavi.class, "orderUuid = ?", orderUuid);
                            Logger.d("-----> 删除" + delete + "项");
                        },
                        throwable -> {
                            Logger.d("(#AnalyzeRepository #uploadFile) 出现异常！" + "\n原因：" + throwable.getMessage());
                        });
    }

    /**
     * 上传日志数据
     */
    @Override
    public void uploadLogData() {
        Logger.i("-----> uploadLogData() 触发");
        // 若当前订阅存在，则取消
        if (mLogSub != null) {
            // Cancels any pipeline still running from an earlier call, so at most one log upload
            // is in flight.
            mLogSub.unsubscribe();
        }

        // 若无网络，则取消
        if (!NetworkUtil.isConnected(LitePalApplication.getContext())) {
            return;
        }

        // Observable.just("") only starts the chain; the map does the database and file work on
        // the scheduler that applySchedulers sets up.
        mLogSub = Observable.just("")
                .map(s -> {
                    // 日志保留时长为2天，超过2天的日志全部删除。
                    DataSupport.deleteAll(AnalyzeLog.class, "time <= ?",
                            String.valueOf(System.currentTimeMillis() - 2L * DAY));

                    // 尝试查找需要上传的日志数据
                    List<AnalyzeLog> logs = DataSupport.findAll(AnalyzeLog.class);

                    // 无日志则直接返回错误
                    if (logs == null || logs.isEmpty()) {
                        // A thrown Error ends the chain in the error callback, which only logs it,
                        // so no file is written and uploadLogFile is not called.
                        throw new Error("无日志需要上传");
                    }

                    // 生成文件名
                    long time = System.currentTimeMillis();
                    // The same pattern formats the file name and each log line's time, so both
                    // show seconds.
                    SimpleDateFormat format = new SimpleDateFormat(FORMAT_FILE_NAME);
                    String fileName = PREFIX + format.format(time);

                    // 创建一个文件内容的对象
                    StringBuilder sb = new StringBuilder();

                    // 将所有的日志保存到文件中
                    for (int index = 0; index < logs.size(); index++) {
                        AnalyzeLog log = logs.get(index);

                        // 格式化时间
                        String strTime = format.format(log.getTime());
                        sb.append("[" + strTime + "] ");
                        sb.append("[" + log.getTitle() + "] ");
                        sb.append(log.getContent());
                        sb.append("\n\n");

                        Logger.d("-----> time=" + log.getTime() +
                                "\nstrTime=" + strTime +
                                " title=" + log.getTitle() +
                                " content=" + log.getContent());
                    }

                    // All logs are joined into one string and written in one call; each entry is
                    // "[time] [title] content" followed by a blank line.
                    boolean isWritten = FileUtil.write(ANALYZE_FILE_PATH4 + fileName + ".txt", sb.toString());

                    Logger.d("-----> isWritten = " + isWritten);

                    if (!isWritten) {
                        throw new Error("保存数据失败！");
                    }

                    // Returns the timestamp used for the file name, so that uploadLogFile can
                    // rebuild the same path from it.
                    return time;
                }).compose(RxUtil.applySchedulers())
                .subscribe(time -> {
                    // Called on the subscriber side with the timestamp from the map step.
                    uploadLogFile(time);
                }, throwable -> {
                    Logger.i("-----> uploadLogData() 报错：" +
                            throwable.getMessage());
                }, () -> {
                    Logger.i("-----> uploadLogData() 执行结束！");
                    // 若当前订阅存在，则取消
                    if (mLogSub != null) {
                        // Unsubscribing after completion and setting the field to null marks that
                        // no log upload is pending.
                        mLogSub.unsubscribe();
                        mLogSub = null;
                    }
                });
    }

    /**
     * 上传日志文件
     * @param time 时间戳
     */
    @Override
    public void uploadLogFile(long time) {
        // 生成文件名
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_FILE_NAME);
        // Formatting the same long that uploadLogData used gives the same name, so this path
        // points at the file that was just written.
        String fileName = PREFIX + format.format(time);
        final String filePath = ANALYZE_FILE_PATH4 + fileName + ".txt";

        // 设置日志上传时间
        mSP.put("LOG_UPLOAD_TIME", System.currentTimeMillis());

        File file = new File(filePath);
        MultipartBody.Part part = RetrofitUtil.getRequestPartFile("logFile", file);
        mDriverApi.uploadLocalLog(RetrofitUtil.getRequestBody(fileName), part)
                .compose(RxUtil.applySchedulers())
                .subscribe(stringNetResponse -> {
                            Logger.d("-----> 上传成功！");
                            // Deletes only logs stamped at or before the file's timestamp, so logs
                            // recorded after it stay for the next upload; the file is removed only
                            // on success.
                            int delete = DataSupport.deleteAll(AnalyzeLog.class, "time <= ?", String.valueOf(time));
                            Logger.d("-----> 删除" + delete + "个日志！");
                            FileUtil.delete(filePath);
                        },
                        throwable -> {
                            Logger.d("-----> 出现异常！\n原因：" + throwable.getMessage());
                        });
    }

    /**
     * 上传导航结果数据
     */
    @Override
    public void uploadNaviResultData(String orderUuid) {
        Logger.i("-----> uploadNaviResultData() 触发");
        // 若当前订阅存在，则取消
        if (mNaviSub != null) {
            // Cancels any navi upload pipeline still running from an earlier call.
            mNaviSub.unsubscribe();
        }

        mNaviSub = Observable.just(orderUuid)
                .map(s -> {
                    // Collects every saved navi result of the order into one AnalyzePointData,
                    // which fastjson serializes as a whole in the next step.
                    List<AnalyzeNavi> naviResultList =
                            DataSupport.where("orderUuid = ?", s).find(AnalyzeNavi.class);
                    AnalyzePointData data = new AnalyzePointData(s);
                    data.naviResultList = naviResultList;
                    return data;
                })
                .map(analyzePointData -> {
                    String jsonStr = JSON.toJSONString(analyzePointData);
                    Logger.i("-----> uploadNaviResultData() jsonStr = \n" + jsonStr);
                    // 设置日志文件地址
                    String absoluteFilePath = ANALYZE_FILE_PATH3 + analyzePointData.uuid + ".txt";

                    // 写入文件
                    boolean isWritten = FileUtil.write(absoluteFilePath, jsonStr);
                    Logger.i("-----> uploadNaviResultData() isWritten = " + isWritten);
                    if (!isWritten) {
                        // An empty path tells uploadFile to skip the request.
                        absoluteFilePath = "";
                    }
                    return absoluteFilePath;
                }).compose(RxUtil.applySchedulers())
                .subscribe(filePath -> {
                    // Uses the orderUuid captured from the method argument, which is the same
                    // value that the map steps queried.
                    uploadFile(orderUuid, filePath);
                }, throwable -> {
                    Logger.i("-----> uploadNaviResultData() 报错：" +
                            throwable.getMessage());
                }, () -> {
                    Logger.i("-----> uploadNaviResultData() 执行结束！");
                    // 若当前订阅存在，则取消
                    if (mNaviSub != null) {
                        mNaviSub.unsubscribe();
                        mNaviSub = null;
                    }
                });
    }

    @Override
    public void insertOrder(String orderUuid) {

    }

    @Override
    public void insertTotalDistance(String orderUuid, int totalDistance) {

    }

    @Override
    public void insertPoint(String orderUuid, TraceLocation location) {

    }

    @Override
    public void insertRequest(String orderUuid, String tagId, long timeStamp,
                              List<TraceLocation> pointList) {

    }

    @Override
    public void insertFailResult(String tagId, String orderUuid, long timeStamp, String errorInfo) {

    }

    @Override
    public void insertSuccessResult(String tagId, String orderUuid, long timeStamp, int totalDistance,
                                    int totalTime, int recommend, List<LatLng> points, boolean mark) {

    }

    @Override
    public void uploadAnalyzeData() {

    }

    @Override
    public void insertPoint(PointEntity point) {

    }

    @Override
    public void uploadAnalyzePointData(String orderUuid) {

    }
    private AnalyzePointData setPointList(AnalyzePointData analyzePointData) {
        // Points are filled only when data is non-null, which setTripDistance ensures by creating
        // it once a distance is found.
        AnalyzePointData1 data = analyzePointData.data;
        if (data != null) {
            List<PointEntity> pointList = DataSupport
                    .where("uuid = ?", analyzePointData.uuid)
                    .find(PointEntity.class);
            data.pointList = pointList;
        }
        return analyzePointData;
    }
}
