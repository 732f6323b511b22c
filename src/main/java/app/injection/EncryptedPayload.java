package app.injection;

import app.view.MainView;

/**
 * Provider of the main screen's view (Dagger's generated factory form): reads it from the main module.
 */
public final class EncryptedPayload {
  private EncryptedPayload() {
  }

  public static MainView provideView(MainModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}
