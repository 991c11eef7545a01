/* Stand-in for the IM SDK's bundled event bus (not served here under this package).
 * Nothing can subscribe to this stand-in yet, so a posted event reaches no one. */
package cn.jpush.im.android.eventbus;

public class EventBus {
    private static final EventBus defaultInstance = new EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void post(Object event) {
    }
}
