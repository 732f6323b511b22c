package component;

import app.activity.DriverApi;
import com.draroza.library.base.APP;

/**
 * The app-wide component (APP names it di.AppComponent): gives every screen component the one DriverApi.
 */
public interface AppComponent {
  void inject(APP app);

  DriverApi getOrderApi();
}
