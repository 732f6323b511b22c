package res;

/**
 * Ids of the data binding variables (the app's BR: one module, one set of ids).
 */
public final class BindingIds {
  public static final int price = 10;
  public static final int title = 12;

  private BindingIds() {
  }
}
