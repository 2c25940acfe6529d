/*
 * Non-instantiable holder for one string resource id constant used for the app name.
 */
package recorder;

public final class AppResources {
  
  private AppResources() {}
  
  public static final class StringResources {
    public static final int app_name = 2131689522;
    
    private StringResources() {}
  }
}
