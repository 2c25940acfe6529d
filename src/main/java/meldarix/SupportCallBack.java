/*
 * Adapts the receiver's status callback into an abstract per-spot update; each received id is
 * passed unchanged to subclasses as the spot code.
 */
package meldarix;

import com.jallera.meldarix.receiver.SpotSupportReceiver;

/**
 * 描述： 景点点赞回调
 */

public abstract class SupportCallBack implements SpotSupportReceiver.StatusCallback {


    @Override
    public void receiverStatus(String id) {
        updateStatusBySpotCode(id);
    }

    public abstract void updateStatusBySpotCode(String code);


}
