// Stand-in for the Mob SMS SDK's event handler (cn.smssdk.EventHandler): the app's handlers extend it.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
