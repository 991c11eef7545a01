/* Stand-in for the IM SDK (not served here): fetches the no-disturb list, which only the IM server holds (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public class GetNoDisturbListTask extends RemoteTask {

    public GetNoDisturbListTask(BasicCallback callback, boolean option) {
        super(callback);
    }

    @Override
    int fetch() {
        return NO_SERVER;
    }
}
