/*
 * Returns the ServiceModule's view after passing it through i5.a.d.
 */
package app.injection;

public final class ServiceRepositoryModule2 {
  public static view.ServiceView2 provideServiceView2(ServiceModule viewHolder) {
    return i5.a.d(viewHolder.getView());
  }
}
