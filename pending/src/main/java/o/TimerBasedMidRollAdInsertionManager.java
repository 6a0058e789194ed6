/*
 * Drives timer-based mid-roll ad breaks. startMidRollProcess stores the VMAX tags, maps them
 * through Instrument() into the inherited InstrumentAction(List), sends an ad_timer_start event to
 * the player and starts a getSystem timer of timerSeconds*1000 ms. When the timer's task runs, it
 * posts to a main-thread handler that calls values(delaySeconds*1000). The constructor passes the
 * manager to player.$values and InstrumentAction passes it to player.valueOf. Player play and
 * pause events and the overridden hooks each call the matching super method and then a timer
 * method.
 */
package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.alneren.video.players.alneren.vmax.AdPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TimerBasedMidRollAdInsertionManager extends setHorizontalBiasPercent implements isMeasureRequested {
    private final WeakReference<Context> context;
    private final FCBaseExoPlayerView player;
    private final int delaySeconds;
    private getSystem timer;
    private List<VMAXVastTag> tags;
    private final Handler mainHandler;

    /**
     * Called from the timer task below to get the main-thread handler.
     */
    public static final Handler getHandler(TimerBasedMidRollAdInsertionManager manager) {
        return manager.mainHandler;
    }

    public static final int getDelaySeconds(TimerBasedMidRollAdInsertionManager manager) {
        return manager.delaySeconds;
    }

    public TimerBasedMidRollAdInsertionManager(WeakReference<Context> context, FCBaseExoPlayerView player, int timerSeconds, int delaySeconds) {
        super(context, AdPosition.MIDROLL);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(player, "player");
        this.context = context;
        this.player = player;
        this.delaySeconds = delaySeconds;
        // The long cast comes before the multiply, so a large timerSeconds cannot overflow int;
        // for example, 30 seconds becomes 30000 ms.
        this.timer = new getSystem(((long) timerSeconds) * 1000, new TimerTask() {
            @Override
            public void run() {
                TimerBasedMidRollAdInsertionManager manager = TimerBasedMidRollAdInsertionManager.this;
                // Posting to mainHandler runs the follow-up on the main thread, whatever thread
                // runs this task.
                TimerBasedMidRollAdInsertionManager.getHandler(manager).post(() -> run(manager));
            }

            private static final void run(TimerBasedMidRollAdInsertionManager manager) {
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // Passes the delay in milliseconds; for example, a delaySeconds of 5 gives 5000.
                manager.values(TimerBasedMidRollAdInsertionManager.getDelaySeconds(manager) * 1000);
            }
        });
        // Starts empty, so values(String) can iterate safely before startMidRollProcess supplies
        // tags.
        this.tags = CollectionsKt.emptyList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        player.$values((isMeasureRequested) this);
    }

    @Override
    public WeakReference<Context> HaptikSDK$c() {
        return this.context;
    }

    @Override
    public Map<String, Object> valueOf() {
        // Adds adBreakPosition=midroll to the map the superclass builds, so that map must be
        // mutable.
        Map<String, Object> valueOf = super.valueOf();
        valueOf.put("adBreakPosition", "midroll");
        return valueOf;
    }

    public final void startMidRollProcess(List<VMAXVastTag> tagIds) {
        Intrinsics.checkNotNullParameter(tagIds, "tagIds");
        this.tags = tagIds;
        setHorizontalDimension.values((setHorizontalDimension) this, 4, "startMidRollProcess Live MIDROLL Timer Based Ad Insertion Manager " + this.tags.size(), null, 4, null);
        Iterable<VMAXVastTag> iterable = this.tags;
        // Pre-sizes the list to the tag count, or to 10 when the size is unknown, then fills it
        // with each tag's Instrument() result.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (VMAXVastTag tag : iterable) {
            arrayList.add(tag.Instrument());
        }
        InstrumentAction((List) arrayList);
        this.player.valueOf("ad_timer_start", (Map) new HashMap());
        // The timer starts only after the tags are handed over and the start event is sent.
        this.timer.Instrument();
    }

    @Override
    public void InstrumentAction() {
        super.InstrumentAction();
        setHorizontalDimension.values((setHorizontalDimension) this, 4, "clear ", null, 4, null);
        // Calls timer.valueOf(), as ag$a also does, then passes this manager to player.valueOf.
        this.timer.valueOf();
        this.player.valueOf((isMeasureRequested) this);
    }

    @Override
    public void TemplateStorageManager$storage$2() {
        super.TemplateStorageManager$storage$2();
        this.timer.$values();
    }

    @Override
    public void invoke() {
        super.invoke();
        this.timer.values();
    }

    @Override
    public void ag$a() {
        super.ag$a();
        this.timer.valueOf();
    }

    @Override
    public void values(String value) {
        super.values(value);
        Iterable<VMAXVastTag> iterable = this.tags;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (VMAXVastTag tag : iterable) {
            arrayList.add(tag.Instrument());
        }
        // Uses the same flow as startMidRollProcess on the stored tags, except that
        // timer.valueOf() runs first, before the start event and timer.Instrument().
        InstrumentAction((List) arrayList);
        this.timer.valueOf();
        this.player.valueOf("ad_timer_start", (Map) new HashMap());
        this.timer.Instrument();
    }

    @Override
    public String $values() {
        return "TimerBasedMidRollAdInsertionManager";
    }

    @Override
    public String Instrument() {
        return "TIMER_BASED";
    }

    @Override
    public void onEvent(isVerticalSolvingPassDone event) {
        // A null event compares as null and so matches neither the play nor the pause branch.
        if (Intrinsics.areEqual(event != null ? (Object) event.$values() : (Object) null, (Object) "play")) {
            // Timer calls for play and pause are skipped while HaptikSDK$d() returns true.
            if (!HaptikSDK$d()) {
                this.timer.$values();
            }
        } else if (Intrinsics.areEqual(event != null ? (Object) event.$values() : (Object) null, (Object) "pause") && !HaptikSDK$d()) {
            this.timer.values();
        }
    }
}
