/*
 * Declares the application-wide Dagger graph, built from AppModule and scoped @Singleton, so
 * singleton bindings are created once per component instance. Getter methods hand graph objects to
 * code holding the component. Each inject method fills the @Inject members of an object that
 * already exists, such as an activity, fragment or service. AppModule has only a Context
 * constructor, so the component cannot be built without an AppModule instance supplied to its
 * builder.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.common.Application;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.location.LocationRepository;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.amap.AMapPositionActivity;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.debug.DebugMessageFragment;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import anda.travel.driver.module.report.ReportActivity;
import anda.travel.driver.socket.SocketService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Header: 主入口的注入器
 */

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // Each getter returns whatever the graph binds for its type, so other code can reach these
    // objects without field injection.
    DutyRepository getDutyRepository();

    UserRepository getUserRepository();

    CarpoolOrderRepository getCarpoolOrderRepository();

    // This is the only API type with a getter; the other APIs that AppModule provides have none
    // here.
    OrderApi getOrderApi();

    OfflineRepository getOfflineRepository();

    LocationRepository getLocationRepository();

    MessageRepository getMessageRepository();

    OrderRepository getOrderRepository();

    DispatchRepository getDispatchRepository();

    AnalyzeRepository getAnalyzeRepository();

    // application
    void inject(Application app);

    // configurl
    void inject(ParseUtils parseUtils);

    // launch, guide
    void inject(LaunchActivity activity);
    void inject(GuideActivity activity);
    // account
    void inject(FirstLoginActivity activity);
    // An inject call must run before the target reads its injected fields, which stay null until
    // then.
    void inject(InnerOldPwdActivity activity);
    void inject(InnerNewPwdActivity activity);

    // main
    void inject(MainActivity activity);
    // socket
    void inject(SocketService socketService);
    // main-mine
    void inject(AboutActivity aboutActivity);
    void inject(SystemVolumeRceiver systemVolumeRceiver);
    // report
    void inject(ReportActivity reportActivity);

    // amap
    void inject(AMapFragment f);
    void inject(AMapPositionActivity activity);
    // Members injection follows the declared parameter type, so a subclass passed here gets only
    // this class's @Inject fields filled.
    void inject(SingleRouteCalculateActivity activity);
    // debug
    void inject(DebugMessageFragment debugMessageFragment);

}
