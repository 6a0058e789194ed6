package o;

import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.mqtt.MqttVersion;

/**
 * Abstract MQTT connect builder.
 *
 * @param <B> the concrete builder type
 */
public abstract class AbstractConnectBuilder<B extends AbstractConnectBuilder<B>> extends ServerConfigBuilder {

    /**
     * Listener lists stay null until the first listener is added, and build turns null into an
     * empty list.
     */
    private HostType hostType = HostType.DEFAULT;
    private ActionsConfig actionsOverride = ActionsConfig.DEFAULT;
    private DataType dataType = DataType.DEFAULT;
    private ReadOnlyList.Builder<ConnectedListener> connectedListeners;
    private ReadOnlyList.Builder<DisconnectedListener> disconnectedListeners;
    private DefaultDisconnectedListener fallbackSource;

    protected AbstractConnectBuilder() {
    }

    @Override
    protected abstract B self();

    /**
     * Sets the host type of the instance to be built.
     *
     * @param hostType the host type as a string
     * @return the builder itself
     */
    public B withHostType(final String hostType) {
        this.hostType = HostType.of(hostType);
        return self();
    }

    /**
     * Sets the host of the instance to be built and clears the actions override.
     *
     * @param host the host.
     * @return the builder itself.
     */
    @Override
    public B withHost(final String host) {
        // With the override cleared, getActions returns the superclass value instead.
        this.actionsOverride = null;
        return (B) super.withHost(host);
    }

    /**
     * Sets the port of the instance to be built and clears the actions override.
     *
     * @param port the port of the instance to be built.
     * @return the builder itself.
     */
    @Override
    public B withPort(final int port) {
        this.actionsOverride = null;
        return (B) super.withPort(port);
    }

    /**
     * Clears the actions override and delegates to the superclass.
     *
     * @return the builder itself.
     */
    @Override
    public B withoutWill() {
        this.actionsOverride = null;
        return (B) super.withoutWill();
    }

    /**
     * Adds a listener that is notified every time the client is connected to the MQTT server.
     *
     * @param connectedListener the connected listener.
     * @return the builder itself.
     */
    public B addConnectedListener(final ConnectedListener connectedListener) {
        // A null listener is rejected before the list is created or changed.
        Checks.notNull(connectedListener, "Connected listener");

        if (this.connectedListeners == null) {
            this.connectedListeners = ReadOnlyLists.builder();
        }
        this.connectedListeners.add(connectedListener);
        return self();
    }

    /**
     * Adds a listener that is notified every time the client is disconnected from the MQTT server.
     *
     * @param disconnectedListener the disconnected listener.
     * @return the builder itself.
     */
    public B addDisconnectedListener(final DisconnectedListener disconnectedListener) {
        Checks.notNull(disconnectedListener, "Disconnected listener");

        if (this.disconnectedListeners == null) {
            this.disconnectedListeners = ReadOnlyLists.builder();
        }
        this.disconnectedListeners.add(disconnectedListener);
        return self();
    }

    @Override
    ActionsConfig getActions() {
        // Starts as ActionsConfig.DEFAULT and stays so until withHost, withPort or withoutWill
        // clear it.
        ActionsConfig actions = this.actionsOverride;

        return actions == null ? super.getActions() : actions;
    }

    private ReadOnlyList<ConnectedListener> buildConnectedListeners() {
        final ReadOnlyList.Builder<ConnectedListener> connectedListeners = this.connectedListeners;

        return connectedListeners == null ? ReadOnlyLists.empty() : connectedListeners.build();
    }

    /**
     * With no listeners and no fallback the list is empty; with only one of them, that one is
     * used. With both, the fallback comes first.
     */
    private ReadOnlyList<DisconnectedListener> buildDisconnectedListeners() {
        final ReadOnlyList.Builder<DisconnectedListener> disconnectedListeners = this.disconnectedListeners;

        if (disconnectedListeners == null) {
            final DefaultDisconnectedListener fallbackSource = this.fallbackSource;

            return fallbackSource == null ?
                    ReadOnlyLists.empty() :
                    ReadOnlyLists.of(fallbackSource);
        } else if (this.fallbackSource == null) {
            return disconnectedListeners.build();
        } else {
            // The fallback listener comes first, followed by the added listeners.
            return ReadOnlyLists.<DisconnectedListener>builder().
                    add(this.fallbackSource).addAll(disconnectedListeners.build()).build();
        }
    }

    /**
     * Listener lists and actions are taken from the builder's state when this is called.
     */
    protected ClientConfig build(
            final MqttVersion mqttVersion, final WillMessage will,
            final ClientConfig.WebSocketConfig webSocketConfig) {

        return new ClientConfig(mqttVersion, hostType, getActions(),
                dataType, will, webSocketConfig, buildConnectedListeners(), buildDisconnectedListeners());
    }
}
