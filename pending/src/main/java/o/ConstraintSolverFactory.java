/*
 * Process-wide factory whose one instance lives in a dependency component. init builds that
 * component once, and getInstance reads it, so init must run first or getInstance throws.
 * createSolver turns a WidgetRun into a ResolvedSolver from a measurable set and a start/end
 * range, and passes the factory itself to the solver. connect reads a value from the connection's
 * source by its target key, builds a TransitionBuilder from the two providers and the connection
 * info, and hands both to the dispatcher with the caller's callback.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import javax.inject.Inject;

@SingletonScope
public class ConstraintSolverFactory implements ConnectionHandler {

    /**
     * Volatile, so a thread that sees a non-null component also sees it fully built; the
     * double-checked locking in init depends on this.
     */
    private static volatile ConstraintSolverFactoryComponent component;

    private final Dispatcher dispatcher;
    private final ValueProvider sourceProvider;
    private final ValueProvider targetProvider;
    private final TransitionConfig config;

    @Inject
    ConstraintSolverFactory(
            ValueProvider sourceProvider,
            ValueProvider targetProvider,
            Dispatcher dispatcher,
            TransitionConfig config,
            RoomCreateResponse unused) {
        this.sourceProvider = sourceProvider;
        this.targetProvider = targetProvider;
        this.dispatcher = dispatcher;
        this.config = config;
        // The response is finished here and is not kept.
        unused.finish();
    }

    public static void init(Context context) {
        // The outer check skips the lock once the component exists. The inner check stops two
        // racing threads from both building one. Once built, later calls ignore their context.
        if (component == null) {
            synchronized (ConstraintSolverFactory.class) {
                if (component == null) {
                    component = WidgetGroup.builder().context(context).build();
                }
            }
        }
    }

    public static ConstraintSolverFactory getInstance() {
        // Reads the volatile field once, so the null check and the use act on the same value.
        ConstraintSolverFactoryComponent transitions = component;

        if (transitions == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return transitions.getFactory();
    }

    public ConstraintSolver createSolver(WidgetRun entry) {
        Set<Measurable> measurables = getMeasurables(entry);

        RunEndUpdater.Result current = RunEndUpdater.create().
                withStart(entry.getStartPosition()).
                withEnd(entry.getEndPosition());

        return new ResolvedSolver(measurables, current.build(), this);
    }

    /**
     * For a MeasurableWidgetRun, returns a read-only view of its runs. For any other run, returns
     * a single-element set holding Measurable.create("proto").
     */
    private static Set<Measurable> getMeasurables(WidgetRun entry) {
        if (entry instanceof MeasurableWidgetRun) {
            Set<Measurable> measurables = ((MeasurableWidgetRun) entry).getRuns();

            return Collections.unmodifiableSet(measurables);
        }

        return Collections.singleton(Measurable.create("proto"));
    }

    public TransitionConfig getConfig() {
        return config;
    }

    @Override
    public void connect(ConnectionInfo info, ConstraintCallback consumer) {
        // The value passed to the dispatcher comes from the source, looked up by the target's key,
        // not by the connection's own key.
        dispatcher.dispatch(info.getSource().getValue(info.getTarget().getKey()), buildChain(info), consumer);
    }

    private TransitionBuilder buildChain(ConnectionInfo info) {
        return TransitionBuilder.create().
                withSource(sourceProvider.get()).
                withTarget(targetProvider.get()).
                withKey(info.getKey()).
                withEndpoints(new ConnectionEndpoints(info.getFirst(), info.getSecond())).
                withOptions(info.getTarget().getOptions()).
                build();
    }
}
