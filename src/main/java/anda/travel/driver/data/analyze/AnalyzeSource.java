/*
 * Declares the contract for recording trip analysis on the device and for uploading it. The
 * recorded data covers points, total distance, navigation outcomes, distance-query requests with
 * their success or failure results, and log files. Record calls are keyed by order uuid; distance
 * queries also carry a tag id and a timestamp. The upload methods take an order uuid, a time, a
 * file path or nothing.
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
 * What the repository offers (its overridden methods).
 */
public interface AnalyzeSource {

    void insertNaviResult(String orderUuid, LatLng naviStartPoint, LatLng naviEndPoint, int naviResult);

    boolean needUploadLog();

    void uploadFile(String orderUuid, String filePath);

    void uploadLogData();

    void uploadLogFile(long time);

    void uploadNaviResultData(String orderUuid);

    void insertOrder(String orderUuid);

    void insertTotalDistance(String orderUuid, int totalDistance);

    void insertPoint(String orderUuid, TraceLocation location);

    /**
     * The same tagId, orderUuid and timeStamp also appear on both result methods below, so a
     * result can be matched to the request recorded here.
     */
    void insertRequest(String orderUuid, String tagId, long timeStamp, List<TraceLocation> pointList);

    void insertFailResult(String tagId, String orderUuid, long timeStamp, String errorInfo);

    /**
     * A success carries distance and time as ints, a recommend value, the route points and a mark
     * flag; a failure carries only its error text.
     */
    void insertSuccessResult(String tagId, String orderUuid, long timeStamp, int totalDistance, int totalTime, int recommend, List<LatLng> points, boolean mark);

    void uploadAnalyzeData();

    /**
     * Overload of insertPoint that takes a ready PointEntity instead of an order uuid and a
     * TraceLocation.
     */
    void insertPoint(PointEntity point);

    void uploadAnalyzePointData(String orderUuid);
}
