/*
 * Describes one event-handler method: its reflected method, event type, thread mode, priority and
 * sticky flag. Equality compares a signature string that is built lazily and only once.
 */
package o;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class EventHandlerMethod {
    final Class<?> eventType;
    final Method method;
    final int priority;
    /**
     * Set on first equals and then kept, e.g. "a.Listener#onEvent(a.Msg".
     */
    String signature;
    final boolean sticky;
    final ThreadMode threadMode;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventHandlerMethod) {
            // Both sides build their signature before comparing, because either may still be null.
            initSignature();
            EventHandlerMethod other = (EventHandlerMethod) obj;
            other.initSignature();
            return this.signature.equals(other.signature);
        }
        return false;
    }

    public EventHandlerMethod(Method method, Class<?> cls, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized so that concurrent equals calls build the signature once.
     */
    private synchronized void initSignature() {
        if (this.signature == null) {
            StringBuilder stringBuilder = new StringBuilder(64);
            stringBuilder.append(this.method.getDeclaringClass().getName());
            stringBuilder.append('#');
            stringBuilder.append(this.method.getName());
            stringBuilder.append('(');
            stringBuilder.append(this.eventType.getName());
            this.signature = stringBuilder.toString();
        }
    }

    @Override
    public int hashCode() {
        // Based on the method alone, which has the same declaring class and name that the
        // signature compares.
        return this.method.hashCode();
    }
}
