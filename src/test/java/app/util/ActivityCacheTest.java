package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.tortevio.sdk.module.db.DBModule;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activity cache in the greenDAO table: activities saved for the current city are read back
 * for that city, and a new save replaces what was stored before.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityCacheTest {

    private static City city(long id) {
        City city = new City();
        city.setId(id);
        city.setCode("c" + id);
        return city;
    }

    private static ActivityDTO activity(long activityId, String title) {
        return GsonUtils.fromJson("{\"activityId\":" + activityId + ",\"title\":\"" + title
                + "\",\"picUrl\":\"https://img.example/" + activityId + ".jpg\",\"address\":\"1 Main St\","
                + "\"priceCent\":1250}", ActivityDTO.class);
    }

    /** cacheActivities writes on TaskManager; waits until the city's cache holds the expected count. */
    private static List<ActivityDTO> awaitCached(int count) throws InterruptedException {
        List<ActivityDTO> cached = null;
        for (int i = 0; i < 200; i++) {
            cached = ActivityCache.loadCachedActivities();
            if (cached != null && cached.size() == count) {
                return cached;
            }
            Thread.sleep(25);
        }
        return cached;
    }

    @Test
    public void cachesActivitiesPerCityAndReplacesOldRows() throws Exception {
        PrefsUtil.init(RuntimeEnvironment.getApplication());
        // The application's start path opens the DB in the background: wait for it rather than
        // opening a second helper on the same file at the same time.
        for (int i = 0; i < 200 && DBModule.getInstance().getDaoSession() == null; i++) {
            Thread.sleep(50);
        }
        if (DBModule.getInstance().getDaoSession() == null) {
            DBModule.getInstance().initDB(RuntimeEnvironment.getApplication());
        }

        ActivityModule.getInstance().setCurrentCity(city(11));
        ActivityCache.cacheActivities(Arrays.asList(activity(1, "tea"), activity(2, "bread")));
        List<ActivityDTO> cached = awaitCached(2);
        assertEquals(2, cached.size());
        // every field comes back through the entity's JSON round trip
        assertEquals(GsonUtils.toJson(activity(1, "tea")), GsonUtils.toJson(cached.get(0)));
        assertEquals(GsonUtils.toJson(activity(2, "bread")), GsonUtils.toJson(cached.get(1)));

        ActivityModule.getInstance().setCurrentCity(city(12));
        assertNull(ActivityCache.loadCachedActivities());
        ActivityCache.cacheActivities(Arrays.asList(activity(3, "wine")));
        cached = awaitCached(1);
        assertEquals(1, cached.size());
        assertEquals(GsonUtils.toJson(activity(3, "wine")), GsonUtils.toJson(cached.get(0)));

        // the save for city 12 cleared the table, so city 11 has nothing cached any more
        ActivityModule.getInstance().setCurrentCity(city(11));
        assertNull(ActivityCache.loadCachedActivities());
    }
}
