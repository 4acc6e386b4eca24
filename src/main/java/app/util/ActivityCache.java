/*
 * Caches the activity list in the local database and reads it back for the current city.
 * cacheActivities replaces the table on a background task, converting each DTO to an entity by a
 * JSON round trip through GsonUtils and stamping the current city id on it. loadCachedActivities
 * queries by the city current at call time and converts the rows back the same way.
 */
package app.util;

import com.tortevio.eden.common.dto.City;
import com.tortevio.eden.common.dto.acivitydto.ActivityDTO;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.database.ActivityEntity;
import com.tortevio.sdk.database.ActivityEntityDao;
import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.tortevio.sdk.module.db.DBModule;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCache {

    private static final String TAG = ActivityCache.class.getSimpleName();

    public static void cacheActivities(final List<ActivityDTO> activities) {
        // The method returns at once; the city is read when the task runs, not when it is
        // submitted.
        TaskManager.getInstance().submitTask(new Runnable() {
            @Override
            public void run() {
                City currentCity = ActivityModule.getInstance().getCurrentCity();
                try {
                    // A null or empty list leaves the existing rows untouched.
                    if (activities != null && activities.size() > 0) {

                        List<ActivityEntity> activityEntities = new ArrayList<>();

                        // Clears the rows of every city before converting, so an exception in the
                        // loop (including a null current city at the setCityId call) leaves the
                        // table empty.
                        DBModule.getInstance().getDaoSession().getActivityEntityDao()
                            .deleteAll();

                        for (ActivityDTO activity : activities) {
                            String activityJson = GsonUtils.toJson(activity);
                            ActivityEntity activityEntity = GsonUtils.fromJson(activityJson,
                                ActivityEntity.class);
                            activityEntity.setCityId(currentCity.getId());
                            activityEntities.add(activityEntity);
                        }

                        DBModule.getInstance().getDaoSession().getActivityEntityDao()
                            .insertInTx(activityEntities);
                    }
                } catch (Exception e) {
                    FileLogger.getInstance().logException(TAG, e);
                }
            }
        });
    }

    public static List<ActivityDTO> loadCachedActivities() {
        City currentCity = ActivityModule.getInstance().getCurrentCity();
        List<ActivityEntity> activities = DBModule.getInstance().getDaoSession()
            .getActivityEntityDao().queryBuilder()
            .where(ActivityEntityDao.Properties.CityId.eq(currentCity.getId()))
            .list();
        // Stays null when no rows match, so callers get null rather than an empty list; if a
        // conversion throws, the entries made before it are still returned.
        List<ActivityDTO> activityList = null;
        if (activities != null && activities.size() > 0) {
            try {
                activityList = new ArrayList<>();
                for (ActivityEntity activityEntity : activities) {
                    String activityEntityJson = GsonUtils.toJson(activityEntity);
                    ActivityDTO activityDTO = GsonUtils.fromJson(activityEntityJson,
                        ActivityDTO.class);
                    activityList.add(activityDTO);
                }
            } catch (Exception e) {
                FileLogger.getInstance().logException(TAG, e);
            }
        }
        return activityList;
    }
    
}
