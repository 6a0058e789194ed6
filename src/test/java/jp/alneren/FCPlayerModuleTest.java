package jp.alneren;

import static org.junit.Assert.assertEquals;

import com.alneren.video.base.VideoSource;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;

import java.util.List;
import java.util.Map;

import o.VideoModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCPlayerModuleTest {

    @Test
    public void preCachedVideosQueueForThePlayerOncePerSource() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactHost().getInstanceManager();
        manager.createReactContextInBackground();
        FCPlayerModule module = manager.getCurrentReactContext().getNativeModule(FCPlayerModule.class);

        String first = "https://video.example/match-12/highlights.m3u8";
        String second = "https://video.example/match-12/interview.m3u8";
        module.preCacheVideos(Arguments.fromList(List.of(
                Map.of("videoId", "v1", "url", first),
                Map.of("videoId", "v2", "url", second),
                Map.of("videoId", "v1", "url", first))));

        List<VideoSource> queued = VideoModule.getInstance().getPreloader().cachedSources();
        assertEquals(second, queued.get(queued.size() - 2).getUrlText());
        assertEquals(first, queued.get(queued.size() - 1).getUrlText());
        assertEquals(1, queued.stream().filter(s -> first.equals(s.getUrlText())).count());
    }
}
