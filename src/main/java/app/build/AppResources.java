/*
 * Integer resource identifiers for strings, grouped in a nested holder class that cannot be
 * instantiated.
 */
package app.build;

public final class AppResources {

  private AppResources() {}

  public static final class StringIds {
    private StringIds() {}

    public static final int app_name = 2131689522;
  }
}
