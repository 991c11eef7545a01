/* Stand-in for the IM SDK (not served here): fetches the signed-in user's black list, which only the IM server holds (see RemoteTask). */
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public class GetBlackListTask extends RemoteTask {

    public GetBlackListTask(BasicCallback callback, boolean option) {
        super(callback);
    }

    @Override
    int fetch() {
        return NO_SERVER;
    }
}
