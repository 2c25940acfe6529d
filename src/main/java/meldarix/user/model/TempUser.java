/*
 * Concrete User that adds no behavior, so a User can be instantiated.
 */
package meldarix.user.model;

import com.jallera.meldarix.presenter.TourismBodyBuilder;

public class TempUser extends User {


  public TempUser(
      TourismBodyBuilder tourismBodyBuilder) {
    super(tourismBodyBuilder);
  }

  public TempUser() {
  }
}
