/*
 * Extends UserAction without new behaviour, only keeping its own reference to the given context.
 */
package meldarix.user;

import android.content.Context;

/**
 * Description: 用户的动作
 */
public class UserActionAdapter extends UserAction{

    private Context mContext;

    public UserActionAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
}
