/*
 * Minimal screen that only supplies the activity_user_test layout; its view, data and listener
 * hooks are empty.
 */
package meldarix.user;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

public class UserTestActivity extends BaseActivity {
  @Override
  public void initView() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_test;
  }
}
