/*
 * Builds the app's dependency graph from one AppModule and hands out its shared objects. The
 * private constructor runs initialize once, which links providers for the context, the SP store,
 * the network APIs, the data sources and the repositories, and then the members injectors that
 * fill injected fields of activities, fragments, the socket service, the volume receiver,
 * ParseUtils and the Application. Nothing is created during initialize: each object is made on the
 * first get of its provider, and providers wrapped with DoubleCheck keep that first object for the
 * life of this component. Callers obtain a component through builder().appModule(...).build(),
 * then use the getters or the inject methods.
 */
package anda.travel.driver.common.dagger;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.api.OrderApi;
import anda.travel.driver.api.RootApi;
import anda.travel.driver.common.Application;
import anda.travel.driver.common.Application_MembersInjector;
import anda.travel.driver.configurl.ParseUtils;
import anda.travel.driver.configurl.ParseUtils_MembersInjector;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.analyze.AnalyzeRepository_Factory;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import anda.travel.driver.data.carpoolOrder.CarpoolOrderRepository_Factory;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.dispatch.DispatchRepository_Factory;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.duty.DutyRepository_Factory;
import anda.travel.driver.data.duty.local.DutyLocalSource;
import anda.travel.driver.data.duty.local.DutyLocalSource_Factory;
import anda.travel.driver.data.duty.remote.DutyRemoteSource;
import anda.travel.driver.data.duty.remote.DutyRemoteSource_Factory;
import anda.travel.driver.data.location.LocationRepository;
import anda.travel.driver.data.location.LocationRepository_Factory;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.message.MessageRepository_Factory;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.offline.OfflineRepository_Factory;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.order.OrderRepository_Factory;
import anda.travel.driver.data.order.local.OrderLocalSource_Factory;
import anda.travel.driver.data.order.remote.OrderRemoteSource;
import anda.travel.driver.data.order.remote.OrderRemoteSource_Factory;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.data.user.UserRepository_Factory;
import anda.travel.driver.data.user.local.UserLocalSource;
import anda.travel.driver.data.user.local.UserLocalSource_Factory;
import anda.travel.driver.data.user.remote.UserRemoteSource;
import anda.travel.driver.data.user.remote.UserRemoteSource_Factory;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerNewPwdActivity_MembersInjector;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import anda.travel.driver.module.account.newpwd.InnerOldPwdActivity_MembersInjector;
import anda.travel.driver.module.amap.AMapFragment;
import anda.travel.driver.module.amap.AMapFragment_MembersInjector;
import anda.travel.driver.module.amap.AMapPositionActivity;
import anda.travel.driver.module.amap.AMapPositionActivity_MembersInjector;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity_MembersInjector;
import anda.travel.driver.module.guide.GuideActivity;
import anda.travel.driver.module.guide.GuideActivity_MembersInjector;
import anda.travel.driver.module.launch.LaunchActivity;
import anda.travel.driver.module.launch.LaunchActivity_MembersInjector;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.MainActivity_MembersInjector;
import anda.travel.driver.module.main.debug.DebugMessageFragment;
import anda.travel.driver.module.main.debug.DebugMessageFragment_MembersInjector;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import anda.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import anda.travel.driver.module.report.ReportActivity;
import anda.travel.driver.module.report.ReportActivity_MembersInjector;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.SocketService_MembersInjector;
import anda.travel.utils.SP;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and never reassigned, so the getters and inject
 * methods rely on the constructor having completed.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the SP provider is built from it, and UserRemoteSource receives it
   * directly; being cached, every consumer gets the same Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed to the API providers, the local sources, several repositories and several injectors;
   * being cached, all of them share one SP instance.
   */
  private Provider<SP> getSPProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Not cached; its only consumer is the cached user repository, so in practice its factory runs
   * when that repository is first built.
   */
  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<DriverApi> getDriverApiProvider;

  private Provider<RootApi> getRootApiProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyLocalSource> dutyLocalSourceProvider;

  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderApi> getOrderApiProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolOrderApi> getCarpoolOrderApiProvider;

  private Provider<CarpoolOrderApiNew> getCarpoolOrderApiNewProvider;

  private Provider<CarpoolOrderRepository> carpoolOrderRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OfflineApi> getOfflineApiProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * One injector per type accepted by an inject method; each copies values from the providers it
   * was created with into that object's injected fields.
   */
  private MembersInjector<Application> applicationMembersInjector;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<ParseUtils> parseUtilsMembersInjector;

  private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

  private MembersInjector<InnerOldPwdActivity> innerOldPwdActivityMembersInjector;

  private MembersInjector<InnerNewPwdActivity> innerNewPwdActivityMembersInjector;

  private MembersInjector<DebugMessageFragment> debugMessageFragmentMembersInjector;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private MembersInjector<AMapPositionActivity> aMapPositionActivityMembersInjector;

  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  private MembersInjector<SingleRouteCalculateActivity> singleRouteCalculateActivityMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking the module is set, so initialize reads
   * builder.appModule without its own null check.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for a component; appModule must be supplied before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment,
   * so a provider must be assigned above every line that passes it on. Moving the
   * userRepositoryProvider line below the duty lines, for example, would give
   * DutyRemoteSource_Factory a null provider. Only provider objects are made here; no repository,
   * API or context value exists until some get call.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider wraps the factory so the first get builds the value and every later get
    // returns that same instance.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.getSPProvider = DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, contextProvider));

    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(getSPProvider));

    // Left unwrapped, so nothing is cached at this level; each get asks the factory again.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(getSPProvider);

    this.getDriverApiProvider = DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.appModule, getSPProvider));

    this.getRootApiProvider = DoubleCheck.provider(AppModule_ProvideRootApiFactory.create(builder.appModule, getSPProvider));

    this.userRemoteSourceProvider =
        UserRemoteSource_Factory.create(getDriverApiProvider, getRootApiProvider, contextProvider);

    // Trace of a first getUserRepository call: this provider pulls the local source (which needs
    // SP, which needs Context), the remote source (DriverApi, RootApi, Context), then SP and
    // DriverApi again; the cached providers hand back instances already made, so SP and DriverApi
    // are shared rather than duplicated.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider,
                userRemoteSourceProvider,
                getSPProvider,
                getDriverApiProvider));

    this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(getSPProvider);

    // Takes the cached user repository, so the duty, order, message, dispatch and offline sides
    // all see the same UserRepository instance.
    this.dutyRemoteSourceProvider =
        DutyRemoteSource_Factory.create(getDriverApiProvider, userRepositoryProvider);

    this.dutyRepositoryProvider =
        DoubleCheck.provider(
            DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

    this.getOrderApiProvider = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.appModule, getSPProvider));

    this.orderRemoteSourceProvider =
        OrderRemoteSource_Factory.create(getOrderApiProvider, userRepositoryProvider);

    // The local order source factory takes no inputs and is created inline; it is not stored in a
    // field and no other provider here refers to it.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(
                OrderLocalSource_Factory.create(), orderRemoteSourceProvider));

    this.getCarpoolOrderApiProvider = DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiFactory.create(builder.appModule, getSPProvider));

    this.getCarpoolOrderApiNewProvider = DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiNewFactory.create(builder.appModule, getSPProvider));

    this.carpoolOrderRepositoryProvider =
        DoubleCheck.provider(CarpoolOrderRepository_Factory.create(getCarpoolOrderApiProvider, getCarpoolOrderApiNewProvider));

    this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(userRepositoryProvider));

    this.analyzeRepositoryProvider =
        DoubleCheck.provider(AnalyzeRepository_Factory.create(getDriverApiProvider, getSPProvider));

    // Needs both the user and the order providers, so those two assignments must stay above this
    // one.
    this.dispatchRepositoryProvider =
        DoubleCheck.provider(
            DispatchRepository_Factory.create(userRepositoryProvider, orderRepositoryProvider));

    this.getOfflineApiProvider = DoubleCheck.provider(AppModule_ProvideOfflineApiFactory.create(builder.appModule, getSPProvider));

    this.offlineRepositoryProvider =
        DoubleCheck.provider(
            OfflineRepository_Factory.create(
                userRepositoryProvider, getOfflineApiProvider, getSPProvider));

    // Injectors come after all providers because they take provider fields as arguments; created
    // earlier, they would capture nulls.
    this.applicationMembersInjector =
        Application_MembersInjector.create(getSPProvider, getOrderApiProvider);

    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(getSPProvider, userRepositoryProvider);

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(getSPProvider, userRepositoryProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            dutyRepositoryProvider,
            messageRepositoryProvider,
            dispatchRepositoryProvider,
            getOrderApiProvider,
            userRepositoryProvider);

    this.systemVolumeRceiverMembersInjector =
        SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

    // The widest consumer, given seven providers; since each of them is cached, the service shares
    // its repository instances with MainActivity and with the getters.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            userRepositoryProvider,
            dutyRepositoryProvider,
            messageRepositoryProvider,
            dispatchRepositoryProvider,
            offlineRepositoryProvider,
            analyzeRepositoryProvider,
            getSPProvider);

    this.parseUtilsMembersInjector = ParseUtils_MembersInjector.create(getSPProvider);

    this.firstLoginActivityMembersInjector =
        FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

    this.innerOldPwdActivityMembersInjector =
        InnerOldPwdActivity_MembersInjector.create(userRepositoryProvider);

    this.innerNewPwdActivityMembersInjector =
        InnerNewPwdActivity_MembersInjector.create(userRepositoryProvider);

    this.debugMessageFragmentMembersInjector =
        DebugMessageFragment_MembersInjector.create(messageRepositoryProvider);

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(userRepositoryProvider);

    this.aMapPositionActivityMembersInjector =
        AMapPositionActivity_MembersInjector.create(userRepositoryProvider);

    this.aMapFragmentMembersInjector =
        AMapFragment_MembersInjector.create(userRepositoryProvider);

    this.singleRouteCalculateActivityMembersInjector =
        SingleRouteCalculateActivity_MembersInjector.create(dispatchRepositoryProvider);

    this.reportActivityMembersInjector =
        ReportActivity_MembersInjector.create(userRepositoryProvider);
  }


  /**
   * Each getter reads a DoubleCheck-wrapped provider, so repeated calls on one component return
   * the instance built on the first call.
   */
  @Override
  public OrderRepository getOrderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public OrderApi getOrderApi() {
    return getOrderApiProvider.get();
  }

  @Override
  public DispatchRepository getDispatchRepository() {
    return dispatchRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository getDutyRepository() {
    return dutyRepositoryProvider.get();
  }

  @Override
  public CarpoolOrderRepository getCarpoolOrderRepository() {
    return carpoolOrderRepositoryProvider.get();
  }

  @Override
  public LocationRepository getLocationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public AnalyzeRepository getAnalyzeRepository() {
    return analyzeRepositoryProvider.get();
  }

  @Override
  public OfflineRepository getOfflineRepository() {
    return offlineRepositoryProvider.get();
  }

  @Override
  public MessageRepository getMessageRepository() {
    return messageRepositoryProvider.get();
  }

  /**
   * Each inject method fills an already constructed object through its matching injector; every
   * provider handed to the injectors is cached, so injected objects receive the same shared
   * instances the getters return, and injecting an object again reassigns those same instances.
   */
  @Override
  public void inject(Application application) {
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(LaunchActivity activity) {
    launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemVolumeRceiver object) {
    systemVolumeRceiverMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SocketService object) {
    socketServiceMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ParseUtils object) {
    parseUtilsMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(FirstLoginActivity activity) {
    firstLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InnerOldPwdActivity activity) {
    innerOldPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InnerNewPwdActivity activity) {
    innerNewPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DebugMessageFragment fragment) {
    debugMessageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AMapPositionActivity activity) {
    aMapPositionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AMapFragment fragment) {
    aMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SingleRouteCalculateActivity activity) {
    singleRouteCalculateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the one required module until build; a Builder is obtained only through builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects a null module right away with a NullPointerException
     * instead of failing later in build; returns this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }


    /**
     * Throws IllegalStateException when appModule was never called, with the module's canonical
     * name followed by " must be set". Each successful call makes a fresh component with its own
     * providers, so cached instances are shared per component, not across components.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
